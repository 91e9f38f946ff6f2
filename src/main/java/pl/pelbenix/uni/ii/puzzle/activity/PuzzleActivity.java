/*
 * Runs one puzzle session. On creation it reads the saved difficulty, with "Easy" as the default,
 * and builds a GameView for it. That view goes into a vertical LinearLayout below the ad content,
 * and the layout becomes the screen. endGameWithScore logs the finish and closes the activity.
 */
package pl.pelbenix.uni.ii.puzzle.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.jjfitue.free.JigsawPub;
import com.jjfitue.free.Var;

import pl.pelbenix.uni.ii.puzzle.view.GameView;

public class PuzzleActivity extends MainMenu {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		startNewGame();

	}

	private void startNewGame() {
		String hardship = JigsawPub.getUserInfo("hardship", "Easy");

		// drawView here
		gameView = new GameView(this, hardship);

		// Ad start
		LinearLayout Mainlayout = new LinearLayout(this);
		Mainlayout.setOrientation(LinearLayout.VERTICAL);
		// The ad content is added before the game view, so it sits above the game in the vertical
		// layout.
		Var.adpub.startAdOthers(Mainlayout, this.getContext(), Var.adinfo);

		// Ad End
		Mainlayout.addView(gameView);

		this.setContentView(Mainlayout);

	}

	public void endGameWithScore() {

		Log.v("kafei","gamefinish");
		finish();
	}

	private void quitFullScreen() {
		final WindowManager.LayoutParams attrs = getWindow().getAttributes();
		// Fullscreen is turned off by clearing its bit in the window attributes, and the no-limits
		// layout flag is cleared as well.
		attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().setAttributes(attrs);
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
	}
}
