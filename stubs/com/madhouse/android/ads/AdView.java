/*
 * Stand-in for the Madhouse (Smartmad) ad SDK, which is an outside service: not the real SDK.
 * The banner is a plain grey strip; no ad is fetched.
 */
package com.madhouse.android.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
	final String adSlot;
	AdListener listener;

	public AdView(Context context, AttributeSet attrs, int defStyle, String adSlot, int refreshInterval,
			int animation, int size, boolean testMode) {
		super(context, attrs, defStyle);
		this.adSlot = adSlot;
		setBackgroundColor(Color.GRAY);
	}

	// A banner strip of 78 px, the height that the game leaves for it.
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), resolveSize(78, heightMeasureSpec));
	}

	public void setListener(AdListener listener) {
		this.listener = listener;
	}
}
