package app.ralrorel;

import android.view.View;

/**
 * It's an onclick listener which will finish the current screen on click of close button
 *
 */
final class PaidVersionCloseListener implements View.OnClickListener {
	final PaidVersion activity;

	PaidVersionCloseListener(PaidVersion paidVersion) {
		activity = paidVersion;
	}

	@Override
	public final void onClick(View view) {
	    // Ends the PaidVersion screen, returning to the screen below it.
	    activity.finish();
	}
}
