package com.dravato.ad;

import android.content.Context;
import android.widget.LinearLayout;

/**
 * A banner ad network that places its banner in a layout.
 */
public interface AdAdapaderPub {
	/**
	 * AdPub passes the second field of adinfo, the part after the colon, as strad.
	 */
	void initad(Context context, LinearLayout adlayout, String strad);

	void desdroidad();
}
