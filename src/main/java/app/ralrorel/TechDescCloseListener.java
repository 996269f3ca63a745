package app.ralrorel;

import android.view.View;

/**
 * This class will finish the current activity on click
 *
 */
final class TechDescCloseListener implements View.OnClickListener {
	final TechDesc activity;

	TechDescCloseListener(TechDesc techDesc) {
		activity = techDesc;
	}

	@Override
	public final void onClick(View view) {
	    // Ends the description screen, returning to the screen below it.
	    activity.finish();
	}
}
