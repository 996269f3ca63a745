package app.ralrorel;

import android.database.Cursor;
import android.view.View;
import android.widget.AdapterView;

/**
 * It's an onitemclick listener which will launch to the next level screen by passing the tech
 *
 */
final class LevelThreeItemClickListener implements AdapterView.OnItemClickListener {
	final LevelThree activity;

	LevelThreeItemClickListener(LevelThree levelThree) {
		activity = levelThree;
	}

	@Override
	public final void onItemClick(AdapterView parent, View view, int position, long id) {
	    Cursor cursor = activity.cursor;
	    cursor.moveToPosition(position);
	    int colIndex = cursor.getColumnIndex("tech");
	    // The tapped tech is kept in the activity's pendingWord field before openNode runs with it.
	    activity.pendingWord = cursor.getString(colIndex);
	    activity.openNode(activity.pendingWord);
	}
}
