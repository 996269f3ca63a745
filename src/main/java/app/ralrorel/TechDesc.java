/*
 * Final description screen: it builds a breadcrumb from optional levelOne, levelTwo and levelThree
 * extras followed by the selected word, then looks up that word's description and link in the
 * database LevelOne opened. The paid button and the back button are wired to listener classes, and
 * a banner ad is loaded at the bottom.
 */
package app.ralrorel;

import android.app.Activity;
import android.database.Cursor;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

public class TechDesc extends Activity {

	private TechDatabase database = LevelOne.database;
	private TextView descView;
	private TextView breadcrumbView;
	private Cursor cursor;
	String link;
	private TextView linkView;
	private AdView adView;
	String techSelected;
	String levelOnePath;
	String levelTwoPath;
	String levelThreePath;
	
	
    
    @Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.techdesc);
        ImageButton b = (ImageButton) findViewById(R.id.back);          
        descView = (TextView) findViewById(R.id.techdesc);
        linkView = (TextView) findViewById(R.id.weblink);
        Button paid = (Button) findViewById(R.id.paidv);
 
        Bundle thisSelected = getIntent().getExtras();
        String word = thisSelected.getString("word");
        levelOnePath = thisSelected.getString("levelOne");
        levelTwoPath = thisSelected.getString("levelTwo");
        levelThreePath = thisSelected.getString("levelThree");
        
        // Each missing path extra becomes "" and each present one gets " > ", so absent levels
        // drop out; e.g. levelOne "A" and levelTwo "B" with word "C" give "A > B > C".
        if (levelOnePath == null)
        	levelOnePath = "";
        else
        	levelOnePath += " > ";
        
        if (levelTwoPath == null)
        	levelTwoPath = "";
        else
        	levelTwoPath += " > ";
        
        if (levelThreePath == null)
        	levelThreePath = "";
        else
        	levelThreePath += " > ";
        
        // The breadcrumb title and the description query both use "word"; the "techSelected" extra
        // only fills the field.
        this.techSelected = thisSelected.getString("techSelected");
        
        breadcrumbView = (TextView) findViewById(R.id.appselected);
        breadcrumbView.setText(levelOnePath+levelTwoPath+levelThreePath+word);
        
        // The cursor is assigned inside the expression before getCount runs, so the link line
        // below reads the same query result.
        descView.setText(
        		(cursor = database.queryDesc(word)).getCount() > 0 ?
        		cursor.getString(cursor.getColumnIndex("desc")) : ""
        );
        // With no row, link keeps its current value, which is null unless it was set earlier.
        link = (cursor.getCount() > 0)? cursor.getString(cursor.getColumnIndex("link")) : link;
        // Closed only after both the "desc" and "link" columns have been read.
        cursor.close();
        linkView.setText(link);
        
        paid.setOnClickListener(new TechDescPaidButtonListener(this));
        b.setOnClickListener(new TechDescCloseListener(this));
        
        adView = new AdView(this,AdSize.BANNER, "YOUR_AD_UNIT_ID");
        LinearLayout mainLayout = (LinearLayout) findViewById(R.id.techad);
        mainLayout.addView(adView);
        AdRequest ar = new AdRequest();
        adView.loadAd(ar);
    }   

}
