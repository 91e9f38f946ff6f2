/*
 * Robolectric tests that drive the puzzle game from the menu through the picture grid into
 * PuzzleActivity, then reach into its GameView's board to tap cells or force a nearly solved
 * layout. They check level progress, the board size for each hardship, dialog ads, banner
 * placement, locked pictures and the restart when no pictures exist. Each test begins with
 * AppStart.menu(), and the tests read and replace static Var fields and the level and hardship
 * stored through JigsawPub.
 */
package pl.pelbenix.uni.ii.puzzle.game;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.GridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowToast;

import com.dravato.ad.AdPub;
import com.dravato.ad.AirpushInstance;
import com.dravato.ad.AirpushInterface;
import com.jjfitue.free.JigsawPub;
import com.jjfitue.free.LevelPhotoGrid;
import com.jjfitue.free.Var;
import com.madhouse.android.ads.AdView;
import com.pub.puzzle.R;
import com.zenranor.AppStart;
import com.zenranor.Loads;

import pl.pelbenix.uni.ii.puzzle.activity.MenuAcitvity;
import pl.pelbenix.uni.ii.puzzle.activity.PuzzleActivity;
import pl.pelbenix.uni.ii.puzzle.view.GameView;

@RunWith(RobolectricTestRunner.class)
public class PlayTest {

	/** From the app's start: the menu's Start with the given hardship, then picture ps in the grid. */
	private static PuzzleActivity play(String hardship, int ps) throws Exception {
		MenuAcitvity menu = AppStart.menu();
		JigsawPub.WriteUserinfo("hardship", hardship);
		// The menu that is clicked is built only after the hardship is stored.
		menu = Robolectric.buildActivity(MenuAcitvity.class).setup().get();
		menu.findViewById(R.id.startButton).performClick();
		LevelPhotoGrid grid = AppStart.next(menu, LevelPhotoGrid.class);
		// The level is set to ps before the click; aClosedPictureStartsNothing shows that a
		// picture past the stored level starts nothing.
		JigsawPub.WriteUserinfo("level", ps);
		GridView myGrid = grid.findViewById(R.id.myGrid);
		myGrid.performItemClick(null, ps, ps);
		return AppStart.next(grid, PuzzleActivity.class);
	}

	private static GameView gameView(PuzzleActivity puzzle) {
		// The GameView is taken as the main layout's last child, because a banner, when shown,
		// sits at child 0 before it.
		ViewGroup layout = (ViewGroup) puzzle.findViewById(android.R.id.content);
		ViewGroup main = (ViewGroup) layout.getChildAt(0);
		return (GameView) main.getChildAt(main.getChildCount() - 1);
	}

	/** A tap on the given cell, as the player's finger gives it. */
	private static void tap(GameView view, PlayBoard board, int position) {
		// This aims at the cell's centre; for 3 columns on a 320 px wide game, position 4 is
		// column 1, so x = 1.5 * 320 / 3 = 160.
		float x = (position % board.columns + 0.5f) * view.getGame().getScreenWidth() / board.columns;
		float y = (position / board.columns + 0.5f) * view.getGame().getScreenHeight() / board.rows;
		long now = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
		// The up comes 50 ms after the down at the same point, so the view gets it as a tap.
		view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
	}

	/** Puts every tile home but the one left of the empty last cell, and taps that tile. */
	private static void solve(GameView view) {
		// On 3x3, last = 8: cells 0 to 6 hold their own numbers, cell 7 holds 8, cell 8 holds 7
		// and empty is 7, so tapping cell 8 slides tile 7 home.
		PlayBoard board = (PlayBoard) view.getGame().getBoard();
		int last = board.cells.length - 1;
		for (int i = 0; i < last - 1; i++)
			board.cells[i] = i;
		board.cells[last - 1] = last;
		board.cells[last] = last - 1;
		board.empty = last - 1;
		tap(view, board, last);
		// One frame is drawn; the tests look for the FlashBoard only after it.
		view.draw(new Canvas(Bitmap.createBitmap(320, 480, Bitmap.Config.ARGB_8888)));
	}

	private static RoboMenu optionsMenu(PuzzleActivity puzzle) {
		// The options menu is filled into a RoboMenu so its items can be read and selected
		// directly.
		RoboMenu menu = new RoboMenu(puzzle);
		puzzle.onCreateOptionsMenu(menu);
		return menu;
	}

	@Test
	public void playJob() throws Exception {
		PuzzleActivity puzzle = play("Easy", 1);
		assertEquals(1, Var.ps);
		GameView view = gameView(puzzle);
		assertTrue(view.getGame().getBoard() instanceof PlayBoard);
		solve(view);
		assertTrue(view.getGame().getBoard() instanceof FlashBoard);
		// Solving picture 1 raises the stored level to 2.
		assertEquals(2, JigsawPub.getUserInfo("level", 0));

		RoboMenu menu = optionsMenu(puzzle);
		assertEquals("Next", menu.getItem(0).getTitle().toString());
		puzzle.onOptionsItemSelected(menu.getItem(0));
		assertEquals(2, Var.ps);
		// Next keeps the same GameView but gives it a new PlayBoard for picture 2, and the
		// activity stays open.
		assertTrue(view.getGame().getBoard() instanceof PlayBoard);
		assertFalse(puzzle.isFinishing());
	}

	@Test
	public void hardshipSetsTheBoardSize() throws Exception {
		String[] hardships = { "Easy", "Medium", "Hard" };
		// Easy gives a 3x3 board, Medium 6x6 and Hard 10x10.
		int[] sizes = { 3, 6, 10 };
		for (int i = 0; i < hardships.length; i++) {
			PlayBoard board = (PlayBoard) gameView(play(hardships[i], 0)).getGame().getBoard();
			assertEquals(sizes[i], board.columns);
			assertEquals(sizes[i], board.rows);
		}
	}

	@Test
	public void onlyATileNextToTheEmptyCellMoves() throws Exception {
		GameView view = gameView(play("Easy", 0));
		PlayBoard board = (PlayBoard) view.getGame().getBoard();
		int[] before = board.cells.clone();
		// On 3x3, cell 8 touches only 5 and 7, and cell 0 touches only 1 and 3, so the chosen cell
		// never borders the empty one.
		int far = board.empty < 4 ? 8 : 0;
		tap(view, board, far);
		assertArrayEquals(before, board.cells);

		int empty = board.empty;
		// From the left column the right neighbour is taken, otherwise the left one, so near is
		// always in the same row as empty.
		int near = empty % 3 == 0 ? empty + 1 : empty - 1;
		tap(view, board, near);
		assertEquals(near, board.empty);
		// The tapped tile lands in the old empty cell.
		assertEquals(before[near], board.cells[empty]);
	}

	@Test
	public void nextAfterTheLastPictureClosesTheGame() throws Exception {
		// Picture 31 is the last one, so Next after solving it closes the activity.
		PuzzleActivity puzzle = play("Easy", 31);
		solve(gameView(puzzle));
		puzzle.onOptionsItemSelected(optionsMenu(puzzle).getItem(0));
		assertTrue(puzzle.isFinishing());
	}

	@Test
	public void everyFifthLevelShowsTheDialogAd() throws Exception {
		// The one-element array lets the anonymous class count calls.
		final int[] dialogAds = new int[1];
		PuzzleActivity puzzle = play("Easy", 4);
		final AirpushInstance airpush = new AirpushInstance() {
			@Override
			public void startDialogAd() {
				dialogAds[0]++;
			}
		};
		// Var.adpub is replaced so the solve reaches the counting instance instead of a real ad
		// service.
		Var.adpub = new AdPub() {
			@Override
			public AirpushInterface getAirpushInterface() {
				return airpush;
			}
		};
		solve(gameView(puzzle));
		assertEquals(1, dialogAds[0]);
		// A later frame must not show the dialog ad again.
		gameView(puzzle).draw(new Canvas(Bitmap.createBitmap(320, 480, Bitmap.Config.ARGB_8888)));
		assertEquals(1, dialogAds[0]);
	}

	@Test
	public void bannerSitsAboveTheBoardWhenTheAdCodeNamesOne() throws Exception {
		AppStart.menu();
		// With a second entry naming an app and slot, the banner AdView is placed at child 0 and
		// sIfbanner becomes "1".
		Var.adinfo = new String[] { "7", "app1#slot1" };
		PuzzleActivity puzzle = Robolectric.buildActivity(PuzzleActivity.class).setup().get();
		ViewGroup main = (ViewGroup) gameView(puzzle).getParent();
		assertTrue(main.getChildAt(0) instanceof AdView);
		assertEquals("1", Var.sIfbanner);

		// After AppStart.menu() the ad code has one entry, so only the GameView is placed and
		// sIfbanner is "0".
		AppStart.menu();
		assertEquals(1, Var.adinfo.length);
		puzzle = Robolectric.buildActivity(PuzzleActivity.class).setup().get();
		main = (ViewGroup) gameView(puzzle).getParent();
		assertEquals(1, main.getChildCount());
		assertEquals("0", Var.sIfbanner);
		assertNotNull(gameView(puzzle).getGame().getBoard());
	}

	@Test
	public void aClosedPictureStartsNothing() throws Exception {
		AppStart.menu();
		LevelPhotoGrid grid = Robolectric.buildActivity(LevelPhotoGrid.class).setup().get();
		GridView myGrid = grid.findViewById(R.id.myGrid);
		// On a fresh start picture 2 is closed, so the click starts no activity and only shows a
		// toast.
		myGrid.performItemClick(null, 2, 2);
		assertNull(shadowOf(grid).getNextStartedActivity());
		assertEquals(grid.getString(R.string.completethisfirst), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void gameWithoutPicturesRestartsTheApp() throws Exception {
		AppStart.menu();
		Var.smallMthumbIds = null;
		Var.mThumbIds = null;
		PuzzleActivity puzzle = Robolectric.buildActivity(PuzzleActivity.class).setup().get();
		// The restart is checked only after the main looper has run its queued work.
		shadowOf(Looper.getMainLooper()).idle();
		Intent restart = shadowOf(puzzle).getNextStartedActivity();
		assertEquals(Loads.class.getName(), restart.getComponent().getClassName());
		assertTrue(puzzle.isFinishing());
	}
}
