/*
 * Robolectric tests for the tab bar shared by GreenBaseActivity screens. Home is the launch screen
 * with only tab 0 selected and showing its selected icon. Tapping a tab finishes the current
 * screen, starts that tab's activity and resets the saved list positions of both Music and More.
 * finalize decrements the per-class instance count kept in BaseActivity.
 */
package net.dralalix.bigmama;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.ImageView;

import java.lang.reflect.Field;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TabBarTest {
	@Test
	public void launchShowsHomeWithOnlyHomeSelected() {
		Application app = RuntimeEnvironment.getApplication();
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// Home must be the launcher entry, and the screen is built from that same Intent.
		assertEquals(HomeActivity.class.getName(), launch.getComponent().getClassName());
		GreenBaseActivity home = Robolectric.buildActivity(HomeActivity.class, launch).setup().get();

		assertTrue(home.getApplication() instanceof GreenApplication);
		// ICONS, LAYOUTS, ICON_IMAGES and ICON_IMAGES_SELECTED are parallel arrays indexed by tab;
		// only tab 0 may use the selected image.
		for (int i = 0; i < 5; i++) {
			ImageView icon = (ImageView) home.findViewById(home.ICONS[i]);
			assertEquals(i == 0, home.findViewById(home.LAYOUTS[i]).isSelected());
			assertEquals(i == 0 ? home.ICON_IMAGES_SELECTED[i] : home.ICON_IMAGES[i],
					shadowOf(icon.getDrawable()).getCreatedFromResId());
		}
	}

	@Test
	public void tabTapResetsListPositionsAndReplacesTheScreen() {
		GreenBaseActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		GreenApplication app = (GreenApplication) home.getApplication();
		// Nonzero Music and More positions and pixel offsets, so a reset to 0 is visible.
		app.setMusicTopPos(3);
		app.setMusicTopPosY(-20);
		app.setMoreTopPos(2);
		app.setMoreTopPosY(-10);

		// Tapping tab_layout_2 must open MusicActivity and zero the saved positions of both lists,
		// not only Music's.
		home.findViewById(R.id.tab_layout_2).performClick();

		assertEquals(MusicActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
		assertTrue(home.isFinishing());
		assertEquals(0, app.getMusicTopPos());
		assertEquals(0, app.getMusicTopPosY());
		assertEquals(0, app.getMoreTopPos());
		assertEquals(0, app.getMoreTopPosY());
	}

	@Test
	@SuppressWarnings("unchecked")
	public void finalizeCountsTheInstanceDown() throws Exception {
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		// instanceCounts is a private static map keyed by simple class name, read by reflection.
		Field field = BaseActivity.class.getDeclaredField("instanceCounts");
		field.setAccessible(true);
		Map<String, Integer> counts = (Map<String, Integer>) field.get(null);
		int created = counts.get("HomeActivity");

		// Calls finalize directly rather than waiting for garbage collection, so the decrement is
		// certain to happen before the check.
		home.finalize();

		assertEquals(created - 1, (int) counts.get("HomeActivity"));
	}
}
