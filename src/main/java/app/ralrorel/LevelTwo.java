/*
 * Second level: it takes the first-level word from the extras, looks up that word's level-1 code,
 * and lists the level-2 tech rows filed under that code. On a selection, openNode checks the
 * level-2 last-node flag within the same code and starts TechDesc or LevelThree. The
 * lastNodeCursor field is shared by getCode and openNode, and each closes it after reading. A
 * breadcrumb, a back button listener and a banner ad complete the screen.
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

public class LevelTwo extends Activity {
	
	private TechDatabase database = LevelOne.database;
	Cursor cursor;
	String word;
	String pendingWord;
	private ListView listView;
	private TextView breadcrumbView;
	private AdView adView;
	/**
	 * Reused by getCode and openNode in turn; it is closed after each read.
	 */
	private Cursor lastNodeCursor;
	

	/**
	 * Returns the "code" column of the level-1 row for the current word, or "" when no row
	 * matches.
	 */
	private String getCode(){
		
		String code = "";
		
		lastNodeCursor = database.queryCodes(1, word, "code");
		
		if (lastNodeCursor.getCount() > 0) {
			
			int index = lastNodeCursor.getColumnIndex("code");
			code = lastNodeCursor.getString(index);
		}
		lastNodeCursor.close();
		return code;
		
 	}
	
	protected final void openNode(String selWord){
    	
    	String lastNodeFlag = "";
    	final Intent intent = new Intent();
		final Bundle bundle = new Bundle(); 
		bundle.putString("word",selWord);
		// This screen's word is passed as "levelOne", the key LevelThree and TechDesc read for the
		// first breadcrumb step.
		bundle.putString("levelOne", word);
		
		//look up the code of the current node
		String code = getCode();
		
		// getCode runs first because it reassigns and closes lastNodeCursor, so it cannot come
		// between this query and the read below.
		lastNodeCursor = database.queryLastNode(2, selWord, code);
		
		if (lastNodeCursor.getCount() > 0) {
			
			int index = lastNodeCursor.getColumnIndex("ISLASTNODE");
			lastNodeFlag = lastNodeCursor.getString(index);
		}
		lastNodeCursor.close();
		
		// "T" opens TechDesc; any other flag, or "" when no row matched, opens LevelThree.
		if (lastNodeFlag.equals("T")){
			intent.setClass(LevelTwo.this, TechDesc.class);
		}
		else{
			intent.setClass(LevelTwo.this, LevelThree.class);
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
        word = thisSelected.getString("word");
        
        try {
        	
        	
        	String code = getCode();
        	
          	// Level-2 rows are selected by their parent's level-1 code.
          	cursor = database.queryTechByCode(code, 2);
		   	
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
        // Example: word "A" gives "A > ".
        breadcrumbView.setText(word  + " > ");
        ImageButton b = (ImageButton) findViewById(R.id.back);
        b.setOnClickListener(new LevelTwoCloseListener(this));
        listView.setOnItemClickListener(new LevelTwoItemClickListener(this));
        
        adView = new AdView(this,AdSize.BANNER, "YOUR_AD_UNIT_ID");
        LinearLayout mainLayout = (LinearLayout) findViewById(R.id.techad);
        mainLayout.addView(adView);
        AdRequest ar = new AdRequest();
        adView.loadAd(ar);
    }
}
