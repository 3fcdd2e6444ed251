/*
 * Supplies BaseWebActivity with tab index 4 and with a page URL read from the application-wide
 * GreenApplication state.
 */
package net.dralalix.bigmama;

public class MoreWebActivity extends BaseWebActivity {
	/**
	 * This URL was stored by MoreActivity right before starting this activity.
	 */
	@Override
	String getUrl() {
		return ((GreenApplication)getApplication()).getMoreUrl();
	}
	@Override
    int getTabIndex() {
        return 4;	// The menu has a fixed order (0: Home, 1: News, 2: Music, 3: Movie, 4: More)
    }
}
