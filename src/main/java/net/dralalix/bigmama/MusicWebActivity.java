package net.dralalix.bigmama;

import android.os.Bundle;

public class MusicWebActivity extends BaseWebActivity {
	/**
	 * This URL was stored by MusicActivity or ImageAdapter right before starting this activity.
	 */
	@Override
	String getUrl() {
		return ((GreenApplication)getApplication()).getMusicUrl();
	}
	@Override
    int getTabIndex() {
        return 2;	// The menu has a fixed order (0: Home, 1: News, 2: Music, 3: Movie, 4: More)
    }

	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
