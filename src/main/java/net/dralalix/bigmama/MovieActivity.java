/*
 * Supplies BaseWebActivity with tab index 3 and a URL from a string-array resource; an empty
 * movie_urls array makes getUrl throw.
 */
package net.dralalix.bigmama;

public class MovieActivity extends BaseWebActivity {
    // The menu has a fixed order (0: Home, 1: News, 2: Music, 3: Movie, 4: More)
	@Override
    int getTabIndex() {
        return 3;
    }   
    
	/**
	 * The Movie URL is the first movie_urls entry; it is not read from GreenApplication.
	 */
	@Override
	String getUrl() {
		return getResources().getStringArray(R.array.movie_urls)[0];
	}
}
