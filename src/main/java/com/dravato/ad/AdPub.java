package com.dravato.ad;

import java.util.Map;

import android.app.Activity;
import android.content.Context;
import android.widget.LinearLayout;

import com.jjfitue.free.Var;

/**
 * Hands the ad calls of the screens on to the ad networks.
 */
public class AdPub {
	private AirpushInterface airpushInterface;

	/**
	 * The page ad is always an AirpushInstance, and initad runs before it is stored, so a caller
	 * never gets an uninitialised one.
	 */
	public void CreatePageAd(Activity activity, Map<String, String> parammap) {
		AirpushInstance airpush = new AirpushInstance();
		airpush.initad(activity);
		airpushInterface = airpush;
	}

	/**
	 * This is null until CreatePageAd has run, which is why PubActivity.startAd checks it.
	 */
	public AirpushInterface getAirpushInterface() {
		return airpushInterface;
	}

	/**
	 * Adds the Smartmad banner named by the second field of adinfo ("appId#adaddr") to layout;
	 * without that field no banner is added.
	 */
	public void startAdOthers(LinearLayout layout, Context context, String[] adinfo) {
		if (adinfo != null && adinfo.length > 1) {
			new SmartmadAdapader().initad(context, layout, adinfo[1]);
			// A banner now sits above the board.
			Var.sIfbanner = "1";
		}
	}
}
