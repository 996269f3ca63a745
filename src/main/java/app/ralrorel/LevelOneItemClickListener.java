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

	LevelOneItemClickListener(LevelOne paramActivity) {
		activity = paramActivity;
	}

	@Override
	public final void onItemClick(AdapterView paramAdapterView, View paramView, int paramInt, long paramLong) {
	    Cursor localCursor = activity.cursor;
	    localCursor.moveToPosition(paramInt);
	    int localInt = localCursor.getColumnIndex("tech");
	    // The tapped tech is stored on the activity before openWord runs, so it stays available
	    // there after this call returns.
	    activity.pendingWord = localCursor.getString(localInt);
	    activity.openWord(activity.pendingWord);
	}
}
