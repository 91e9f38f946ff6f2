/*
 * Checks app start. Each splash shows the loading art and, on the way to the menu, fills the
 * picture lists and the score wall. A first start stores level 1, while an existing level is kept.
 * Against a local HTTP server, initAdParams takes the ad code from the main address or the backup
 * and throws when both fail.
 */
package com.zenranor;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import java.net.InetSocketAddress;

import android.app.Activity;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.jjfitue.free.JigsawPub;
import com.jjfitue.free.Var;
import com.pub.puzzle.R;
import com.sun.net.httpserver.HttpServer;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void everySplashShowsItsArtAndOpensTheMenu() throws Exception {
		Class<?>[] splashes = { Loads.class, NewAd.class, gamelogon.class, finish.class };
		for (Class<?> splash : splashes) {
			Activity shown = Robolectric.buildActivity(splash.asSubclass(Activity.class)).setup().get();
			ImageView art = shown.findViewById(R.id.welcomeLoading);
			assertEquals(R.drawable.loading, shadowOf(art.getDrawable()).getCreatedFromResId());
			// Cleared before each run, so the checks below prove that this splash set them and not
			// an earlier one.
			Var.scoreWallPub = null;
			Var.mThumbIds = null;
			AppStart.menu(splash.asSubclass(Activity.class));
			assertEquals(32, Var.mThumbIds.length);
			assertEquals(32, Var.smallMthumbIds.length);
			// 32 pictures give a highest valid index of 31.
			assertEquals(31, Var.max);
			assertNotNull(Var.scoreWallPub);
			assertEquals(1, JigsawPub.getUserInfo("level", 0));
		}
	}

	@Test
	public void splashKeepsAStoredLevel() throws Exception {
		AppStart.menu();
		JigsawPub.WriteUserinfo("level", 5);
		AppStart.menu();
		assertEquals(5, JigsawPub.getUserInfo("level", 0));
	}

	@Test
	public void initAdParamsTakesTheCodeFromTheAdServerOrItsBackup() throws Exception {
		// Port 0 lets the system pick a free port, which is read back for the base address.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/ads", exchange -> {
			byte[] body = "7:app1#slot1,8:app2#slot2".getBytes("UTF-8");
			exchange.sendResponseHeaders(200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.start();
		String base = "http://127.0.0.1:" + server.getAddress().getPort();
		try {
			Var.Url_AD = base + "/ads";
			Var.bak_url_ad = base + "/missing";
			// The context may be null, because initAdParams as shown never uses it.
			new Loads().initAdParams(null);
			assertEquals("7:app1#slot1,8:app2#slot2", Var.AD_Code);
			assertEquals(2, Var.AdArray.length);
			// adinfo is the first comma entry split at the colon.
			assertArrayEquals(new String[] { "7", "app1#slot1" }, Var.adinfo);

			Var.Url_AD = base + "/missing";
			Var.bak_url_ad = base + "/ads";
			// Cleared so that the next check proves the backup request set it.
			Var.AD_Code = null;
			new Loads().initAdParams(null);
			assertEquals("7:app1#slot1,8:app2#slot2", Var.AD_Code);

			// With both addresses unknown to the server, each GET answers 404, and the second
			// failure leaves initAdParams.
			Var.bak_url_ad = base + "/missing";
			try {
				new Loads().initAdParams(null);
				fail("no ad server answered, yet initAdParams did not throw");
			} catch (Exception expected) {
			}
		} finally {
			server.stop(0);
		}
	}
}
