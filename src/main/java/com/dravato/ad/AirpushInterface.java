package com.dravato.ad;

import android.content.Context;

/**
 * A page ad network: the ad kinds that the screens start.
 */
public interface AirpushInterface {
	/**
	 * AdPub.CreatePageAd calls this once, before any start method.
	 */
	void initad(Context context);

	void startPushNotification(boolean testModel);

	void startSmartWallAd();

	void startLandingPageAd();

	void startAppWall();

	void startDialogAd();

	void startIconAd();

	void desdroidad();
}
