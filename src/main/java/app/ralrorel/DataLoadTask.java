package app.ralrorel;

import android.content.ContentValues;
import android.content.Context;
import android.content.res.Resources;

/**
 * 
 * This class will load the XML data to memory by importing to DB 
 *
 */
final class DataLoadTask implements Runnable {
	
	final Resources resources;
	final Context context;

    DataLoadTask(Resources resources, Context context) {
        this.resources = resources;
        this.context = context;
    }
 
    /* 
     * This will execute in a non UI Thread
     * @see java.lang.Runnable#run()
     */
    public final void run() {
    	// context must implement LoadData. onDataLoaded runs on this background thread, on success
    	// and on failure alike.
    	try {
	    	// The status row is written only after importXml returns. An import that throws leaves
	    	// no row, so the load runs again next time.
	    	if(!TechDatabase.isDataLoaded()) {
				TechDatabase.importXml(resources);
				TechDatabase.values = new ContentValues();
				TechDatabase.values.put("loaded", "true");
				TechDatabase.database.insert("data_status", null, TechDatabase.values);
	    	}
	    	((LoadData)this.context).onDataLoaded();
    	} catch(Exception e){
    		((LoadData)this.context).onDataLoaded();
    		throw new RuntimeException(e);
    	}
    }
}
