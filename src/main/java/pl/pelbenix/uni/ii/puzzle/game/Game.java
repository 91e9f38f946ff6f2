/*
 * Holds one game's state: context, difficulty, screen size, current Board, and progress through
 * the shared Var.ps level index. start() must be called first. It measures the screen and opens
 * the board for Var.ps. startNewLevel moves ps forward and builds a PlayBoard. ShowNext swaps in a
 * FlashBoard. Moving past MAX_LEVEL ends the session through PuzzleActivity.endGameWithScore.
 * Drawing and clicks are passed to whichever board is current.
 */
package pl.pelbenix.uni.ii.puzzle.game;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.View;

import com.jjfitue.free.JigsawPub;
import com.jjfitue.free.Var;
import com.pub.puzzle.R;

import java.util.HashMap;

import pl.pelbenix.uni.ii.puzzle.activity.PuzzleActivity;
import pl.pelbenix.uni.ii.puzzle.view.SwipeInterface;

public class Game implements
		SharedPreferences.OnSharedPreferenceChangeListener, SwipeInterface {
	protected Context context;

	/**
	 * This field is static and each constructor overwrites it with the last index of
	 * Var.mThumbIds, so every Game shares it. For example, 10 thumbnails give 9.
	 */
	public static int MAX_LEVEL = 9;

	private String hardship;


	
	private int screenWidth;
	private int screenHeight;

	private Board board;


	private boolean vibrationNotificationEnabled;
	private boolean soundNotificationEnabled;

	/**
	 * The grid sizes by difficulty are 10x10 (100 pieces) for hard, 6x6 (36) for medium and 3x3
	 * (9) for easy.
	 */
	public static final int COLUMNS_COUNT_HARD = 10;
	public static final int ROWS_COUNT_HARD = 10;

	public static final int COLUMNS_COUNT_MEDIUM = 6;
	public static final int ROWS_COUNT_MEDIUM = 6;

	public static final int COLUMNS_COUNT_EASY = 3;
	public static final int ROWS_COUNT_EASY = 3;

	public static final long DURATION_OF_VIBRATE_NOTIFICATION = 20;

	public static final int START_LEVEL =  - 1;

	public static final int CLICK_SOUND_ID = 1;
	public static final int LEVEL_COMPLETE_SOUND_ID = 2;

	public static final String PUZZLE_WS_ADDRESS = "http://game-ranking.example/scores/123";

	private Vibrator vibrator;

	private SoundPool soundPool;

	private AudioManager audioManager;

	private HashMap<Integer, Integer> soundPoolMap;

	private long startTimeMillis;

	private long finishTimeMillis;

	public Game(Context context, String hardship) {
		this.context = context;

		this.hardship = hardship;

		// If Var.smallMthumbIds is null, the app is restarted and MAX_LEVEL keeps its previous
		// value. Note that the length is read from Var.mThumbIds, not from the array that was
		// checked.
		if (Var.smallMthumbIds == null) {
			JigsawPub.restartApp(context);
		} else {
			Game.MAX_LEVEL = Var.mThumbIds.length - 1;
		}
	}

	/**
	 * This method is empty, so preference changes reaching onSharedPreferenceChanged have no
	 * effect.
	 */
	public void setPreferences() {
	}

	public void startNewLevel() {
		// With MAX_LEVEL 9: ps 8 becomes 9 and level 9 is built, while ps 9 ends the game without
		// building a board.
		if (Var.ps >= Game.MAX_LEVEL) {
			finish();
		} else {
			Var.ps++;
			setBoard(new PlayBoard(this, Var.ps, screenWidth, screenHeight, hardship));
		}
	}

	public void startLevel() {
		// Unlike startNewLevel, this does not move ps forward. A ps equal to MAX_LEVEL is still
		// played, and only a larger value shows the finished message and ends the game.
		if (Var.ps > Game.MAX_LEVEL) {
			JigsawPub.Show(JigsawPub.getRs(R.string.finished,context), context);
			finish();
		} else {
			setBoard(new PlayBoard(this, Var.ps, screenWidth, screenHeight, hardship));
		}
	}

	public void ShowNext() {
		// The FlashBoard gets the index of the level just completed, and the options menu is
		// opened right away.
		setBoard(new FlashBoard(this, Var.ps));
		((Activity) context).openOptionsMenu();
	}

	/**
	 * Records the finish time; the time since start() is not passed on to endGameWithScore.
	 */
	private void finish() {
		this.finishTimeMillis = System.currentTimeMillis();

		// The context must be a PuzzleActivity, or this cast throws ClassCastException.
		PuzzleActivity puzzle = (PuzzleActivity) context;
		puzzle.endGameWithScore();

	}

	public void start() {
		DisplayMetrics metrics = this.context.getResources().getDisplayMetrics();
		screenWidth = metrics.widthPixels;
		// When a banner is shown, 78 px are reserved for it. For example, an 800 px tall screen
		// leaves 722 px for the board.
		if (Var.sIfbanner.equals("1"))
			screenHeight = metrics.heightPixels - 78;
		else
			screenHeight = metrics.heightPixels;
		startLevel();
		// The start time is taken after the first board has been built.
		startTimeMillis = System.currentTimeMillis();
	}

	private boolean isSoundNotificationEnabled() {
		return this.soundNotificationEnabled;
	}

	private boolean isVibrationNotificationEnabled() {
		return this.vibrationNotificationEnabled;
	}

	public void playSound(int soundId) {
		if (isSoundNotificationEnabled()) {
			float streamVolumeCurrent = audioManager
					.getStreamVolume(AudioManager.STREAM_MUSIC);
			float streamVolumeMax = audioManager
					.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
			// The volume is the music stream's current level as a fraction of its maximum. For
			// example, 5 of 15 gives 0.33 on both channels, played at priority 1 with no loop at
			// normal rate.
			float streamVolume = streamVolumeCurrent / streamVolumeMax;
			soundPool.play(soundPoolMap.get(soundId), streamVolume,
					streamVolume, 1, 0, 1f);
		}
	}

	public void vibrate(long millis) {
		if (isVibrationNotificationEnabled())
			vibrator.vibrate(millis);
	}

	public void draw(Canvas canvas) {
		getBoard().draw(canvas);
	}
	
	public Resources getResources() {
		return context.getResources();
	}
	private void registerPreferenceChangeListener() {
		SharedPreferences prefs = PreferenceManager
				.getDefaultSharedPreferences(context);
		prefs.registerOnSharedPreferenceChangeListener(this);
	}

	public void onSharedPreferenceChanged(SharedPreferences sharedPreferences,
			String key) {
		this.setPreferences();
	}

	public void onRightToLeftSwipe(View v, float startX, float startY) {
	}

	public void onLeftToRightSwipe(View v, float startX, float startY) {
	}

	public void onTopToBottomSwipe(View v, float startX, float startY) {
	}

	public void onBottomToTopSwipe(View v, float startX, float startY) {
	}

	/**
	 * A click is passed to the board, the view is invalidated so it redraws, and the board's state
	 * is refreshed. Any exception is swallowed, so a failed click leaves the game running
	 * unchanged.
	 */
	public void onClick(View v, float startX, float startY) {
		try {
			this.getBoard().clickCellFromCoordinates(startX, startY);
			v.invalidate();
			this.getBoard().refreshState();
		} catch (Exception e) {

		}

	}

	public int getScreenWidth() {
		return screenWidth;
	}

	public int getScreenHeight() {
		return screenHeight;
	}

	public Board getBoard() {
		return board;
	}

	/**
	 * The board is replaced outright. The next draw and click go to the new board.
	 */
	public void setBoard(Board board) {
		this.board = board;
	}

}
