/*
 * Fourth level of the drill-down: it takes the first-level, second-level and current selections
 * from the intent extras, resolves the current word's level-3 subcode in the database that
 * LevelOne opened, and lists the level-4 tech rows filed under that subcode. A breadcrumb shows
 * the path taken. Back and item clicks go to separate listener classes, and a banner ad is added
 * below.
 */
package app.ralrorel;

import android.app.Activity;
import android.database.Cursor;
import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

public class LevelFour extends Activity{
	
	/**
	 * The field initializer runs when the activity is constructed, so LevelOne must already have
	 * created and opened this static database.
	 */
	private TechDatabase database = LevelOne.database;
	Cursor cursor;
	String breadcrumb;
	String levelOne;
	String levelTwo;
	String word;
	String pendingWord;
	private ListView listView;
	private TextView breadcrumbView;
	private AdView adView;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sublevel);
        listView = (ListView) findViewById(R.id.list);
        Bundle thisSelected = getIntent().getExtras();
        levelOne = thisSelected.getString("levelOne");
        levelTwo = thisSelected.getString("levelTwo");
        word = thisSelected.getString("word");
        // Example: levelOne "A", levelTwo "B" and word "C" give "A > B > C >".
        breadcrumb = levelOne + " > " + levelTwo + " > " +word + " >";
        try {
        	String subcode = "";
        	cursor = database.queryCodes(3, word, "subcode");
        	// With no matching row, subcode stays "" and the level-4 query below still runs with
        	// it.
        	if (cursor.getCount() > 0){
        		int index = cursor.getColumnIndex("subcode");
        		subcode = cursor.getString(index);
        	}
        	cursor.close();
        	cursor = database.queryTechByCode(subcode,4);
		   	if (cursor.getCount() > 0){
		   		// The adapter keeps reading this cursor, so it is handed to the activity's
		   		// lifecycle instead of being closed here; an empty cursor is closed right away.
		   		startManagingCursor(cursor);
		   		String[] from = new String[] {"tech"};
				int[] to = new int[] { R.id.text1 };
				SimpleCursorAdapter notes = 
					new SimpleCursorAdapter(this, R.layout.textrow, cursor, from, to);
		        listView.setAdapter(notes);
		   	}
		   	else {
		   		cursor.close();
		   		listView.setAdapter(null);
		   	}
        }
	   	catch(Exception e){
		   	// Any failure in the lookups leaves the list with no adapter, so the screen shows an
		   	// empty list.
		   	listView.setAdapter(null);
	   	} 
        breadcrumbView = (TextView) findViewById(R.id.appselected);
        breadcrumbView.setText(breadcrumb);
        ImageButton b = (ImageButton) findViewById(R.id.back);
        b.setOnClickListener(new LevelFourCloseListener(this));
        listView.setOnItemClickListener(new LevelFourItemClickListener(this));
        
        adView = new AdView(this,AdSize.BANNER, "YOUR_AD_UNIT_ID");
        LinearLayout mainLayout = (LinearLayout) findViewById(R.id.techad);
        mainLayout.addView(adView);
        AdRequest ar = new AdRequest();
        adView.loadAd(ar);
    }
}
