/*
 * Click handler for the description screen's paid button: it starts PaidVersion from the TechDesc
 * passed in, and never finishes that screen.
 */
package app.ralrorel;

import android.content.Intent;
import android.view.View;

/**
 * It's a onclick listener which will launch the PaidVersion screen from the description screen
 *
 */
final class TechDescPaidButtonListener implements View.OnClickListener {
	final TechDesc activity;

	TechDescPaidButtonListener(TechDesc techDesc) {
		activity = techDesc;
	}

	@Override
	public final void onClick(View view) {
	    Intent intent = new Intent();
	    intent.setClass(activity, PaidVersion.class);
	    activity.startActivity(intent);
	}
}
