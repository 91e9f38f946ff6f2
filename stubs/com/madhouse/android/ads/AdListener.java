/*
 * Stand-in for the Madhouse (Smartmad) ad SDK, which is an outside service: not the real SDK.
 */
package com.madhouse.android.ads;

public interface AdListener {
	void onAdEvent(AdView adView, int event);

	void onAdFullScreenStatus(boolean fullScreen);
}
