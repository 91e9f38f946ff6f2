/*
 * Drives the viewer from the menu with level 2 stored: forward through a0 to a2, a stop at the
 * last open picture, then back to a0 and a stop at the first. Each stop is checked by its toast.
 */
package com.jjfitue.free;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import com.pub.puzzle.R;
import com.zenranor.AppStart;

import pl.pelbenix.uni.ii.puzzle.activity.MenuAcitvity;

@RunWith(RobolectricTestRunner.class)
public class ViewJigsawPicTest {

	@Test
	public void viewerStepsThroughTheOpenPictures() throws Exception {
		MenuAcitvity menu = AppStart.menu();
		// Written once the menu is up, so JigsawPub has a context; the viewer reads the level on
		// each forward tap.
		JigsawPub.WriteUserinfo("level", 2);
		menu.findViewById(R.id.startView).performClick();
		ViewJigsawPic viewer = AppStart.next(menu, ViewJigsawPic.class);
		assertShows(viewer, R.drawable.a0);
		step(viewer, R.id.next, R.drawable.a1);
		step(viewer, R.id.next, R.drawable.a2);
		// Picture 3 is closed at level 2, so this tap leaves a2 showing.
		step(viewer, R.id.next, R.drawable.a2);
		assertEquals(viewer.getString(R.string.at_last), ShadowToast.getTextOfLatestToast());
		step(viewer, R.id.igbPre, R.drawable.a1);
		step(viewer, R.id.igbPre, R.drawable.a0);
		step(viewer, R.id.igbPre, R.drawable.a0);
		assertEquals(viewer.getString(R.string.at_first), ShadowToast.getTextOfLatestToast());
	}

	private static void step(ViewJigsawPic viewer, int button, int picture) {
		viewer.findViewById(button).performClick();
		assertShows(viewer, picture);
	}

	/**
	 * Compares the resource id the drawable was created from, not its pixels.
	 */
	private static void assertShows(ViewJigsawPic viewer, int picture) {
		ImageView imgView = viewer.findViewById(R.id.imgView);
		assertEquals(picture, shadowOf(imgView.getDrawable()).getCreatedFromResId());
	}
}
