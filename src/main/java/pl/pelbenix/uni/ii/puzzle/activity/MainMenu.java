package pl.pelbenix.uni.ii.puzzle.activity;

import android.content.Context;
import android.view.Menu;
import android.view.MenuItem;

import com.jjfitue.free.PubActivity;
import com.pub.puzzle.R;

import pl.pelbenix.uni.ii.puzzle.view.GameView;

/**
 * Base of the game screen: holds the game view and the options menu that goes on to the next
 * level.
 */
public class MainMenu extends PubActivity {
	protected GameView gameView;

	public Context getContext() {
		return this;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// The string id doubles as the item id, so onOptionsItemSelected can match on it.
		menu.add(Menu.NONE, R.string.next, Menu.NONE, R.string.next);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == R.string.next) {
			gameView.getGame().startNewLevel();
			// Redraws the view so that the new level's board shows.
			gameView.invalidate();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
}
