/*
 * Builds the launcher activity from the package's launch Intent and prints the app name, the
 * started screen's class and each tab label, marking the selected ones.
 */
package net.dralalix.bigmama;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app in its host, Robolectric, as a phone's launcher would, and prints the screen.
 * Not a test: run it by name (see README).
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
	@Test
	public void start() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		// The launch Intent comes from the package manager, so the screen built is whatever
		// activity the manifest declares as the launcher entry.
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Activity screen = Robolectric.buildActivity(
				Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
		System.out.println(app.getString(R.string.app_name) + " started: " + screen.getClass().getSimpleName());
		// Casts to GreenBaseActivity; each LAYOUTS id is a tab ViewGroup whose second child is its
		// TextView label.
		for (int id : ((GreenBaseActivity) screen).LAYOUTS) {
			ViewGroup tab = (ViewGroup) screen.findViewById(id);
			System.out.println("  " + ((TextView) tab.getChildAt(1)).getText() + (tab.isSelected() ? "  <- selected" : ""));
		}
	}
}
