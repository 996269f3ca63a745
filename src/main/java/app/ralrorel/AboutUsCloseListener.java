/*
 * Click handler bound to one AboutUs instance; any click on the attached view finishes that
 * activity.
 */
package app.ralrorel;

import android.view.View;

final class AboutUsCloseListener implements View.OnClickListener {
	final AboutUs activity;
	
	AboutUsCloseListener(AboutUs aboutUs) {
		activity = aboutUs;
	}

	@Override
	public final void onClick(View view) {
		activity.finish();
	}
}
