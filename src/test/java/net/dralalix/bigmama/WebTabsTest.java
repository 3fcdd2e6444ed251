/*
 * Robolectric tests for the News and Movie web screens, driven by calling the WebView's client
 * callbacks by hand. They check each tab's start URL, that back and forward buttons follow WebView
 * history and fade to alpha 128 when disabled, and that the reload button turns into a stop button
 * while a page loads. A page start whose URL begins with mailto: is handed to another app with
 * ACTION_VIEW and stopped; the same text later in the URL loads normally.
 */
package net.dralalix.bigmama;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ProgressBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = Screens.StoppingWebView.class)
public class WebTabsTest {
	@Test
	public void newsAndMovieTabsLoadTheirUrls() throws Exception {
		Activity news = Screens.tab(1);
		assertTrue(news instanceof NewsActivity);
		assertEquals(news.getString(R.string.news_url), shadowOf(Screens.webView(news)).getLastLoadedUrl());

		Activity movie = Screens.tab(3);
		assertTrue(movie instanceof MovieActivity);
		assertEquals(movie.getResources().getStringArray(R.array.movie_urls)[0],
				shadowOf(Screens.webView(movie)).getLastLoadedUrl());
	}

	@Test
	public void backAndForwardFollowWebHistory() throws Exception {
		// Tabs 1 and 3 are News and Movie; both must behave the same.
		for (int tab : new int[] {1, 3}) {
			Activity screen = Screens.tab(tab);
			WebView web = Screens.webView(screen);
			Button back = (Button) screen.findViewById(R.id.back_button);
			Button forward = (Button) screen.findViewById(R.id.forward_button);

			// With empty history the back button is disabled and drawn at alpha 128 of 255.
			shadowOf(web).getWebViewClient().onPageFinished(web, "https://www.example.com/a");
			assertFalse(back.isEnabled());
			assertEquals(128, back.getBackground().getAlpha());

			// Two history entries with b current make back possible and forward not.
			shadowOf(web).pushEntryToHistory("https://www.example.com/a");
			shadowOf(web).pushEntryToHistory("https://www.example.com/b");
			shadowOf(web).getWebViewClient().onPageFinished(web, "https://www.example.com/b");
			assertTrue(back.isEnabled());
			assertFalse(forward.isEnabled());

			// The back key is consumed and turned into exactly one goBack; the page finish for a
			// is then reported by hand so the buttons refresh.
			assertTrue(screen.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
			assertEquals(1, shadowOf(web).getGoBackInvocations());
			shadowOf(web).getWebViewClient().onPageFinished(web, "https://www.example.com/a");
			assertTrue(forward.isEnabled());
			// An enabled button is drawn at full alpha 255.
			assertEquals(255, forward.getBackground().getAlpha());

			// Each button click is one goForward or goBack; the back count reaches 2 together with
			// the earlier key press.
			forward.performClick();
			assertEquals(1, shadowOf(web).getGoForwardInvocations());
			back.performClick();
			assertEquals(2, shadowOf(web).getGoBackInvocations());
		}
	}

	@Test
	public void reloadButtonStopsWhileLoadingAndReloadsAfter() throws Exception {
		Activity news = Screens.tab(1);
		WebView web = Screens.webView(news);
		ShadowWebView host = shadowOf(web);
		Button reload = (Button) news.findViewById(R.id.reload_button);
		ProgressBar bar = (ProgressBar) news.findViewById(R.id.progress_bar);

		// A page start swaps the reload background to btn_stop and shows the progress bar.
		host.getWebViewClient().onPageStarted(web, "https://www.example.com/a", null);
		assertEquals(R.drawable.btn_stop, shadowOf(reload.getBackground()).getCreatedFromResId());
		assertEquals(View.VISIBLE, bar.getVisibility());
		// Chrome progress goes straight to the bar; 40 gives progress 40.
		host.getWebChromeClient().onProgressChanged(web, 40);
		assertEquals(40, bar.getProgress());
		// While loading, a click stops the page: one stopLoading and no reload.
		reload.performClick();
		assertEquals(1, Screens.StoppingWebView.stops(web));
		assertEquals(0, host.getReloadInvocations());

		// After the finish the button shows btn_reload and the bar is GONE.
		host.getWebViewClient().onPageFinished(web, "https://www.example.com/a");
		assertEquals(R.drawable.btn_reload, shadowOf(reload.getBackground()).getCreatedFromResId());
		assertEquals(View.GONE, bar.getVisibility());
		// A click now reloads without stopping, so the stop count stays at 1.
		reload.performClick();
		assertEquals(1, host.getReloadInvocations());
		assertEquals(1, Screens.StoppingWebView.stops(web));
	}

	@Test
	public void onlyUrlsStartingWithAnExternalEntryOpenOutside() throws Exception {
		Activity news = Screens.tab(1);
		WebView web = Screens.webView(news);
		Button reload = (Button) news.findViewById(R.id.reload_button);

		// A URL beginning with mailto: opens outside: an ACTION_VIEW Intent carrying the URL as
		// data, one stopLoading, and the button left as reload.
		shadowOf(web).getWebViewClient().onPageStarted(web, "mailto:info@example.com", null);
		Intent outside = shadowOf(news).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, outside.getAction());
		assertEquals(Uri.parse("mailto:info@example.com"), outside.getData());
		assertEquals(1, Screens.StoppingWebView.stops(web));
		assertEquals(R.drawable.btn_reload, shadowOf(reload.getBackground()).getCreatedFromResId());

		// Only the start of the URL counts: nothing is started, no extra stop, and the stop button
		// shows because the page loads.
		shadowOf(web).getWebViewClient().onPageStarted(web, "https://www.example.com/?to=mailto:info@example.com", null);
		assertNull(shadowOf(news).getNextStartedActivity());
		assertEquals(1, Screens.StoppingWebView.stops(web));
		assertEquals(R.drawable.btn_stop, shadowOf(reload.getBackground()).getCreatedFromResId());
	}
}
