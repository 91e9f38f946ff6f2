package com.jjfitue.free;

import android.content.Context;
import android.os.Bundle;

import com.pub.puzzle.R;

/**
 * Base of the splash screens: shows the loading art and runs initvar.
 */
public abstract class Loading extends PubActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.aniload);
		// initvar runs after the layout is set, so it can find the splash's views.
		initvar();
	}

	public abstract void initvar();

	/**
	 * Takes the ad code from the ad server, or from its backup when that fails. Throws when
	 * neither answers, so that the caller falls back to the built-in code.
	 */
	public void initAdParams(Context context) throws Exception {
		try {
			Var.AD_Code = TestGet.Get(Var.Url_AD);
		} catch (Exception e) {
			// An exception from the backup goes out to the caller.
			Var.AD_Code = TestGet.Get(Var.bak_url_ad);
		}
		Var.AdArray = Var.AD_Code.split(Var.AdArraySplit);
		// Only the first entry becomes adinfo: "7:app1#slot1" gives {"7", "app1#slot1"}.
		Var.adinfo = Var.AdArray[0].split(":");
	}
}
