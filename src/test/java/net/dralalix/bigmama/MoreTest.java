/*
 * Robolectric tests for the More tab. Tapping a list entry finishes the list screen and starts
 * either MoreWebActivity, with the entry's URL stored as the More URL in GreenApplication, or
 * AboutActivity for the last entry. Back from either screen clears that URL and reopens
 * MoreActivity at the saved scroll position. Every test starts from Home through Screens, so each
 * run goes through the real tab bar and start Intents.
 */
package net.dralalix.bigmama;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.KeyEvent;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class MoreTest {
	/**
	 * Index of the last more_names entry, which is the About row; e.g. five names give 4.
	 */
	static final int ABOUT = RuntimeEnvironment.getApplication().getResources().getStringArray(R.array.more_names).length - 1;

	/**
	 * Opens the More tab, taps row position, checks that the list screen finishes itself and
	 * builds the screen it started. The first visible child is passed as the clicked view whatever
	 * the position.
	 */
	static Activity tapEntry(int position) throws Exception {
		Activity more = Screens.tab(4);
		ListView list = Screens.list(more);
		list.performItemClick(list.getChildAt(0), position, position);
		assertTrue(more.isFinishing());
		return Screens.next(more);
	}

	@Test
	public void entryTapOpensItsUrlInMoreWeb() throws Exception {
		Activity web = tapEntry(1);

		// Entry 1's URL must reach both the shared More URL and the WebView, so the web screen
		// loads what the list stored.
		String url = web.getResources().getStringArray(R.array.more_urls)[1];
		assertTrue(web instanceof MoreWebActivity);
		assertEquals(url, ((GreenApplication) web.getApplication()).getMoreUrl());
		assertEquals(url, shadowOf(Screens.webView(web)).getLastLoadedUrl());
	}

	@Test
	public void moreWebBackWithoutHistoryClearsUrlAndReturnsToTheList() throws Exception {
		Activity web = tapEntry(0);
		// With no web history, back leaves the web screen instead of going back a page.
		web.findViewById(R.id.back_button).performClick();

		// The shared URL is reset to the empty string, so a later More web screen cannot reuse the
		// old page.
		assertEquals("", ((GreenApplication) web.getApplication()).getMoreUrl());
		assertTrue(web.isFinishing());
		assertTrue(Screens.next(web) instanceof MoreActivity);
	}

	@Test
	public void lastEntryOpensAboutWithItsComments() throws Exception {
		Activity about = tapEntry(ABOUT);
		assertTrue(about instanceof AboutActivity);

		int[][] comments = {{R.id.comment1_text, R.string.about_comment1},
				{R.id.comment2_text, R.string.about_comment2}, {R.id.comment3_text, R.string.about_comment3}};
		for (int[] comment : comments) {
			TextView text = (TextView) about.findViewById(comment[0]);
			assertEquals(about.getString(comment[1]), text.getText().toString());
			assertEquals(Defines.ABOUT_TEXT_COLOR, text.getCurrentTextColor());
			// getTextSize returns pixels; dividing by scaledDensity gives sp, compared with
			// Defines.ABOUT_TEXT_SIZE within 0.01.
			assertEquals(Defines.ABOUT_TEXT_SIZE, text.getTextSize() / text.getResources().getDisplayMetrics().scaledDensity, 0.01);
		}
	}

	@Test
	public void aboutBackButtonAndBackKeyReturnToTheList() throws Exception {
		Activity about = tapEntry(ABOUT);
		about.findViewById(R.id.back_button).performClick();
		assertEquals("", ((GreenApplication) about.getApplication()).getMoreUrl());
		assertTrue(about.isFinishing());
		assertTrue(Screens.next(about) instanceof MoreActivity);

		about = tapEntry(ABOUT);
		// The hardware back key must be consumed, returning true, and lead to the same
		// MoreActivity as the on-screen button.
		assertTrue(about.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertTrue(Screens.next(about) instanceof MoreActivity);
	}

	@Test
	@Config(qualifiers = "w320dp-h200dp")
	public void listPositionIsSavedAndRestored() throws Exception {
		Activity web = Screens.tapScrolledRow(4, 1);
		web.findViewById(R.id.back_button).performClick();

		// The rebuilt list must start at the saved row 1, not at the top.
		assertEquals(1, Screens.list(Screens.next(web)).getFirstVisiblePosition());
	}
}
