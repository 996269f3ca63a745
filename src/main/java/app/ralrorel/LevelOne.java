/*
 * Entry list of the drill-down: it creates and opens the TechDatabase held in a static field that
 * LevelTwo, LevelThree, LevelFour and TechDesc read, then fills the list with the top-level tech
 * rows. A selected word goes through openWord, which checks the word's last-node flag and starts
 * either TechDesc or LevelTwo. The database is closed in onDestroy, and a banner ad is loaded
 * under the list.
 */
package app.ralrorel;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

public class LevelOne extends Activity {

    /**
     * Replaced by a new opened instance on each onCreate; other screens copy whatever instance it
     * holds when they are constructed.
     */
    static TechDatabase database;
    
    private ListView listView;
    private Button aboutButton;
    Cursor cursor;
    private Cursor lastNodeCursor;
    private AdView adView;
    String pendingWord;
	
    @Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
                
        setContentView(R.layout.levelone);
        
        aboutButton = (Button) findViewById(R.id.aboutus);
        listView = (ListView) findViewById(R.id.list);
        aboutButton.setOnClickListener(new LevelOneAboutListener(this));
        listView.setOnItemClickListener(new LevelOneItemClickListener(this));
        database = new TechDatabase(this);
        database.open();
        
        try {
        	cursor = database.queryLevelOne();
		   	
		   	if (cursor.getCount() > 0){
            	startManagingCursor(cursor);
            	
            	// The "_id" column is mapped to the image view and "tech" to the text; both
            	// bindings pass through the view binder set below.
            	String[] from = new String[] { "_id", "tech" };
				int[] to = new int[] { R.id.image,R.id.text1 };
				SimpleCursorAdapter notes = 
					new SimpleCursorAdapter(this, R.layout.textrow, cursor, from, to);

				notes.setViewBinder(new LevelOneViewBinder(this));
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
           
        adView = new AdView(this,AdSize.BANNER, "YOUR_AD_UNIT_ID");
        LinearLayout mainLayout = (LinearLayout) findViewById(R.id.techad);
        mainLayout.addView(adView);
        AdRequest ar = new AdRequest();
        adView.loadAd(ar);
    }
    
    @Override
    protected void onDestroy(){
    	
    	super.onDestroy();
    	// Closes the shared handle that the deeper screens also use, after the activity's own
    	// teardown.
    	database.close();
    }
    
    /**
     * Passes only the "word" extra, so TechDesc opened from here gets no path extras and shows the
     * word alone as its breadcrumb.
     */
    protected final void openWord(String selWord){
    	
    	String lastNodeFlag = "";
    	final Intent intent = new Intent();
		final Bundle bundle = new Bundle(); 
		bundle.putString("word",selWord);
			
		// lastNodeFlag stays empty when the word has no row, which opens LevelTwo.
		lastNodeCursor = database.queryLevelOneLastNode(selWord);
		
		if (lastNodeCursor.getCount() > 0) {
			
			int index = lastNodeCursor.getColumnIndex("ISLASTNODE");
			lastNodeFlag = lastNodeCursor.getString(index);
		}
		// Closed before the intent starts, because the flag has already been copied into a String.
		lastNodeCursor.close();
		
		// a last node opens its description, any other node the next level
		if (lastNodeFlag.equals("T")){
			intent.setClass(LevelOne.this, TechDesc.class);
		}
		else{
			intent.setClass(LevelOne.this, LevelTwo.class);
		}
		intent.putExtras(bundle);
		startActivity(intent);
    }
    
}
