package pl.pelbenix.uni.ii.puzzle.game;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;

import com.jjfitue.free.Var;

/**
 * What the game screen shows: draws itself and takes the player's taps and swipes.
 */
public abstract class Board {
	protected Game game;
	private Bitmap bitmap;

	public Board(Game game) {
		this.game = game;
	}

	/**
	 * The current picture, Var.mThumbIds[Var.ps], scaled to the game's screen size.
	 */
	public Bitmap getBitmap() {
		// The scaled picture is made on the first call and kept, so a later change of Var.ps or
		// screen size is not seen.
		if (bitmap == null) {
			Bitmap picture = BitmapFactory.decodeResource(game.getResources(), Var.mThumbIds[Var.ps]);
			// It is stretched to the exact screen size, so the picture's aspect ratio is not kept.
			bitmap = Bitmap.createScaledBitmap(picture, game.getScreenWidth(), game.getScreenHeight(), true);
		}
		return bitmap;
	}

	public abstract void draw(Canvas canvas);

	public abstract void clickCellFromCoordinates(float x, float y);

	public abstract void swipeBottomToTopCellFromCoordinates(float x, float y);

	public abstract void swipeLeftToRightCellFromCoordinates(float x, float y);

	public abstract void swipeRightToLeftCellFromCoordinates(float x, float y);

	public abstract void swipeTopToBottomCellFromCoordinates(float x, float y);

	/**
	 * Checks the board after a move; a board without state does nothing.
	 */
	public void refreshState() {
	}
}
