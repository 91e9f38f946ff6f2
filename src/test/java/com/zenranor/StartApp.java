package com.zenranor;

import static org.robolectric.Shadows.shadowOf;

import java.io.File;
import java.io.FileOutputStream;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The host's part of starting the app (README): starts the launcher activity, follows each
 * activity that the app starts, prints its name and writes a PNG of its screen under target/.
 * The plain test run leaves it out; run it with -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

	@Test
	public void start() throws Exception {
		Intent intent = new Intent(Intent.ACTION_MAIN).setClassName("com.mibeza.wallpaperselected", Loads.class.getName());
		// The walk ends when a screen starts no other screen within the wait.
		for (int n = 1; intent != null; n++) {
			Activity activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
					.asSubclass(Activity.class), intent).setup().get();
			String name = activity.getClass().getName();
			System.out.println("Reached " + name);
			// n numbers the files in the order the screens were reached.
			screenshot(activity, new File("target/screen-" + n + "-" + activity.getClass().getSimpleName() + ".png"));
			intent = null;
			// Like a phone, the main thread goes on running until the screen starts another one.
			for (int i = 0; i < 100 && intent == null; i++) {
				// 100 tries at 50 ms, about 5 s, per screen.
				Thread.sleep(50);
				shadowOf(Looper.getMainLooper()).idle();
				intent = shadowOf(activity).getNextStartedActivity();
			}
		}
	}

	private static void screenshot(Activity activity, File file) throws Exception {
		View root = activity.getWindow().getDecorView().getRootView();
		// createBitmap throws on a width or height of 0, so the root must already be laid out.
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		try (FileOutputStream out = new FileOutputStream(file)) {
			// PNG is lossless; the quality of 100 does not change it.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Wrote " + file);
	}
}
