package com.zenranor;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import com.jjfitue.free.JigsawPub;
import com.jjfitue.free.Var;
import com.pub.puzzle.R;

import pl.pelbenix.uni.ii.puzzle.activity.MenuAcitvity;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void splashOpensMenu() throws Exception {
		ActivityController<Loads> c = Robolectric.buildActivity(Loads.class).setup();
		Loads a = c.get();
		ImageView art = a.findViewById(R.id.welcomeLoading);
		assertEquals(R.drawable.loading, shadowOf(art.getDrawable()).getCreatedFromResId());
		Intent next = null;
		for (int i = 0; i < 200 && next == null; i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
			next = shadowOf(a).getNextStartedActivity();
		}
		assertEquals(MenuAcitvity.class.getName(), next.getComponent().getClassName());
		assertTrue(a.isFinishing());
		assertEquals(32, Var.mThumbIds.length);
		assertEquals(31, Var.max);
	}
}
