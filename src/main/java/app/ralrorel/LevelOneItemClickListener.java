package app.ralrorel;

import android.database.Cursor;
import android.view.View;
import android.widget.AdapterView;

/**
 * It's a onitemclick listener which will launch to next screen when user clicks on the items of firstlevel screen. 
 *
 */
final class LevelOneItemClickListener implements AdapterView.OnItemClickListener {
	final LevelOne activity;

	LevelOneItemClickListener(LevelOne levelOne) {
		activity = levelOne;
	}

	@Override
	public final void onItemClick(AdapterView parent, View view, int position, long id) {
	    Cursor cursor = activity.cursor;
	    cursor.moveToPosition(position);
	    int colIndex = cursor.getColumnIndex("tech");
	    // The tapped tech is stored on the activity before openWord runs, so it stays available
	    // there after this call returns.
	    activity.pendingWord = cursor.getString(colIndex);
	    activity.openWord(activity.pendingWord);
	}
}
