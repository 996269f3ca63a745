package app.ralrorel;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

/**
 * This class will set the word on click of the listitem and open the info about the tech  
 *
 */
final class LevelFourItemClickListener implements AdapterView.OnItemClickListener {
	final LevelFour activity;

	LevelFourItemClickListener(LevelFour levelFour) {
		activity = levelFour;
	}

	@Override
	public final void onItemClick(AdapterView parent, View view, int position, long id) {
	    Cursor cursor = activity.cursor;
	    // Assumes list position is the same as this cursor's row index.
	    cursor.moveToPosition(position);
	    int colIndex = cursor.getColumnIndex("tech");
	    activity.pendingWord = cursor.getString(colIndex);
	    Bundle bundle = new Bundle();
	    bundle.putString("word", activity.pendingWord);
	    bundle.putString("levelOne", activity.levelOne);
	    bundle.putString("levelTwo", activity.levelTwo);
	    // This screen's word is passed as levelThree, one step above the tapped tech. TechDesc
	    // receives the tapped tech as word.
	    bundle.putString("levelThree", activity.word);
	    
	    Intent intent = new Intent();
	    intent.setClass(activity, TechDesc.class);
	    intent.putExtras(bundle);
	    activity.startActivity(intent);
	}
}
