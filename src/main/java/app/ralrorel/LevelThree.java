/*
 * Third level: using the first-level name and the second-level word from the extras, it looks up
 * that word's level-2 subcode and lists the level-3 tech rows under it. On a selection, openNode
 * checks the level-3 last-node flag within the same subcode and starts TechDesc or LevelFour,
 * passing along the path so far. The subcodeCursor field is shared by getSubcode and openNode, and
 * each of them closes it after reading.
 */
package app.ralrorel;

import android.app.Activity;
import android.content.Intent;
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

public class LevelThree extends Activity{
	
	private TechDatabase database = LevelOne.database;
	Cursor cursor;
	String breadcrumb;
	String levelOne;
	String word;
	String pendingWord;
	private ListView listView;
	private TextView breadcrumbView;
	private AdView adView;
	/**
	 * Shared by getSubcode and openNode; each closes it before the next query reassigns it.
	 */
	private Cursor subcodeCursor;
	
	/**
	 * Returns the "subcode" column of the level-2 row for the current word, or "" when no row
	 * matches; the cursor is closed before returning.
	 */
	private String getSubcode(){
		
		String subcode = "";
		
		subcodeCursor = database.queryCodes(2, word, "subcode");
		
		if (subcodeCursor.getCount() > 0) {
			
			int index = subcodeCursor.getColumnIndex("subcode");
			subcode = subcodeCursor.getString(index);
		}
		
		subcodeCursor.close();
		return subcode;
		
	}
	
	protected final void openNode (String selWord){
    	
    	String lastNodeFlag = "";
    	final Intent intent = new Intent();
		final Bundle bundle = new Bundle(); 
		bundle.putString("word",selWord);
		bundle.putString("levelOne", levelOne);
		// The current word becomes "levelTwo" for the next screen, which matches the key LevelFour
		// reads; the selection itself goes as "word".
		bundle.putString("levelTwo", word);
		
		//look up the subcode of the current node
		String subcode = getSubcode();
		
		// The subcode has to be fetched before this query, because getSubcode reassigns and closes
		// subcodeCursor and would otherwise close the cursor that is about to be read.
		subcodeCursor = database.queryLastNode(3, selWord, subcode);
		
		if (subcodeCursor.getCount() > 0) {
			
			int index = subcodeCursor.getColumnIndex("ISLASTNODE");
			lastNodeFlag = subcodeCursor.getString(index);
		}
		subcodeCursor.close();
		
		// Only "T" opens the description; any other value, including "" when no row matched, opens
		// LevelFour.
		if (lastNodeFlag.equals("T")){
			intent.setClass(LevelThree.this, TechDesc.class);
		}
		else{
			intent.setClass(LevelThree.this, LevelFour.class);
		}
		
		intent.putExtras(bundle);
		startActivity(intent);
    }
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sublevel);
        listView = (ListView) findViewById(R.id.list);
        Bundle thisSelected = getIntent().getExtras();
        levelOne = thisSelected.getString("levelOne");
        word = thisSelected.getString("word");
        // Example: levelOne "A" and word "B" give "A > B >".
        breadcrumb = levelOne + " > " +word + " >";
           
        try {
        	
        	String subcode = getSubcode();
        	
        	// Level-3 rows are selected by the subcode of their level-2 parent; with an empty
        	// subcode the query still runs and may return no rows.
        	cursor = database.queryTechByCode(subcode,3);
		   	
		   	if (cursor.getCount() > 0){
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
		   	listView.setAdapter(null);
	   	} 
        breadcrumbView = (TextView) findViewById(R.id.appselected);
        breadcrumbView.setText(breadcrumb);
        ImageButton b = (ImageButton) findViewById(R.id.back);
        b.setOnClickListener(new LevelThreeCloseListener(this));
        listView.setOnItemClickListener(new LevelThreeItemClickListener(this));
        
        adView = new AdView(this,AdSize.BANNER, "YOUR_AD_UNIT_ID");
        LinearLayout mainLayout = (LinearLayout) findViewById(R.id.techad);
        mainLayout.addView(adView);
        AdRequest ar = new AdRequest();
        adView.loadAd(ar);
    }
}
