/*
 * Builds the main menu and wires each control to its action. On creation it makes sure a level
 * value is stored, starts the ad services, and loads the saved "hardship" string into the
 * difficulty spinner. Changes to the spinner are written straight back to user info. Start opens
 * the level grid, which later reads that saved value. Other buttons open the picture viewer, store
 * pages, an offers wall or a share chooser. The back key shows a dialog, and ads restart on every
 * resume.
 */
package pl.pelbenix.uni.ii.puzzle.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;

import com.jjfitue.free.JigsawPub;
import com.jjfitue.free.PubActivity;
import com.jjfitue.free.Var;
import com.pub.puzzle.R;

public class MenuAcitvity extends PubActivity {

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		setContentView(R.layout.menu);
		// 检测是否存等级信息
		if (JigsawPub.getUserInfo("level", 0) == 0)
			JigsawPub.WriteUserinfo("level", 2);

		// 广告 start
		try {
			Var.adpub.CreatePageAd(this, Var.parammap);
			Var.scoreWallPub.Start(this);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// 广告 end

		Button MoreGame = (Button) findViewById(R.id.MoreGame);
		// An alpha of 180 out of 255 makes the background about 70% opaque. The other buttons and
		// the spinner get the same value.
		MoreGame.getBackground().setAlpha(180);
		MoreGame.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				JigsawPub.ViewMore(MenuAcitvity.this);
			}

		});

		final Spinner hardshipSpinner = (Spinner) findViewById(R.id.hardshipSpinner);
		hardshipSpinner.getBackground().setAlpha(180);
		ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this, R.array.hardships, R.layout.spinner_textview);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		hardshipSpinner.setAdapter(adapter);
		// The selection index must match the order of R.array.hardships. Any stored value other
		// than "Easy" or "Medium" selects position 2.
		String hardship = JigsawPub.getUserInfo("hardship", "Easy");
		if (hardship.equals("Easy")) {
			hardshipSpinner.setSelection(0);
		} else if (hardship.equals("Medium")) {
			hardshipSpinner.setSelection(1);
		} else {
			hardshipSpinner.setSelection(2);
		}
		hardshipSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> arg0, View arg1, int pos, long id) {
				// The saved value is the item's own label, so the array labels must be the same
				// strings checked above for the lookup to work both ways.
				String hardship = (String) hardshipSpinner.getItemAtPosition(pos);
				JigsawPub.WriteUserinfo("hardship", hardship);
			}

			public void onNothingSelected(AdapterView<?> arg0) {

			}
		});

		Button startButton = (Button) findViewById(R.id.startButton);
		startButton.getBackground().setAlpha(180);
		startButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// The current selection is saved again before starting, so the stored difficulty
				// matches the spinner even if the listener never fired.
				String hardship = (String) hardshipSpinner.getItemAtPosition(hardshipSpinner.getSelectedItemPosition());
				JigsawPub.WriteUserinfo("hardship", hardship);
				JigsawPub.StartLevelPhotoGrid(MenuAcitvity.this);
			}
		});

		// 浏览游戏
		Button startView = (Button) findViewById(R.id.startView);
		startView.getBackground().setAlpha(180);
		startView.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				JigsawPub.StartViewPic(MenuAcitvity.this);

				// The smart-wall ad is only started when the ad library exposes its interface.
				// Otherwise the click just opens the picture viewer.
				if (Var.adpub.getAirpushInterface() != null) {
					Var.adpub.getAirpushInterface().startSmartWallAd(); // 享精致的
																			// 智能展示墙广告
				}
			}
		});

		Button GetFee = (Button) findViewById(R.id.GetFee);
		GetFee.getBackground().setAlpha(180);
		GetFee.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// This opens the store details page for the package in Var.feepkg. If nothing can
				// handle the market scheme, startActivity throws ActivityNotFoundException.
				Uri urifee = Uri.parse("market://details?id=" + Var.feepkg);
				Intent intent = new Intent(Intent.ACTION_VIEW, urifee);
				startActivity(intent);
			}

		});

		Button Offers = (Button) findViewById(R.id.ShowOffers);
		Offers.getBackground().setAlpha(180);
		Offers.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				Var.scoreWallPub.ShowOffers(MenuAcitvity.this);

			}

		});
		// Without the score wall, the offers button is set to GONE and takes no layout space. Its
		// listener is still attached.
		if (!Var.isScoreWall) {
			Offers.setVisibility(View.GONE);
		}
		Button OtherApp = (Button) findViewById(R.id.OtherApp);
		OtherApp.getBackground().setAlpha(180);
		OtherApp.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// The package to recommend is read from the "recommend" entry of Var.parammap at
				// click time, not when the menu is built.
				Uri urifee = Uri.parse("market://details?id=" + Var.parammap.get("recommend"));
				Intent intent = new Intent(Intent.ACTION_VIEW, urifee);
				startActivity(intent);
			}

		});

		// 分享 start
		Button shareButton = (Button) findViewById(R.id.shareBtn);

		shareButton.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				// Any failure while building or launching the share chooser is only printed.
				try {

					MenuAcitvity.this.sharethis();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
		// The share button gets the platform share icon as its background. Unlike the other
		// buttons, it has no alpha applied.
		shareButton.setBackgroundResource(android.R.drawable.ic_menu_share);
		// 分享 end

	}

	/**
	 * 分享
	 */
	public void sharethis() {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		// The subject is share_title followed by the app name in double quotes. The body is
		// share_content followed by this app's package name.
		intent.putExtra(Intent.EXTRA_SUBJECT, getRs(R.string.share_title) + "\"" + getRs(R.string.app_name) + "\"");
		intent.putExtra(Intent.EXTRA_TEXT, getRs(R.string.share_content) + getPackageName());
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(Intent.createChooser(intent, getTitle()));
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent msg) {
		// The back key opens a dialog. The method returns false for every key, back included, so
		// no key is reported as consumed.
		if (keyCode == KeyEvent.KEYCODE_BACK) { // 按下的如果是BACK键
			this.showDialog(this);
		}
		return false;
	}

	@Override
	protected void onResume() {
		// The ad starts before super.onResume() runs.
		this.startAd();
		super.onResume();
	}
}
