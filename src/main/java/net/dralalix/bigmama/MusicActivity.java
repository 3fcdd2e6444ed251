/*
 * Builds the music list for tab 2. It reads ten parallel string arrays and two image-id arrays
 * from resources, turns each index into a BindData, and hands the list to ImageAdapter. A row is
 * clickable only when its item_urls entry is non-empty. Like the adapter's link buttons, a click
 * saves the scroll position from getListTopPos and getListTopPosY together with a url in
 * GreenApplication, starts MusicWebActivity and finishes. When this activity is created again,
 * setSelectionFromTop puts the list back where it was.
 */
package net.dralalix.bigmama;

import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class MusicActivity extends GreenBaseActivity {
    // The menu has a fixed order (0: Home, 1: News, 2: Music, 3: Movie, 4: More)
	@Override
    int getTabIndex() {
        return 2;
    }
    
	private ListView listView;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // Every array is read at the index of item_names, so each needs at least as many entries
        // as item_names.
        String[] names = getResources().getStringArray(R.array.item_names);
        String[] releasedays = getResources().getStringArray(R.array.item_releasedays);
        String[] companies = getResources().getStringArray(R.array.item_companies);
        String[] comments1 = getResources().getStringArray(R.array.item_comments1);
        String[] comments2 = getResources().getStringArray(R.array.item_comments2);
        String[] comments3 = getResources().getStringArray(R.array.item_comments3);        
        String[] links1 = getResources().getStringArray(R.array.item_links1);
        String[] links2 = getResources().getStringArray(R.array.item_links2);
        String[] links3 = getResources().getStringArray(R.array.item_links3);
        String[] urls = getResources().getStringArray(R.array.item_urls);

    	// These TypedArrays are released with recycle once the loop has read their ids.
    	TypedArray thumsImages = getResources().obtainTypedArray(R.array.item_thum_imgs);
    	TypedArray bgImages = getResources().obtainTypedArray(R.array.item_bg_imgs);
        
    	
    	setContentView(R.layout.list);
    	
		// Initialize the tabs
		initTabs();
		
    	List<BindData> objects = new ArrayList<BindData>();
    	for (int i = 0; i < names.length; i++) {
    		// getResourceId falls back to 0 where an entry holds no resource, and ImageAdapter
    		// then hides that image. The last argument enables the row only when its url is
    		// non-empty. For example, an empty urls[i] gives isEnabled false, so the row ignores
    		// taps.
    		BindData data = new BindData(
    			names[i],
    			releasedays[i],
    			companies[i],
    			comments1[i],
    			comments2[i],
    			comments3[i],
    			links1[i],
    			links2[i],
    			links3[i],
    			thumsImages.getResourceId(i, 0),
    			bgImages.getResourceId(i, 0),
    			urls[i].length()>0
    		);
    		objects.add(data);
    	}
    	thumsImages.recycle();
    	bgImages.recycle();
		
		final TextView title = (TextView) findViewById(R.id.header_title);
		title.setText("MUSIC");    	
    	
		listView = (ListView) findViewById(R.id.common_list);
		ColorDrawable dividerColor = new ColorDrawable(Defines.LIST_DIVIDER_COLOR);
		listView.setDivider(dividerColor);
		listView.setDividerHeight(Defines.LIST_DIVIDER_HEIGHT);
		listView.setBackgroundColor(Defines.LIST_BACKGROUND_COLOR);
		// The activity itself, not the application context, is passed, because the adapter casts
		// it to MusicActivity and to Activity.
		listView.setAdapter(new ImageAdapter(MusicActivity.this, objects));
		
		// Restore the listview's state.
		listView.setSelectionFromTop(((GreenApplication)getApplication()).getMusicTopPos(), ((GreenApplication)getApplication()).getMusicTopPosY());
		
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
	            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
	            	String[] urls = getResources().getStringArray(R.array.item_urls);
	            	String url = urls[position];
	            	
	                // An empty url means the row has nothing to open, so the click does nothing
	                // and the list stays.
	                if(url.length()>0){
	                	// Save the listview's state.
	                    ((GreenApplication)getApplication()).setMusicTopPos(getListTopPos());
	                    ((GreenApplication)getApplication()).setMusicTopPosY(getListTopPosY());		                    

		    			((GreenApplication)getApplication()).setMusicUrl(url);

		                Intent i = new Intent(MusicActivity.this, MusicWebActivity.class);
		                
	                    startActivity(i);

		    			finish();
	                }
	            }
	        }
		);
	}
	
	/**
	 * The index of the first visible row, saved so that onCreate can restore the list.
	 */
	public int getListTopPos() {
		return listView.getFirstVisiblePosition();
	}
	
	/**
	 * The pixel top of the first visible row. It needs a row laid out, since getChildAt(0) returns
	 * null otherwise, and it is called only from clicks on rows.
	 */
	public int getListTopPosY() {
		return listView.getChildAt(0).getTop();
	}
	
    // When the activity is resuming,
    // a lifecycle callback, called by the Android system, is triggered.
	
	@Override
	protected void onResume() {
		super.onResume();			
	}
	
    // When the activity is pausing,
    // a lifecycle callback, called by the Android system, is triggered.
	
	@Override
	protected void onPause() {
		super.onPause();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}
