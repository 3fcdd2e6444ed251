package net.dralalix.bigmama;

public class NewsActivity extends BaseWebActivity {
    // The menu has a fixed order (0: Home, 1: News, 2: Music, 3: Movie, 4: More)
	@Override
    int getTabIndex() {
        return 1;
    }   
    
	/**
	 * The News URL is a fixed string resource; it is not read from GreenApplication.
	 */
	@Override
	String getUrl() {
		return getString(R.string.news_url);
	}
}
