/*
 * Stand-in for the Madhouse (Smartmad) ad SDK, which is an outside service: not the real SDK.
 * It keeps the application id that the banners are made under.
 */
package com.madhouse.android.ads;

import android.content.Context;

public class AdManager {
	static String applicationId;

	public static void setApplicationId(Context context, String appId) {
		applicationId = appId;
	}
}
