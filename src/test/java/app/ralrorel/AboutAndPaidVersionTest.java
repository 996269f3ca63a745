/*
 * Robolectric tests of the two information screens. The About screen opened from LevelOne shows
 * the agreement text and closes on its close button. PaidVersion pages forward to PaidVersion2,
 * and each close button finishes only its own screen.
 */
package app.ralrorel;

import static app.ralrorel.Screens.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AboutAndPaidVersionTest {

	@Test
	public void aboutButtonShowsAgreementThatCloses() throws Exception {
		LevelOne levelOne = Robolectric.buildActivity(LevelOne.class).setup().get();
		AboutUs aboutUs = Screens.open(click(levelOne, R.id.aboutus));
		String agreement = ((TextView) aboutUs.findViewById(R.id.agreement)).getText().toString();
		// Only the start and end of the agreement are checked, so edits to its middle do not break
		// this test.
		assertTrue(agreement.startsWith("\nThis app is a reference of technology terms"));
		assertTrue(agreement.endsWith("\nBy using this app you accept these terms."));

		click(aboutUs, R.id.close);
		assertTrue(aboutUs.isFinishing());
	}

	@Test
	public void paidVersionPagesGoForwardAndClose() throws Exception {
		PaidVersion paidVersion = Robolectric.buildActivity(PaidVersion.class).setup().get();
		// click hands back the started intent, so the target is checked by class name before the
		// screen is built from it.
		Intent forward = click(paidVersion, R.id.fwd);
		assertEquals(PaidVersion2.class.getName(), Screens.screen(forward));
		PaidVersion2 paidVersion2 = Screens.open(forward);

		// The second page is closed first, and the first page must still finish on its own close
		// button afterwards.
		click(paidVersion2, R.id.close);
		assertTrue(paidVersion2.isFinishing());
		click(paidVersion, R.id.close);
		assertTrue(paidVersion.isFinishing());
	}
}
