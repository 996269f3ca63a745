package app.ralrorel;

import android.content.Intent;
import android.view.View;

/**
 * It's a onclick listener which will help for listening about us button click of first level
 *
 */
final class LevelOneAboutListener implements View.OnClickListener {
	final LevelOne activity;

	LevelOneAboutListener(LevelOne levelOne) {
		activity = levelOne;
	}

	@Override
	public final void onClick(View view) {
	    // Explicit intent to AboutUs. No extras are passed, so that screen gets no data from here.
	    Intent intent = new Intent();
	    intent.setClass(activity, AboutUs.class);
	    activity.startActivity(intent);
	}
}
