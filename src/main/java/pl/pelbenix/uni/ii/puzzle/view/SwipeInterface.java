package pl.pelbenix.uni.ii.puzzle.view;

import android.view.View;

/**
 * Receives the taps and swipes that GameView reads from touches.
 */
public interface SwipeInterface {
	/**
	 * startX and startY are where the finger went down, not where it rose.
	 */
	void onRightToLeftSwipe(View v, float startX, float startY);

	void onLeftToRightSwipe(View v, float startX, float startY);

	void onTopToBottomSwipe(View v, float startX, float startY);

	void onBottomToTopSwipe(View v, float startX, float startY);

	void onClick(View v, float startX, float startY);
}
