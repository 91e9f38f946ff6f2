package com.jjfitue.free;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;

import com.pub.puzzle.R;

/**
 * Base of every screen of the app.
 */
public class PubActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Every screen resets the context of JigsawPub's static helpers; the application context
		// outlives this activity.
		JigsawPub.context = getApplicationContext();
	}

	public String getRs(int id) {
		return getResources().getString(id);
	}

	/**
	 * Asks before quitting: confirm closes the activity, cancel only closes the dialog.
	 */
	public void showDialog(final Activity activity) {
		new AlertDialog.Builder(activity).setMessage(R.string.quit_confirm)
				.setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						// This finishes the activity passed in, which need not be this one.
						activity.finish();
					}
				}).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				}).show();
	}

	/**
	 * Starts the landing-page ad of the page ad, when there is one.
	 */
	public void startAd() {
		// The interface is null until AdPub.CreatePageAd has run.
		if (Var.adpub.getAirpushInterface() != null)
			Var.adpub.getAirpushInterface().startLandingPageAd();
	}
}
