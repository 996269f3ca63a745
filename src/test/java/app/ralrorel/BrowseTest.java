/*
 * Robolectric tests that walk the term tree from LevelOne down to TechDesc through the Screens
 * helpers. Tapping a term with children opens the next level with the term as "word", and the
 * parent's name goes under the key for the parent's own level (levelOne, levelTwo, levelThree).
 * Tapping a leaf always opens TechDesc. The tests check each level's list, breadcrumb and back
 * button, and that a word with no rows gives empty screens instead of an error.
 */
package app.ralrorel;

import static app.ralrorel.Screens.click;
import static app.ralrorel.Screens.open;
import static app.ralrorel.Screens.screen;
import static app.ralrorel.Screens.tap;
import static app.ralrorel.Screens.terms;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.ads.AdView;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BrowseTest {

	/**
	 * A fresh LevelOne for each test, taken from the screen that LoadData starts once its work
	 * ends.
	 */
	private LevelOne levelOne;

	@Before
	public void launch() throws Exception {
		levelOne = open(Screens.launch());
	}

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/**
	 * A leaf tap must open TechDesc with the tapped term under "word", whatever level it came
	 * from.
	 */
	private static void assertLeaf(Intent intent, String word) {
		assertOpens(intent, TechDesc.class, "word", word);
	}

	/**
	 * Checks the target activity and one string extra; any other extras are left to the caller to
	 * check.
	 */
	private static void assertOpens(Intent intent, Class<? extends Activity> next, String key, String value) {
		assertEquals(next.getName(), screen(intent));
		assertEquals(value, intent.getStringExtra(key));
	}

	/**
	 * The back button must finish the screen rather than start another one.
	 */
	private static void assertBackFinishes(Activity activity) {
		click(activity, R.id.back);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void levelOneShowsIconsAdAndOpensLeafOrBranch() {
		ListView list = (ListView) levelOne.findViewById(R.id.list);
		// A null convertView makes the adapter build row 0 fresh, so the icon checked is the one
		// it sets itself.
		ImageView icon = (ImageView) list.getAdapter().getView(0, null, list).findViewById(R.id.image);
		// Drawables can't be compared directly, so the resource the icon was created from is
		// compared instead.
		assertEquals(R.drawable.imagev, shadowOf(icon.getDrawable()).getCreatedFromResId());
		assertTrue(((LinearLayout) levelOne.findViewById(R.id.techad)).getChildAt(0) instanceof AdView);

		// SQL has no children and goes straight to TechDesc, while Programming opens LevelTwo.
		assertLeaf(tap(levelOne, "SQL"), "SQL");
		assertOpens(tap(levelOne, "Programming"), LevelTwo.class, "word", "Programming");
	}

	@Test
	public void levelTwoListsChildrenWithBreadcrumb() throws Exception {
		LevelTwo levelTwo = open(tap(levelOne, "Networking"));
		assertEquals(Collections.singletonList("Protocols"), terms(levelTwo));
		levelTwo = open(tap(levelOne, "Programming"));
		assertEquals(Arrays.asList("Languages", "Version control"), terms(levelTwo));
		// The level-two breadcrumb ends in "> " with a trailing space, while deeper breadcrumbs
		// end in ">" with none, e.g. "Programming > Languages >".
		assertEquals("Programming > ", text(levelTwo, R.id.appselected));

		Intent leaf = tap(levelTwo, "Version control");
		assertLeaf(leaf, "Version control");
		// The parent's name travels under levelOne, the key for the level the parent sits on.
		assertEquals("Programming", leaf.getStringExtra("levelOne"));
		assertOpens(tap(levelTwo, "Languages"), LevelThree.class, "levelOne", "Programming");
		assertBackFinishes(levelTwo);
	}

	@Test
	public void levelThreeListsChildrenWithBreadcrumb() throws Exception {
		// Nested open and tap calls walk Programming, then Languages, and each open builds the
		// activity from the intent the previous tap started.
		LevelThree levelThree = open(tap(open(tap(levelOne, "Programming")), "Languages"));
		assertEquals(Arrays.asList("Object-oriented", "Compiler"), terms(levelThree));
		assertEquals("Programming > Languages >", text(levelThree, R.id.appselected));

		Intent leaf = tap(levelThree, "Compiler");
		assertLeaf(leaf, "Compiler");
		assertEquals("Languages", leaf.getStringExtra("levelTwo"));
		assertOpens(tap(levelThree, "Object-oriented"), LevelFour.class, "levelTwo", "Languages");
		assertBackFinishes(levelThree);
	}

	@Test
	public void levelFourListsChildrenWithBreadcrumb() throws Exception {
		LevelThree levelThree = open(tap(open(tap(levelOne, "Networking")), "Protocols"));
		LevelFour levelFour = open(tap(levelThree, "Transport"));
		assertEquals(Arrays.asList("TCP", "UDP"), terms(levelFour));
		assertEquals("Networking > Protocols > Transport >", text(levelFour, R.id.appselected));

		Intent leaf = tap(levelFour, "UDP");
		assertLeaf(leaf, "UDP");
		// At level four the parent goes under levelThree, one key deeper than from level three.
		assertEquals("Transport", leaf.getStringExtra("levelThree"));
		assertBackFinishes(levelFour);
	}

	@Test
	public void descriptionShowsPathTermAndLinkAndOpensPaidVersion() throws Exception {
		LevelThree levelThree = open(tap(open(tap(levelOne, "Programming")), "Languages"));
		TechDesc techDesc = open(tap(open(tap(levelThree, "Object-oriented")), "Java"));
		// TechDesc joins the whole path with " > " and has no trailing separator, unlike the list
		// screens' breadcrumbs.
		assertEquals("Programming > Languages > Object-oriented > Java", text(techDesc, R.id.appselected));
		assertEquals("A class-based, object-oriented language compiled to bytecode that runs on the Java virtual machine.",
				text(techDesc, R.id.techdesc));
		assertEquals("https://en.wikipedia.org/wiki/Java_(programming_language)", text(techDesc, R.id.weblink));

		// Only the target of the paid button's intent is checked, and PaidVersion is never built
		// here.
		assertEquals(PaidVersion.class.getName(), screen(click(techDesc, R.id.paidv)));
		assertBackFinishes(techDesc);

		// A level-one leaf has no ancestor extras, so its path is just the term itself.
		TechDesc levelOneLeaf = open(tap(levelOne, "SQL"));
		assertEquals("SQL", text(levelOneLeaf, R.id.appselected));
		assertEquals("https://en.wikipedia.org/wiki/SQL", text(levelOneLeaf, R.id.weblink));
	}

	@Test
	public void unknownWordGivesEmptyScreens() throws Exception {
		// One intent serves every screen, and its word has no rows, so each screen must show
		// nothing rather than fail.
		Intent intent = new Intent().putExtra("word", "Nothing").putExtra("levelOne", "A").putExtra("levelTwo", "B");
		for (Class<? extends Activity> level : Arrays.asList(LevelTwo.class, LevelThree.class, LevelFour.class)) {
			Activity activity = Robolectric.buildActivity(level, intent).setup().get();
			// terms gives an empty list both for an adapter with no rows and for no adapter at
			// all, so either case passes.
			assertEquals(Collections.emptyList(), terms(activity));
		}
		TechDesc techDesc = Robolectric.buildActivity(TechDesc.class, intent).setup().get();
		assertEquals("", text(techDesc, R.id.techdesc));
		assertEquals("", text(techDesc, R.id.weblink));
	}
}
