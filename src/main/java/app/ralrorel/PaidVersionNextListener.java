package app.ralrorel;

import android.content.Intent;
import android.view.View;

/**
 * It's an onclick listener which will launch to the next PaidVersion2 screen
 *
 */
final class PaidVersionNextListener implements View.OnClickListener {
	final PaidVersion activity;

	PaidVersionNextListener(PaidVersion paidVersion) {
		activity = paidVersion;
	}

	@Override
	public final void onClick(View view) {
	    // Explicit intent to PaidVersion2. PaidVersion stays open underneath, so closing
	    // PaidVersion2 returns here.
	    Intent intent = new Intent();
	    intent.setClass(activity, PaidVersion2.class);
	    activity.startActivity(intent);
	}
}
