/*
 * Shows the screen between levels. It plays the level-complete sound when created, then draws the
 * board bitmap at the top-left with a "Level N Complete" banner over it. Var.ps holds the index of
 * the level just finished, so the banner shows ps + 1. Every tap or swipe just opens the hosting
 * activity's options menu.
 */
package pl.pelbenix.uni.ii.puzzle.game;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

import com.jjfitue.free.JigsawPub;
import com.jjfitue.free.Var;

public class FlashBoard extends Board {

	/**
	 * This flag keeps the dialog ad to one start per FlashBoard, even though drawMessage runs on
	 * every redraw.
	 */
	private boolean dialogAdStarted;

	public FlashBoard(Game game, int level) {
		super(game);
		game.playSound(Game.LEVEL_COMPLETE_SOUND_ID);
	}

	@Override
	public void draw(Canvas canvas) {
		drawBackground(canvas);
		drawMessage(canvas);
	}

	private void drawBackground(Canvas canvas) {
		Paint paint = new Paint();
		int left = 0;
		int top = 0;
		canvas.drawBitmap(getBitmap(), left, top, paint);
	}

	/**
	 * Drawing also records progress: the stored level rises to Var.ps + 1 once the player reaches
	 * it, and every fifth finished level (ps 4, 9, 14) can show a dialog ad, once per board.
	 */
	private void drawMessage(Canvas canvas) {
		
		if (Var.ps + 1 >= JigsawPub.getUserInfo("level",0))
			JigsawPub.WriteUserinfo("level",Var.ps+1);
		
		if (Var.adpub.getAirpushInterface() != null) {
			if (Var.ps%5 == 4 && !dialogAdStarted) {
				dialogAdStarted = true;
				Var.adpub.getAirpushInterface().startDialogAd();
			}
		}
		Paint paint = new Paint();

		// For example, ps = 0 gives "Level 1 Complete".
		String message = "Level "+Integer.toString(Var.ps + 1) + " Complete";
		int left = 50;
		int top = 220;
		paint.setTextSize(28f);
		int span = 10;

		Rect bounds = new Rect();
		int start = 0;
		int end = message.length();
		// The text bounds are measured around the baseline origin and moved to (50, 220). An inset
		// of -10 then grows them 10 px on every side to form the backing box.
		paint.getTextBounds(message, start, end, bounds);
		paint.setStyle(Paint.Style.FILL);
		// Alpha 100 on the paint's default black color gives a translucent box behind the text.
		paint.setAlpha(100);
		bounds.offset(left, top);
		bounds.inset(-span, -span);
		canvas.drawRect(bounds, paint);

		paint.setColor(Color.WHITE);
		paint.setAntiAlias(true);
		// STROKE style draws the text as outlined white glyphs over the box.
		paint.setStyle(Paint.Style.STROKE);
		canvas.drawText(message, left, top, paint);

	}

	/**
	 * A click and all four swipe directions do the same thing: open the options menu of the
	 * context, which must be an Activity.
	 */
	@Override
	public void clickCellFromCoordinates(float x, float y) {
		((Activity) game.context).openOptionsMenu();
	}

	@Override
	public void swipeBottomToTopCellFromCoordinates(float x, float y) {
		((Activity) game.context).openOptionsMenu();
	}

	@Override
	public void swipeLeftToRightCellFromCoordinates(float x, float y) {
		((Activity) game.context).openOptionsMenu();
	}

	@Override
	public void swipeRightToLeftCellFromCoordinates(float x, float y) {
		((Activity) game.context).openOptionsMenu();
	}

	@Override
	public void swipeTopToBottomCellFromCoordinates(float x, float y) {
		((Activity) game.context).openOptionsMenu();
	}

}
