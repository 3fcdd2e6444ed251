/*
 * Abstract base for the five tab screens. onCreate hides the title bar and sets the window
 * animation. initTabs wires the tab row so each tab opens its activity. The five parallel arrays
 * share one index: position i gives tab i's layout id, icon view id, normal and selected icon, and
 * activity class. getTabIndex picks which position is drawn as selected. Subclasses must call
 * setContentView with a layout holding all five tab ids before initTabs, or findViewById returns
 * null.
 */
package net.dralalix.bigmama;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;

public abstract class GreenBaseActivity extends BaseActivity {
	/**
	 * Must return 0 to 4 to match a position in CLASSES; BaseWebActivity also uses it to decide
	 * Back behavior.
	 */
	abstract int getTabIndex();
	
	final int[] ICONS = 
	                      {R.id.tab_image_0,
	                       R.id.tab_image_1,
	                       R.id.tab_image_2,
	                       R.id.tab_image_3,
	                       R.id.tab_image_4};
	
	final int[] ICON_IMAGES = 
						  {R.drawable.icon_home_9patch,
	                       R.drawable.icon_news_9patch,
	                       R.drawable.icon_music_9patch,
	                       R.drawable.icon_movie_9patch,
	                       R.drawable.icon_more_9patch};
	
	final int[] ICON_IMAGES_SELECTED =
	                      {R.drawable.icon_home_ov_9patch,
	                       R.drawable.icon_news_ov_9patch,
	                       R.drawable.icon_music_ov_9patch,
	                       R.drawable.icon_movie_ov_9patch,
	                       R.drawable.icon_more_ov_9patch};

	final int[] LAYOUTS = 
	                      {R.id.tab_layout_0,
	                       R.id.tab_layout_1,
	                       R.id.tab_layout_2,
	                       R.id.tab_layout_3,
	                       R.id.tab_layout_4};
	
	/**
	 * The loop in initTabs takes its length from this array, so the other four arrays need at
	 * least as many entries.
	 */
	final Class<?>[] CLASSES =  {HomeActivity.class,
			                     NewsActivity.class,
			                     MusicActivity.class,
			                     MovieActivity.class,
			                     MoreActivity.class};

	void initTabs() {
		for (int i = 0; i < CLASSES.length; i++) {
			// The anonymous listener can only capture a final local, so the loop variable is
			// copied here.
			final int index = i;

			LinearLayout tabLayout = (LinearLayout) findViewById(LAYOUTS[i]);
			ImageView iconImageView = (ImageView)findViewById(ICONS[i]);

			// Example: AboutActivity returns 4, so tab 4 is marked selected with its highlighted
			// icon and tabs 0 to 3 get their normal icons.
			if (index == getTabIndex()) {
				tabLayout.setSelected(true);
				iconImageView.setImageResource(ICON_IMAGES_SELECTED[i]);
			} else {
				iconImageView.setImageResource(ICON_IMAGES[i]);
			}

			tabLayout.setClickable(true);
			tabLayout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Jump out from this activity      
					// Reset saved list top positions
					((GreenApplication)getApplication()).setMusicTopPos(0);	         				
					((GreenApplication)getApplication()).setMusicTopPosY(0);
					
					((GreenApplication)getApplication()).setMoreTopPos(0);
					((GreenApplication)getApplication()).setMoreTopPosY(0);
					
					// Show photo page or not
					((GreenApplication)getApplication()).setShowPhotoPage(true);
					
					// Clicking the tab that is already selected also starts a fresh copy of it.
					// finish then removes the current screen so tab screens do not pile up on the
					// back stack.
					Intent newIntent = new Intent(GreenBaseActivity.this, CLASSES[index]); 
					startActivity(newIntent);
					finish();
				}
			});
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		 
		// Set Screen 
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		 
		// requestWindowFeature above must run before any setContentView; subclasses call that only
		// after super.onCreate.
		// Animation.Toast is the framework's fade-in / fade-out window animation style.
		getWindow().setWindowAnimations(android.R.style.Animation_Toast);
	}
}
