/*
 * Exercises the menu through real clicks. The checks cover the page ad being set up, the hardship
 * spinner and its stored value, and the screens and market links each button starts. They also
 * cover the share chooser, the offers button that follows the score wall switch, and the back
 * key's quit dialog.
 */
package pl.pelbenix.uni.ii.puzzle.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import com.dravato.ad.AirpushInstance;
import com.jjfitue.free.JigsawPub;
import com.jjfitue.free.LevelPhotoGrid;
import com.jjfitue.free.Var;
import com.jjfitue.free.ViewJigsawPic;
import com.pub.puzzle.R;
import com.scorewallad.ScoreWallPub;
import com.zenranor.AppStart;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {

	/**
	 * getNextStartedActivity takes the intent off the queue, so each tap returns only what its own
	 * click started, or null.
	 */
	private static Intent tap(Activity menu, int id) {
		menu.findViewById(id).performClick();
		return shadowOf(menu).getNextStartedActivity();
	}

	@Test
	public void menuJob() throws Exception {
		MenuAcitvity menu = AppStart.menu();
		// The page ad must already exist when the menu shows.
		assertTrue(Var.adpub.getAirpushInterface() instanceof AirpushInstance);

		Spinner spinner = menu.findViewById(R.id.hardshipSpinner);
		assertEquals("Easy", spinner.getSelectedItem());
		// Position 2 is "Hard". Spinner selection reaches its listener through the main looper, so
		// the looper is idled before the stored value is read.
		spinner.setSelection(2);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("Hard", JigsawPub.getUserInfo("hardship", ""));

		assertEquals(LevelPhotoGrid.class.getName(), tap(menu, R.id.startButton).getComponent().getClassName());
		assertEquals(ViewJigsawPic.class.getName(), tap(menu, R.id.startView).getComponent().getClassName());

		Intent more = tap(menu, R.id.MoreGame);
		assertEquals(Intent.ACTION_VIEW, more.getAction());
		assertEquals("market://search?q=pub:ExampleDeveloper", more.getDataString());
		assertEquals("market://details?id=com.jjfgoandroid.fee.beauty", tap(menu, R.id.GetFee).getDataString());
		assertEquals("market://details?id=null", tap(menu, R.id.OtherApp).getDataString());

		// The share intent arrives wrapped in a chooser, with the real ACTION_SEND intent under
		// EXTRA_INTENT.
		Intent chooser = tap(menu, R.id.shareBtn);
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals("text/plain", share.getType());
		assertEquals("Share \"Picture Puzzle\"", share.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals("Try this picture puzzle: com.mibeza.wallpaperselected", share.getStringExtra(Intent.EXTRA_TEXT));

		// Hidden because AppStart.menu sets Var.isScoreWall to false before starting.
		assertEquals(View.GONE, menu.findViewById(R.id.ShowOffers).getVisibility());
	}

	@Test
	public void spinnerPreselectsTheStoredHardship() throws Exception {
		// The first start gives JigsawPub its context, so WriteUserinfo can reach the preferences
		// before the second start reads them.
		AppStart.menu();
		JigsawPub.WriteUserinfo("hardship", "Medium");
		Spinner spinner = AppStart.menu().findViewById(R.id.hardshipSpinner);
		assertEquals(1, spinner.getSelectedItemPosition());
		JigsawPub.WriteUserinfo("hardship", "Anything");
		// An unknown value lands on position 2, "Hard", in line with PlayBoard, which plays any
		// value other than Easy or Medium as Hard.
		spinner = AppStart.menu().findViewById(R.id.hardshipSpinner);
		assertEquals(2, spinner.getSelectedItemPosition());
	}

	@Test
	public void offersShowWhenTheScoreWallIsOn() throws Exception {
		// The splash sets Var.scoreWallPub, so the stub is put in only after this start.
		AppStart.menu();
		final Activity[] shownOn = new Activity[1];
		Var.scoreWallPub = new ScoreWallPub() {
			@Override
			public void ShowOffers(Activity activity) {
				shownOn[0] = activity;
			}
		};
		Var.isScoreWall = true;
		// Built directly rather than through AppStart, so no splash runs to replace the stub or
		// reset the switch.
		MenuAcitvity menu = org.robolectric.Robolectric.buildActivity(MenuAcitvity.class).setup().get();
		View offers = menu.findViewById(R.id.ShowOffers);
		assertEquals(View.VISIBLE, offers.getVisibility());
		offers.performClick();
		// The offers button must pass the menu itself as the activity.
		assertSame(menu, shownOn[0]);
	}

	@Test
	public void backAsksBeforeQuitting() throws Exception {
		// Cancel must only close the dialog and leave the menu running; confirm must finish it.
		MenuAcitvity menu = AppStart.menu();
		menu.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Quit the game?", shadowOf(dialog).getMessage());
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		// Idling lets the dismissal finish before isShowing is checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
		assertFalse(menu.isFinishing());

		menu.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(menu.isFinishing());
	}
}
