/*
 * Test helpers that drive screens through intents. Each step fires a click, then reads the Intent
 * the activity started from its Robolectric shadow. open then builds that intent's target with the
 * same extras, so the steps chain screen to screen. Started intents are taken off the shadow's
 * queue, so each intent comes back only once.
 */
package app.ralrorel;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.widget.ListAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;

/** Drives the app's screens as a user would: launch, wait for the next screen, tap a term. */
final class Screens {

	/** Launches LoadData as the launcher does and returns the screen it starts once loading ends. */
	static Intent launch() {
		return next(Robolectric.buildActivity(LoadData.class).setup().get());
	}

	/** The activity that the given one starts, waiting for the import thread where it runs there. */
	static Intent next(Activity activity) {
		// Polls for up to 30 seconds; if nothing has started by then, intent stays null and the
		// assertion fails.
		long deadline = System.currentTimeMillis() + 30000;
		Intent intent;
		while ((intent = shadowOf(activity).getNextStartedActivity()) == null
				&& System.currentTimeMillis() < deadline) {
			// Runs the tasks queued on the main looper, which would otherwise never run while the
			// test thread waits.
			shadowOf(Looper.getMainLooper()).idle();
			Thread.yield();
		}
		assertNotNull("no screen was started", intent);
		return intent;
	}

	@SuppressWarnings("unchecked")
	static <T extends Activity> T open(Intent intent) throws ClassNotFoundException {
		// The class comes from the intent's component, so the intent must be explicit; with a
		// wrong T the unchecked cast fails only where the result is used.
		Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/** The terms a screen's list shows, in order; none where it has no adapter. */
	static List<String> terms(Activity activity) {
		ListAdapter adapter = ((ListView) activity.findViewById(R.id.list)).getAdapter();
		List<String> terms = new ArrayList<>();
		for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
			// Each item is the adapter's Cursor moved to row i, and its tech column holds the term
			// that is shown.
			Cursor row = (Cursor) adapter.getItem(i);
			terms.add(row.getString(row.getColumnIndex("tech")));
		}
		return terms;
	}

	/** Taps the row that shows the term and returns the screen the tap starts. */
	static Intent tap(Activity activity, String term) {
		ListView list = (ListView) activity.findViewById(R.id.list);
		// An unknown term gives index -1, which is passed on unchecked; the view is null and the
		// id is 0, so item listeners must not rely on them.
		list.performItemClick(null, terms(activity).indexOf(term), 0);
		return next(activity);
	}

	/** Taps the button with the given id and returns the screen the tap starts, if any. */
	static Intent click(Activity activity, int id) {
		activity.findViewById(id).performClick();
		// Gives null when the click starts nothing, unlike next, which waits and then asserts.
		return shadowOf(activity).getNextStartedActivity();
	}

	static String screen(Intent intent) {
		return intent.getComponent().getClassName();
	}
}
