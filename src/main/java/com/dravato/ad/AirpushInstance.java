/*
 * Implements the ad interface with empty methods, so every ad call does nothing. The only state is
 * a Context reached through getContext and setContext, and initad leaves it unchanged.
 */
package com.dravato.ad;

import android.content.Context;

public class AirpushInstance implements AirpushInterface  {

	
	private Context context;
	@Override
	public void initad(Context context) {
	}

	@Override
	public void startPushNotification(boolean testModel) {
	}

	@Override
	public void startSmartWallAd() {
	}

	@Override
	public void startLandingPageAd() {
	}

	@Override
	public void startAppWall() {
	}

	@Override
	public void startDialogAd() {
	}

	@Override
	public void startIconAd() {
	}

	@Override
	public void desdroidad() {
	}

	public Context getContext() {
		return context;
	}

	public void setContext(Context context) {
		this.context = context;
	}

}
