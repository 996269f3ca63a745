/*
 * Binds the _id column of level-one list rows to an ImageView showing one fixed drawable, and
 * leaves every other column to the adapter's default binding.
 */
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

	LevelOneViewBinder(LevelOne levelOne) {
		activity = levelOne;
	}

	@Override
	public final boolean setViewValue(View view, Cursor cursor, int columnIndex) {
	    // Returning false hands any other column back to SimpleCursorAdapter's own binding.
	    if (cursor.getColumnIndex("_id") != columnIndex) {
	    	return false;
	    }
	    ImageView imageView = (ImageView)view;
	    imageView.setImageResource(R.drawable.imagev);
	    return true;
	}
}
