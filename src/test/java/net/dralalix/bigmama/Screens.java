/*
 * Test helpers that move between screens as a user would: each screen is built by Robolectric from
 * the Intent its predecessor started, through next, so tests follow the real start and finish
 * calls. StoppingWebView replaces Robolectric's WebView shadow in test classes that name it in
 * their Config.
 */
package net.dralalix.bigmama;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.ListView;

import org.robolectric.Robolectric;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWebView;

/** Starts screens the way Android does, and plays the WebView host for the tests. */
final class Screens {
	/** Creates the screen that {@code from} started last, from the intent it started. */
	static Activity next(Activity from) throws ClassNotFoundException {
		Intent intent = shadowOf(from).getNextStartedActivity();
		// The class comes from the Intent's component name; an Intent without a component, or
		// naming a non-Activity class, makes this throw.
		Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		// setup drives the screen through create, start and resume, so it is fully shown before
		// the test uses it.
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/** Opens the Home screen and taps tab {@code index} of its tab bar. */
	static Activity tab(int index) throws ClassNotFoundException {
		GreenBaseActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		// LAYOUTS holds the tab bar's view ids in menu order, so 0 is Home, 2 Music and 4 More.
		home.findViewById(home.LAYOUTS[index]).performClick();
		return next(home);
	}

	/** Opens tab {@code index}, scrolls its list to {@code position}, taps that row and opens what it starts. */
	static Activity tapScrolledRow(int index, int position) throws ClassNotFoundException {
		Activity screen = tab(index);
		ListView list = list(screen);
		list.setSelection(position);
		// Runs pending main-looper work so the selection takes effect before the tap reads
		// getChildAt(0) and the screen saves its position.
		shadowOf(Looper.getMainLooper()).idle();
		list.performItemClick(list.getChildAt(0), position, position);
		return next(screen);
	}

	static WebView webView(Activity screen) {
		return (WebView) screen.findViewById(R.id.webview);
	}

	static ListView list(Activity screen) {
		return (ListView) screen.findViewById(R.id.common_list);
	}

	/** The host's WebView, which also counts stopLoading calls. */
	@Implements(WebView.class)
	public static class StoppingWebView extends ShadowWebView {
		/**
		 * Count of stopLoading calls on this WebView; the call only increments it.
		 */
		int stops;

		@Implementation
		protected void stopLoading() {
			stops++;
		}

		static int stops(WebView view) {
			// Reads the count from the shadow attached to view, which fails with
			// ClassCastException unless StoppingWebView is the active shadow.
			return ((StoppingWebView) Shadow.extract(view)).stops;
		}
	}
}
