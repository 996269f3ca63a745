package app.ralrorel;

import android.view.View;

/**
 * It's an onclick listener which will finish the current screen - PaidVersion2
 *
 */
final class PaidVersion2CloseListener implements View.OnClickListener {
	final PaidVersion2 activity;

	PaidVersion2CloseListener(PaidVersion2 paidVersion2) {
		activity = paidVersion2;
	}

	@Override
	public final void onClick(View view) {
	   // Ends PaidVersion2, returning to the PaidVersion screen below it.
	   activity.finish();
	}
}
