/*
 * Robolectric tests that read the imported tables straight from TechDatabase.database. Each
 * level's row links to its parent through code and subcode. ISLASTNODE marks branches "F" and
 * leaves "T". A branch has no data_desc row while a leaf has one. onUpgrade empties the data, so
 * the next launch imports it again.
 */
package app.ralrorel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TechDatabaseTest {

	/** code, subcode (level one: none) and ISLASTNODE of a term's row in the given table. */
	private static String[] row(String table, String tech) {
		boolean levelOne = table.equals("data_levelone");
		// For data_levelone the query selects an empty literal in place of subcode, so every
		// result has three slots; the table name is concatenated, so only the fixed names used
		// here belong in it.
		Cursor cursor = TechDatabase.database.rawQuery("select code, " + (levelOne ? "''" : "subcode")
				+ ", ISLASTNODE from " + table + " where tech = ?", new String[] {tech});
		// Exactly one row per term must exist, and the term is the failure message, naming which
		// lookup broke.
		assertEquals(tech, 1, cursor.getCount());
		cursor.moveToFirst();
		String[] row = {cursor.getString(0), cursor.getString(1), cursor.getString(2)};
		cursor.close();
		return row;
	}

	@Test
	public void importLinksEachLevelToItsParentAndFlagsLeaves() {
		Screens.launch();
		String[] programming = row("data_levelone", "Programming");
		String[] languages = row("data_leveltwo", "Languages");
		String[] objectOriented = row("data_levelthree", "Object-oriented");
		String[] java = row("data_levelfour", "Java");
		// Each level's code starts with its own letter, A to D, followed by digits, e.g. Java's
		// subcode must match D followed by digits.
		assertTrue(programming[0].matches("A\\d+") && languages[1].matches("B\\d+")
				&& objectOriented[1].matches("C\\d+") && java[1].matches("D\\d+"));
		// A child's code equals its parent's code at level two, and its parent's subcode at deeper
		// levels.
		assertEquals(programming[0], languages[0]);
		assertEquals(languages[1], objectOriented[0]);
		assertEquals(objectOriented[1], java[0]);
		// The flag is "F" for a branch and "T" for a leaf at every level, including level one.
		assertEquals("F", programming[2]);
		assertEquals("F", languages[2]);
		assertEquals("F", objectOriented[2]);
		assertEquals("T", java[2]);
		assertEquals("T", row("data_levelone", "SQL")[2]);
		assertEquals("T", row("data_leveltwo", "Version control")[2]);
		assertEquals("T", row("data_levelthree", "Compiler")[2]);
		assertEquals(0, DatabaseUtils.queryNumEntries(TechDatabase.database, "data_desc", "tech = ?",
				new String[] {"Programming"}));
		assertEquals(1, DatabaseUtils.queryNumEntries(TechDatabase.database, "data_desc", "tech = ?",
				new String[] {"Java"}));
	}

	@Test
	public void upgradeDropsEverythingSoTheNextLaunchImportsAgain() {
		Screens.launch();
		assertTrue(TechDatabase.isDataLoaded());
		SQLiteDatabase db = TechDatabase.database;
		// onUpgrade is called directly on the database that is already open, not by reopening it
		// with a new version.
		new TechDatabaseHelper(RuntimeEnvironment.getApplication()).onUpgrade(db, 2, 3);
		// isDataLoaded must turn false so that LoadData imports again, and the next launch brings
		// back the 3 level-one rows.
		assertFalse(TechDatabase.isDataLoaded());
		assertEquals(0, DatabaseUtils.queryNumEntries(db, "data_levelone"));
		assertEquals(0, DatabaseUtils.queryNumEntries(db, "data_desc"));

		Screens.launch();
		assertEquals(3, DatabaseUtils.queryNumEntries(TechDatabase.database, "data_levelone"));
	}
}
