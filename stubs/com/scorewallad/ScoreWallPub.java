/*
 * Stand-in for the score wall (offer wall) ad service, which is an outside service: not the real
 * SDK. It shows no offers.
 */
package com.scorewallad;

import android.app.Activity;

public class ScoreWallPub {

	public void Start(Activity activity) {
	}

	public void ShowOffers(Activity activity) {
	}
}
