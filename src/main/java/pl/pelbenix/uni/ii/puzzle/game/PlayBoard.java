package pl.pelbenix.uni.ii.puzzle.game;

import java.util.Random;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

/**
 * The sliding puzzle: the picture cut into cells, one of them empty. A tile next to the empty
 * cell slides into it when tapped.
 */
public class PlayBoard extends Board {
	final int columns;
	final int rows;
	private final int cellWidth;
	private final int cellHeight;
	// cells[position] is the tile at that position; tile t is home at position t.
	final int[] cells;
	// The position of the empty cell; its tile is the last one.
	int empty;

	public PlayBoard(Game game, int level, int width, int height, String hardship) {
		super(game);
		// Any hardship other than "Easy" or "Medium" gives the hard grid; a null one throws.
		if (hardship.equals("Easy")) {
			columns = Game.COLUMNS_COUNT_EASY;
			rows = Game.ROWS_COUNT_EASY;
		} else if (hardship.equals("Medium")) {
			columns = Game.COLUMNS_COUNT_MEDIUM;
			rows = Game.ROWS_COUNT_MEDIUM;
		} else {
			columns = Game.COLUMNS_COUNT_HARD;
			rows = Game.ROWS_COUNT_HARD;
		}
		// Integer division: width 1000 with 3 columns gives cells 333 wide, leaving a 1-pixel
		// strip uncovered at the right.
		cellWidth = width / columns;
		cellHeight = height / rows;
		cells = new int[columns * rows];
		for (int i = 0; i < cells.length; i++)
			cells[i] = i;
		// The last tile's home cell starts empty.
		empty = cells.length - 1;
		shuffle(new Random());
	}

	/**
	 * Makes random legal moves, so that the board stays solvable, until it is not solved.
	 */
	private void shuffle(Random random) {
		// These are up, down, left and right in the flat array; isNextToEmpty rejects a step of -1
		// or +1 that wraps to another row.
		int[] steps = { -columns, columns, -1, 1 };
		// Ten tries per cell, such as 90 on a board of 9 cells; a try off the board does nothing.
		// The loop repeats only if the moves happen to bring every tile home.
		do {
			for (int i = 0; i < cells.length * 10; i++) {
				int target = empty + steps[random.nextInt(4)];
				if (isNextToEmpty(target))
					slide(target);
			}
		} while (isSolved());
	}

	private boolean isNextToEmpty(int position) {
		if (position < 0 || position >= cells.length)
			return false;
		// Column and row are compared apart: on 3 columns, position 3 and empty 2 give dx 2 and dy
		// 1, so they are not next to each other although 3 = 2 + 1.
		int dx = Math.abs(position % columns - empty % columns);
		int dy = Math.abs(position / columns - empty / columns);
		return dx + dy == 1;
	}

	private void slide(int position) {
		cells[empty] = cells[position];
		// The empty cell always holds the last tile, cells.length - 1.
		cells[position] = cells.length - 1;
		empty = position;
	}

	private boolean isSolved() {
		for (int i = 0; i < cells.length; i++)
			if (cells[i] != i)
				return false;
		return true;
	}

	@Override
	public void draw(Canvas canvas) {
		canvas.drawColor(Color.BLACK);
		Paint paint = new Paint();
		for (int position = 0; position < cells.length; position++) {
			int tile = cells[position];
			// The empty cell stays black.
			if (position == empty)
				continue;
			Rect src = cellRect(tile);
			Rect dst = cellRect(position);
			// This leaves a 1-pixel black gap around each tile.
			dst.inset(1, 1);
			canvas.drawBitmap(getBitmap(), src, dst, paint);
		}
	}

	private Rect cellRect(int position) {
		int left = position % columns * cellWidth;
		int top = position / columns * cellHeight;
		return new Rect(left, top, left + cellWidth, top + cellHeight);
	}

	@Override
	public void clickCellFromCoordinates(float x, float y) {
		int column = (int) (x / cellWidth);
		int row = (int) (y / cellHeight);
		// Taps in the uncovered strip right of or below the grid are ignored.
		if (column >= columns || row >= rows)
			return;
		int position = row * columns + column;
		// A tap on the empty cell, or on a cell not beside it, does nothing.
		if (isNextToEmpty(position)) {
			slide(position);
			game.playSound(Game.CLICK_SOUND_ID);
			game.vibrate(Game.DURATION_OF_VIBRATE_NOTIFICATION);
		}
	}

	@Override
	public void swipeBottomToTopCellFromCoordinates(float x, float y) {
	}

	@Override
	public void swipeLeftToRightCellFromCoordinates(float x, float y) {
	}

	@Override
	public void swipeRightToLeftCellFromCoordinates(float x, float y) {
	}

	@Override
	public void swipeTopToBottomCellFromCoordinates(float x, float y) {
	}

	/**
	 * Once every tile is home, the level is complete.
	 */
	@Override
	public void refreshState() {
		// ShowNext is called on every check while the board stays solved.
		if (isSolved())
			game.ShowNext();
	}
}
