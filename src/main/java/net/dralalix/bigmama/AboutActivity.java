/*
 * Shows the About screen as tab 4. Three text views are filled from string resources and given the
 * shared size and color from Defines. The on-screen back button and the hardware Back key both run
 * goBack, which clears the More URL held in GreenApplication and opens MoreActivity in place of
 * this screen.
 */
package net.dralalix.bigmama;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public class AboutActivity extends GreenBaseActivity {	
	@Override
	int getTabIndex() { return 4; }
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // Set Screen 
        setContentView(R.layout.about);
        
        // initTabs looks up the tab views by id, so it only works after setContentView has put the
        // about layout in place.
        initTabs();
        
		TextView comment1Text = (TextView)findViewById(R.id.comment1_text);
		comment1Text.setText(getString(R.string.about_comment1));
		comment1Text.setTextSize(Defines.ABOUT_TEXT_SIZE);
		comment1Text.setTextColor(Defines.ABOUT_TEXT_COLOR);

		TextView comment2Text = (TextView)findViewById(R.id.comment2_text);
		comment2Text.setText(getString(R.string.about_comment2));
		comment2Text.setTextSize(Defines.ABOUT_TEXT_SIZE);
		comment2Text.setTextColor(Defines.ABOUT_TEXT_COLOR);

		TextView comment3Text = (TextView)findViewById(R.id.comment3_text);
		comment3Text.setText(getString(R.string.about_comment3));
		comment3Text.setTextSize(Defines.ABOUT_TEXT_SIZE);
		comment3Text.setTextColor(Defines.ABOUT_TEXT_COLOR);
        
        Button backButton = (Button)findViewById(R.id.back_button);
        backButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				goBack();
			}
		});
         
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// goBack always returns true, so Back is consumed here and never reaches the default
			// handler.
			if (goBack()) return true;
		} 

		return super.onKeyDown(keyCode, event);       
	}
	
	/**
	 * finish removes this screen from the back stack, so pressing Back in MoreActivity does not
	 * return to About.
	 */
	private boolean goBack() {	
		((GreenApplication)getApplication()).setMoreUrl("");

		// Jump out from this activity  
		Intent newIntent = new Intent(this, MoreActivity.class);  
		startActivity(newIntent);
		finish();

		return true;
	}	
}
