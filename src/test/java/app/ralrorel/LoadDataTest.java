/*
 * Robolectric tests of the start-up import. LoadData shows a ProgressDialog while it works, then
 * starts LevelOne, dismisses the dialog and finishes itself. A second launch adds no rows.
 */
package app.ralrorel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.database.DatabaseUtils;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class LoadDataTest {

	@Test
	public void launchImportsDataAndOpensLevelOne() throws Exception {
		LoadData loadData = Robolectric.buildActivity(LoadData.class).setup().get();
		// The dialog is read right after setup, before Screens.next lets loading end, so it is the
		// dialog shown during loading.
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog instanceof ProgressDialog);

		LevelOne levelOne = Screens.open(Screens.next(loadData));
		assertFalse(dialog.isShowing());
		assertTrue(loadData.isFinishing());
		assertEquals(Arrays.asList("Programming", "Networking", "SQL"), Screens.terms(levelOne));
	}

	@Test
	public void secondLaunchSkipsTheImport() {
		Screens.launch();
		Screens.launch();
		// These counts match a single import; two imports would give 6 and 16, so the second
		// launch must have been skipped.
		assertEquals(3, DatabaseUtils.queryNumEntries(TechDatabase.database, "data_levelone"));
		assertEquals(8, DatabaseUtils.queryNumEntries(TechDatabase.database, "data_desc"));
	}
}
