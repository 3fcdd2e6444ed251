/*
 * Home screen for tab 0. setContentView must come before initTabs, because initTabs looks up the
 * tab views in this layout.
 */
package net.dralalix.bigmama;

import android.os.Bundle;

public class HomeActivity extends GreenBaseActivity {	
	@Override
	int getTabIndex() { return 0; }
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // Set Screen 
        setContentView(R.layout.home);
        
        initTabs();
        
        updateLanguage();
	}
	
	void updateLanguage() {
	}
}
