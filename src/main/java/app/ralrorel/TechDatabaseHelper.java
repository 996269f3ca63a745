/*
 * Creates the schema the importer fills: four level tables, a description table and a one-column
 * status table, in database general_data60 at version 2. A version increase drops every table and
 * rebuilds it empty, which clears the loaded marker so the XML import runs again.
 */
package app.ralrorel;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * This class will help to create and upgrade the database based on the version of the database
 *
 */
final class TechDatabaseHelper extends SQLiteOpenHelper {
	
	/**
	 * Constructor
	 * @param context
	 */
	TechDatabaseHelper(Context context) {
		// Raising the last argument makes SQLiteOpenHelper call onUpgrade on databases created at
		// a lower version.
		super(context,"general_data60", null, 2);
	}
	
	/**
	 * This method will create the table for this application
	 */
	@Override
	public final void onCreate(SQLiteDatabase paramSQLiteDatabase) {
		// Level one has no subcode because its code column already holds the row's own code.
		String createLevelOneTableString = "create table data_levelone (_id integer primary key autoincrement, tech text not null, code text not null,ISLASTNODE text not null);";
		paramSQLiteDatabase.execSQL(createLevelOneTableString);
		
		// For levels two to four, code holds the parent's code and subcode the row's own code, for
		// example code A0 with subcode B3.
		String createLevelTwoTableString = "create table data_leveltwo (_id integer primary key autoincrement, tech text not null, code text not null,subcode text not null,ISLASTNODE text not null);";
		paramSQLiteDatabase.execSQL(createLevelTwoTableString);
		
		String createLevelThreeTableString = "create table data_levelthree (_id integer primary key autoincrement, tech text not null, code text not null,subcode text not null,ISLASTNODE text not null);";
		paramSQLiteDatabase.execSQL(createLevelThreeTableString);
		
		String createLevelFourTableString = "create table data_levelfour (_id integer primary key autoincrement, tech text not null, code text not null,subcode text not null,ISLASTNODE text not null);";
		paramSQLiteDatabase.execSQL(createLevelFourTableString);
		
		String createDescTableString = "create table data_desc (_id integer primary key autoincrement, tech text not null, desc text not null,link text not null);";
		paramSQLiteDatabase.execSQL(createDescTableString);
		
		// Has no key; the loader appends a row with loaded set to true, and isDataLoaded reads
		// only the first row.
		String createStatusTableString = "create table data_status (loaded text not null);";
		paramSQLiteDatabase.execSQL(createStatusTableString);
	}
	
	/*
	 * This method will drop and recreate the database when the database version was increased
	 */
	@Override
	public final void onUpgrade(SQLiteDatabase paramSQLiteDatabase, int paramInt1, int paramInt2) {
		// Data is discarded, not migrated; the import rebuilds it from the XML resource once the
		// status table is empty.
		paramSQLiteDatabase.execSQL("DROP TABLE IF EXISTS data_status");
		paramSQLiteDatabase.execSQL("DROP TABLE IF EXISTS data_levelone");
		paramSQLiteDatabase.execSQL("DROP TABLE IF EXISTS data_leveltwo");
		paramSQLiteDatabase.execSQL("DROP TABLE IF EXISTS data_levelthree");
		paramSQLiteDatabase.execSQL("DROP TABLE IF EXISTS data_levelfour");
		paramSQLiteDatabase.execSQL("DROP TABLE IF EXISTS data_desc");
		onCreate(paramSQLiteDatabase);
	}
}
