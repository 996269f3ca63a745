package app.ralrorel;

import android.database.Cursor;
import android.view.View;
import android.widget.ImageView;
import android.widget.SimpleCursorAdapter;

/**
 * It's a viewbinder which will set the image for the _id column
 *
 */
final class LevelOneViewBinder implements SimpleCursorAdapter.ViewBinder {
	final LevelOne activity;

	LevelOneViewBinder(LevelOne paramActivity) {
		activity = paramActivity;
	}

	@Override
	public final boolean setViewValue(View paramView, Cursor paramCursor, int paramInt) {
	    // Only the _id column is bound here. Returning false lets the adapter bind every other
	    // column its default way.
	    if (paramCursor.getColumnIndex("_id") != paramInt) {
	    	return false;
	    }
	    ImageView localImageView = (ImageView)paramView;
	    int i = R.drawable.imagev;
	    localImageView.setImageResource(i);
	    return true;
	}
}
