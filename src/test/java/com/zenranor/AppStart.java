package com.zenranor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.Robolectric;

import com.dravato.ad.AdPub;
import com.jjfitue.free.Var;

import pl.pelbenix.uni.ii.puzzle.activity.MenuAcitvity;

/**
 * Test helper: starts the app as the system would and follows the screens that it starts.
 */
public class AppStart {

	/** Starts a splash screen, as after a fresh process start, and follows it to the menu. */
	public static MenuAcitvity menu(Class<? extends Activity> splash) throws Exception {
		// Var's statics are reset so that no page ad, banner or score wall from an earlier test is
		// left behind.
		Var.adpub = new AdPub();
		Var.sIfbanner = "0";
		Var.isScoreWall = false;
		Activity activity = Robolectric.buildActivity(splash).setup().get();
		Intent next = null;
		// Polls up to 200 times at 50 ms, about 10 s, since the splash may start the menu only
		// after work off the main thread.
		for (int i = 0; i < 200 && next == null; i++) {
			Thread.sleep(50);
			// idle runs the main thread's posted tasks, so a delayed start can happen.
			shadowOf(Looper.getMainLooper()).idle();
			next = shadowOf(activity).getNextStartedActivity();
		}
		assertNotNull("the splash started no screen", next);
		return follow(next, MenuAcitvity.class);
	}

	public static MenuAcitvity menu() throws Exception {
		return menu(Loads.class);
	}

	/** Starts the screen that from has just started, which must be of class cls. */
	public static <T extends Activity> T next(Activity from, Class<T> cls) {
		return follow(shadowOf(from).getNextStartedActivity(), cls);
	}

	private static <T extends Activity> T follow(Intent intent, Class<T> cls) {
		assertNotNull("no screen was started", intent);
		assertEquals(cls.getName(), intent.getComponent().getClassName());
		// setup runs create, start and resume, so the screen's views exist on return.
		return Robolectric.buildActivity(cls, intent).setup().get();
	}
}
