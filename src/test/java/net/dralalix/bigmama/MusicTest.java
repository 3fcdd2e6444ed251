/*
 * Robolectric tests for the Music tab list, checked row by row against the item_* resource arrays.
 * A row hides each view whose value is empty and is disabled when its URL is empty. Tapping an
 * enabled row or a link button stores that URL as the Music URL in GreenApplication, finishes the
 * list and opens MusicWebActivity on it. Back from the web screen with no history clears the
 * stored URL and rebuilds the list at its saved scroll position.
 */
package net.dralalix.bigmama;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MusicTest {
	@Test
	public void rowsBindTheirItemAndHideWhatIsEmpty() throws Exception {
		Activity music = Screens.tab(2);
		Resources res = music.getResources();
		ListView list = Screens.list(music);
		// Pairs of row view id and the string array holding its value; every array is indexed by
		// row, like item_urls.
		int[][] fields = {
				{R.id.item_name_txt, R.array.item_names}, {R.id.item_releaseday_txt, R.array.item_releasedays},
				{R.id.item_company_txt, R.array.item_companies}, {R.id.item_comment1_txt, R.array.item_comments1},
				{R.id.item_comment2_txt, R.array.item_comments2}, {R.id.item_comment3_txt, R.array.item_comments3},
				{R.id.item_link1_btn, R.array.item_links1}, {R.id.item_link2_btn, R.array.item_links2},
				{R.id.item_link3_btn, R.array.item_links3}};
		String[] urls = res.getStringArray(R.array.item_urls);
		TypedArray thumbs = res.obtainTypedArray(R.array.item_thum_imgs);
		// One list row per item_urls entry.
		assertEquals(urls.length, list.getCount());

		for (int i = 0; i < urls.length; i++) {
			// Rows are built straight from the adapter without a recycled view, so every row is
			// checked, not only the visible ones.
			View row = list.getAdapter().getView(i, null, list);
			for (int[] field : fields) {
				String value = res.getStringArray(field[1])[i];
				TextView view = (TextView) row.findViewById(field[0]);
				// An empty string hides the view with GONE, any other value shows it; e.g. an
				// empty item_comments3 entry removes that line from the row.
				assertEquals(value.isEmpty() ? View.GONE : View.VISIBLE, view.getVisibility());
				// Buttons are checked only for visibility; plain text views must show the value
				// exactly.
				if (!(view instanceof android.widget.Button)) assertEquals(value, view.getText().toString());
			}
			// A resource id of 0, the default passed to getResourceId, means no image and hides
			// the thumbnail.
			assertEquals(thumbs.getResourceId(i, 0) == 0 ? View.GONE : View.VISIBLE,
					row.findViewById(R.id.item_thum_img).getVisibility());
			// An empty URL disables both the row view and the adapter position, so the list does
			// not react to that row.
			assertEquals(!urls[i].isEmpty(), row.isEnabled());
			assertEquals(!urls[i].isEmpty(), list.getAdapter().isEnabled(i));
		}
	}

	@Test
	public void rowTapOpensItsUrlAndDisabledRowDoesNothing() throws Exception {
		Activity music = Screens.tab(2);
		GreenApplication app = (GreenApplication) music.getApplication();
		ListView list = Screens.list(music);
		String[] urls = music.getResources().getStringArray(R.array.item_urls);

		// Taps the first row whose URL is empty: nothing may start and the list must stay open.
		list.performItemClick(null, Arrays.asList(urls).indexOf(""), 0);
		assertNull(shadowOf(music).getNextStartedActivity());
		assertFalse(music.isFinishing());

		// Row 0 has a URL; the tap stores it in GreenApplication and finishes the list, and the
		// web screen then loads that same URL.
		list.performItemClick(list.getChildAt(0), 0, 0);
		assertEquals(urls[0], app.getMusicUrl());
		assertTrue(music.isFinishing());
		Activity web = Screens.next(music);
		assertTrue(web instanceof MusicWebActivity);
		assertEquals(urls[0], shadowOf(Screens.webView(web)).getLastLoadedUrl());
	}

	@Test
	public void linkButtonOpensItsLink() throws Exception {
		Activity music = Screens.tab(2);
		// The link button on row 0 goes through the same shared Music URL as a row tap, with
		// item_links2[0] in place of the row URL.
		Screens.list(music).getChildAt(0).findViewById(R.id.item_link2_btn).performClick();

		String link = music.getResources().getStringArray(R.array.item_links2)[0];
		assertEquals(link, ((GreenApplication) music.getApplication()).getMusicUrl());
		assertTrue(music.isFinishing());
		assertEquals(link, shadowOf(Screens.webView(Screens.next(music))).getLastLoadedUrl());
	}

	@Test
	public void musicWebBackWithoutHistoryReturnsToTheSavedListPosition() throws Exception {
		// Scrolls to row 2 before opening its page, so a nonzero list position is saved on
		// leaving.
		Activity web = Screens.tapScrolledRow(2, 2);
		WebView webView = Screens.webView(web);

		// onPageFinished refreshes the back button; with no history it stays enabled, because back
		// here returns to the list.
		shadowOf(webView).getWebViewClient().onPageFinished(webView, "https://www.example.com/");
		assertTrue(web.findViewById(R.id.back_button).isEnabled());
		web.findViewById(R.id.back_button).performClick();

		assertEquals("", ((GreenApplication) web.getApplication()).getMusicUrl());
		assertTrue(web.isFinishing());
		Activity again = Screens.next(web);
		assertTrue(again instanceof MusicActivity);
		// The rebuilt list must start at the saved row 2.
		assertEquals(2, Screens.list(again).getFirstVisiblePosition());
	}
}
