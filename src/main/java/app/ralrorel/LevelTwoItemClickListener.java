package app.ralrorel;

import android.database.Cursor;
import android.view.View;
import android.widget.AdapterView;

/**
 * It's a onitemclick listener which launch to Third level screen by passing the tech
 *
 */
final class LevelTwoItemClickListener implements AdapterView.OnItemClickListener {
	final LevelTwo activity;

	LevelTwoItemClickListener(LevelTwo paramActivity) {
		activity = paramActivity;
	}

	@Override
	public final void onItemClick(AdapterView paramAdapterView, View paramView, int paramInt, long paramLong) {
	    Cursor localCursor = activity.cursor;
	    localCursor.moveToPosition(paramInt);
	    int colIndex = localCursor.getColumnIndex("tech");
	    // The tapped tech is kept in the activity's pendingWord field before openNode runs with it.
	    activity.pendingWord = localCursor.getString(colIndex);
	    activity.openNode(activity.pendingWord);
	}
}
