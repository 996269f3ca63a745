/*
 * Startup screen: it shows a spinner dialog, opens its own TechDatabase and starts the data load
 * through TechDatabase.startLoading. When onDataLoaded is called, it dismisses the dialog, starts
 * LevelOne and finishes, so this screen drops out of the back stack.
 */
package app.ralrorel;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;

public class LoadData extends Activity {
	
	static TechDatabase database;
	
	private ProgressDialog progressDialog;

    @Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.loaddata);
        
        // The activity builds this dialog through onCreateDialog(4) and manages it; onDataLoaded
        // must dismiss it with the same id.
        showDialog(4);
        
        database = new TechDatabase(this);
        database.open();
        TechDatabase.startLoading(getResources(), this);
    }
    
    public final void onDataLoaded(){
    	
    	this.dismissDialog(4);
    	
    	final Intent intent = new Intent();
		intent.setClass(LoadData.this, LevelOne.class);
		startActivity(intent);
		// Finishing here means pressing back from LevelOne does not return to the loading screen.
		this.finish();
    }
    
    @Override
    protected Dialog onCreateDialog(int id) {
    	ProgressDialog progressDialog = null;
    	
    	// Only id 4 builds a dialog; any other id returns null.
    	switch (id){
    	case 4:
    		progressDialog = new ProgressDialog(LoadData.this);
    		progressDialog.setMessage(getText(R.string.loadingmesg));
    		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
    		progressDialog.setMax(100);
            this.progressDialog = progressDialog;
    	    break;
    	}
    	
    	return progressDialog;
    }
    
}
