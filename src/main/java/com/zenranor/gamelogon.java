/*
 * Initializes the static Var fields that later puzzle screens use: it fills the picture id tables,
 * raises a stored level of 0 to 1, and sets fixed ad, package and score wall values. A background
 * thread then loads the ad parameters and uses the default ad code if anything throws. It posts
 * what = 1, and the handler creates the ScoreWallPub, calls JigsawPub.StartSeting and interrupts
 * that thread.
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

public class gamelogon extends Loading {
	protected ImageView Loading;
	LinearLayout layout1;
	/**
	 * The thread is static and shared by all gamelogon instances, and the handler interrupts
	 * whichever thread was stored last.
	 */
	static Thread thread;
	String get_url = "http://ads.example/nad/geturl.php";

	/**
	 * initphoto runs before Var.max is computed, because that value comes from
	 * Var.mThumbIds.length.
	 */
	@Override
	public void initvar() {
		this.initphoto();
		// On first use the lookup returns its default 0, so level 1 is stored, and any existing
		// higher level stays.
		if (JigsawPub.getUserInfo("level", 0) == 0) {
			JigsawPub.WriteUserinfo("level", 1);
		}
		// With 32 images, Var.max becomes 31.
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

		// Since the Handler is made without a Looper, its messages arrive on the thread that ran
		// initvar.
		Handler adhandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);

				if (msg.what == 1) {

					Var.scoreWallPub = new ScoreWallPub();
					JigsawPub.StartSeting(gamelogon.this);
				}

				// The worker may still be running TestGet.Run when its interrupt flag is set here.
				thread.interrupt();
			}
		};

		thread = new Thread(new Runnable() {

			@Override
			public void run() {
				Message msg = new Message();
				try {
					initAdParams(gamelogon.this);
				} catch (Exception e) {
					// On an exception, the default code is split by Var.AdArraySplit, and its
					// first piece is split on ':' into Var.adinfo.
					Var.AD_Code = Var.Default_AD_Code;
					Var.AdArray = Var.AD_Code.split(Var.AdArraySplit);
					Var.adinfo = Var.AdArray[0].split(":");
				}
				// It is set on both paths, so the handler always starts the settings step.
				msg.what = 1;
				adhandler.sendMessage(msg);

				// This follows sendMessage, so StartSeting never waits for this request.
				TestGet.Run(get_url, gamelogon.this);
			}
		});
		thread.start();

	}

	/**
	 * Both arrays hold 32 resource ids, so any index from 0 to Var.max is valid in either.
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

		Var.smallMthumbIds = new Integer[] { com.pub.puzzle.R.drawable.s0,
				com.pub.puzzle.R.drawable.s1, com.pub.puzzle.R.drawable.s2,
				com.pub.puzzle.R.drawable.s3, com.pub.puzzle.R.drawable.s4,
				com.pub.puzzle.R.drawable.s5, com.pub.puzzle.R.drawable.s6,
				com.pub.puzzle.R.drawable.s7, com.pub.puzzle.R.drawable.s8,
				com.pub.puzzle.R.drawable.s9, com.pub.puzzle.R.drawable.s10,
				com.pub.puzzle.R.drawable.s11, com.pub.puzzle.R.drawable.s12,
				com.pub.puzzle.R.drawable.s13, com.pub.puzzle.R.drawable.s14,
				com.pub.puzzle.R.drawable.s15, com.pub.puzzle.R.drawable.s16,
				com.pub.puzzle.R.drawable.s17, com.pub.puzzle.R.drawable.s18,
				com.pub.puzzle.R.drawable.s19, com.pub.puzzle.R.drawable.s20,
				com.pub.puzzle.R.drawable.s21, com.pub.puzzle.R.drawable.s22,
				com.pub.puzzle.R.drawable.s23, com.pub.puzzle.R.drawable.s24,
				com.pub.puzzle.R.drawable.s25, com.pub.puzzle.R.drawable.s26,
				com.pub.puzzle.R.drawable.s27, com.pub.puzzle.R.drawable.s28,
				com.pub.puzzle.R.drawable.s29, com.pub.puzzle.R.drawable.s30,
				com.pub.puzzle.R.drawable.s31, };

	}

}
