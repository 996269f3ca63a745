package app.ralrorel;

import android.view.View;

/**
 * It's a onclick listener which  finish the current third level screen and to the previous screen.
 *
 */
final class LevelThreeCloseListener implements View.OnClickListener {
	final LevelThree activity;

	LevelThreeCloseListener(LevelThree levelThree) {
		activity = levelThree;
	}

	@Override
	public final void onClick(View view) {
	    // Ends the level-three screen, returning to the screen below it.
	    activity.finish();
	}
}
