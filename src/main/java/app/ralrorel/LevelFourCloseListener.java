package app.ralrorel;

import android.view.View;

/**
 * This class will finish the current activity on click
 *
 */
final class LevelFourCloseListener implements View.OnClickListener {
	final LevelFour activity;

	LevelFourCloseListener(LevelFour levelFour) {
		activity = levelFour;
	}

	@Override
	public final void onClick(View view) {
	    // Ends the level-four screen, returning to the screen below it.
	    activity.finish();
	}
}
