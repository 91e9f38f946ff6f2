package pl.pelbenix.uni.ii.puzzle.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;

import pl.pelbenix.uni.ii.puzzle.game.Game;

/**
 * Draws the game and hands it the player's taps and swipes.
 */
public class GameView extends View {
	// A move shorter than this many pixels is a tap.
	private static final int SWIPE_MIN_DISTANCE = 40;

	private final Game game;
	/**
	 * Keeps later size changes from starting the game again.
	 */
	private boolean started;
	private float downX;
	private float downY;

	public GameView(Context context, String hardship) {
		super(context);
		game = new Game(context, hardship);
	}

	public Game getGame() {
		return game;
	}

	/**
	 * The game starts once the view is laid out, after the ads above it are in place; not on a
	 * screen that is already closing.
	 */
	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// The cast fails unless the view was created with an Activity as its context.
		if (!started && !((Activity) getContext()).isFinishing()) {
			started = true;
			game.start();
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// There is no board to draw before start.
		if (game.getBoard() != null)
			game.draw(canvas);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// Returning true on ACTION_DOWN is what makes the view get the matching ACTION_UP.
			downX = event.getX();
			downY = event.getY();
			return true;
		case MotionEvent.ACTION_UP:
			float dx = event.getX() - downX;
			float dy = event.getY() - downY;
			// Under 40 pixels on both axes is a tap at the down point. Otherwise the larger axis
			// picks the swipe: dx -60 with dy 30 is right to left.
			if (Math.abs(dx) < SWIPE_MIN_DISTANCE && Math.abs(dy) < SWIPE_MIN_DISTANCE)
				game.onClick(this, downX, downY);
			else if (Math.abs(dx) > Math.abs(dy))
				if (dx < 0)
					game.onRightToLeftSwipe(this, downX, downY);
				else
					game.onLeftToRightSwipe(this, downX, downY);
			else if (dy > 0)
				game.onTopToBottomSwipe(this, downX, downY);
			else
				game.onBottomToTopSwipe(this, downX, downY);
			return true;
		}
		return super.onTouchEvent(event);
	}
}
