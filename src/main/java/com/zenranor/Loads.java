/*
 * Fills the shared Var state before the loading screen moves on: the picture id tables, a stored
 * level of at least 1, and fixed ad and package settings. A worker thread loads the ad parameters,
 * falls back to the built-in default code on any exception, and then posts a message. The handler
 * for that message creates the ScoreWallPub, calls JigsawPub.StartSeting and interrupts the
 * worker.
 */
package com.zenranor;

import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.jjfitue.free.JigsawPub;
import com.jjfitue.free.Loading;
import com.jjfitue.free.TestGet;
import com.jjfitue.free.Var;
import com.pub.ad.tilents.R;
import com.scorewallad.ScoreWallPub;

public class Loads extends Loading {
	protected ImageView Loading;
	LinearLayout layout1;
	/**
	 * This field is static, so all instances share it, and a later initvar call replaces the
	 * thread that the handler interrupts.
	 */
	static Thread thread;
	String get_url = "http://ads.example/nad/geturl.php";

	/**
	 * initphoto has to run first, because Var.max reads Var.mThumbIds.length.
	 */
	@Override
	public void initvar() {
		this.initphoto();
		// A missing entry reads as 0, so a first run stores level 1 and any higher stored level is
		// kept.
		if (JigsawPub.getUserInfo("level", 0) == 0) {
			JigsawPub.WriteUserinfo("level", 1);
		}
		// The table has 32 entries, which gives Var.max = 31, the last valid index.
		Var.max = Var.mThumbIds.length - 1;
		Var.tag = this.getPackageName();// 当前包名
		Var.Title = getRs(R.string.app_name);// 标题赋值
		Var.Url_AD = "http://ads.example/nad/adlist.php";
		Var.bak_url_ad = "http://ads.example/nad/adlist.php";
		Var.Default_AD_Code = "YWRjb2RlLTc6YTE1MDRmZWZiYmQxOTY5Om9mZiM0I2UyNzEyNzRhNWUzNzU1OTUjODRkNzM1YzE0ZDg4YTkzZSw3OmExNTA0ZmVmYmJkMTk2OV1dcmVjb21tZW5kLWNvbS5qZml0dWUyMDEyLmExXV1wYWdlYWRjbGFzc25hbWUtY29tLmFuaS5hZC5BaXJwdXNoSW5zdGFuY2U=";
		// 记下默认广告号
		Var.marketdeveloper = "ExampleDeveloper";
		Var.replacePkg = "dfd";
		Var.filenamea = Var.tag;
		Var.feepkg = "com.jjfgoandroid.fee.beauty";
		Var.ScoreWallRequestGold = 2;
		Var.sid = "bj1";
		Var.sdcardDir = Var.filenamea;

		// No Looper is passed, so messages are handled on the thread that calls initvar, not on
		// the worker.
		Handler adhandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);

				if (msg.what == 1) {

					Var.scoreWallPub = new ScoreWallPub();
					JigsawPub.StartSeting(Loads.this);
				}

				// When this runs, the worker may still be inside TestGet.Run, where its interrupt
				// flag gets set.
				thread.interrupt();
			}
		};

		thread = new Thread(new Runnable() {

			@Override
			public void run() {
				Message msg = new Message();
				try {
					initAdParams(Loads.this);
				} catch (Exception e) {
					// When initAdParams throws, the default code is split by Var.AdArraySplit and
					// its first piece is split on ':' into Var.adinfo.
					Var.AD_Code = Var.Default_AD_Code;
					Var.AdArray = Var.AD_Code.split(Var.AdArraySplit);
					Var.adinfo = Var.AdArray[0].split(":");
				}
				// what is set to 1 on both paths, so the handler always starts the settings step.
				msg.what = 1;
				adhandler.sendMessage(msg);

				// This runs after the message is sent, so the settings step never waits for it.
				TestGet.Run(get_url, Loads.this);
			}
		});
		thread.start();

	}

	/**
	 * Both tables hold 32 ids, so any index from 0 to Var.max fits either one; the trailing comma
	 * adds no entry.
	 */
	public void initphoto() {

		Var.mThumbIds = new Integer[] { R.drawable.a0, R.drawable.a1,
				R.drawable.a2, R.drawable.a3, R.drawable.a4, R.drawable.a5,
				R.drawable.a6, R.drawable.a7, R.drawable.a8, R.drawable.a9,
				com.pub.puzzle.R.drawable.a10, com.pub.puzzle.R.drawable.a11,
				com.pub.puzzle.R.drawable.a12, com.pub.puzzle.R.drawable.a13,
				com.pub.puzzle.R.drawable.a14, com.pub.puzzle.R.drawable.a15,
				com.pub.puzzle.R.drawable.a16, com.pub.puzzle.R.drawable.a17,
				com.pub.puzzle.R.drawable.a18, com.pub.puzzle.R.drawable.a19,
				com.pub.puzzle.R.drawable.a20, com.pub.puzzle.R.drawable.a21,
				com.pub.puzzle.R.drawable.a22, com.pub.puzzle.R.drawable.a23,
				com.pub.puzzle.R.drawable.a24, com.pub.puzzle.R.drawable.a25,
				com.pub.puzzle.R.drawable.a26, com.pub.puzzle.R.drawable.a27,
				com.pub.puzzle.R.drawable.a28, com.pub.puzzle.R.drawable.a29,
				com.pub.puzzle.R.drawable.a30, com.pub.puzzle.R.drawable.a31 };
		Var.smallMthumbIds = new Integer[] {
				com.pub.puzzle.R.drawable.s0, com.pub.puzzle.R.drawable.s1,
				com.pub.puzzle.R.drawable.s2, com.pub.puzzle.R.drawable.s3,
				com.pub.puzzle.R.drawable.s4, com.pub.puzzle.R.drawable.s5,
				com.pub.puzzle.R.drawable.s6, com.pub.puzzle.R.drawable.s7,
				com.pub.puzzle.R.drawable.s8, com.pub.puzzle.R.drawable.s9,
				com.pub.puzzle.R.drawable.s10, com.pub.puzzle.R.drawable.s11,
				com.pub.puzzle.R.drawable.s12, com.pub.puzzle.R.drawable.s13,
				com.pub.puzzle.R.drawable.s14, com.pub.puzzle.R.drawable.s15,
				com.pub.puzzle.R.drawable.s16, com.pub.puzzle.R.drawable.s17,
				com.pub.puzzle.R.drawable.s18, com.pub.puzzle.R.drawable.s19,
				com.pub.puzzle.R.drawable.s20, com.pub.puzzle.R.drawable.s21,
				com.pub.puzzle.R.drawable.s22, com.pub.puzzle.R.drawable.s23,
				com.pub.puzzle.R.drawable.s24, com.pub.puzzle.R.drawable.s25,
				com.pub.puzzle.R.drawable.s26, com.pub.puzzle.R.drawable.s27,
				com.pub.puzzle.R.drawable.s28, com.pub.puzzle.R.drawable.s29,
				com.pub.puzzle.R.drawable.s30, com.pub.puzzle.R.drawable.s31, };

	}

}
