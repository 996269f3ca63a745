package app.ralrorel;

import android.view.View;

/**
 * It's an onclick listener which will finish the current second level screen and return to the previous screen. 
 *
 */
final class LevelTwoCloseListener implements View.OnClickListener {
	final LevelTwo activity;

	LevelTwoCloseListener(LevelTwo levelTwo) {
		activity = levelTwo;
	}

	@Override
	public final void onClick(View view) {
	    activity.finish();
	}
}
