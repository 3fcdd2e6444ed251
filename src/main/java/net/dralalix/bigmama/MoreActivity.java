/*
 * Shows a text-only list of the more_names array under a MORE header, as tab 4. Tapping a row
 * saves the list's scroll position and the matching more_urls entry in GreenApplication. It then
 * starts AboutActivity for the last row, or MoreWebActivity for any other row, and finishes
 * itself. On the next creation, setSelectionFromTop restores the saved position. The two arrays
 * are paired by index, so more_urls needs at least as many entries as more_names.
 */
package net.dralalix.bigmama;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

public class MoreActivity extends GreenBaseActivity {
    // The menu has a fixed order (0: Home, 1: News, 2: Music, 3: Movie, 4: More)
	@Override
    int getTabIndex() {
        return 4;
    }
    
	private Context context;
	private ItemListAdapter listAdapter;
	private ListView listView;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
    	setContentView(R.layout.list);
    	
		// Initialize the tabs
		initTabs();

		final TextView title = (TextView) findViewById(R.id.header_title);
		title.setText("MORE");

		// The adapter builds its TextViews from this context, so it is set before setAdapter lets
		// the list ask for rows.
		context = getApplicationContext();
		
		listAdapter = new ItemListAdapter();
		
		listView = (ListView) findViewById(R.id.common_list);
		ColorDrawable dividerColor = new ColorDrawable(Defines.LIST_DIVIDER_COLOR);
		listView.setDivider(dividerColor);
		listView.setDividerHeight(Defines.LIST_DIVIDER_HEIGHT);
		listView.setBackgroundColor(Defines.LIST_BACKGROUND_COLOR);
		listView.setAdapter(listAdapter);
		
		// Restore the listview's state.
		listView.setSelectionFromTop(((GreenApplication)getApplication()).getMoreTopPos(), ((GreenApplication)getApplication()).getMoreTopPosY());
		
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
	            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
	            	String names[] = getResources().getStringArray(R.array.more_names);
	            	String urls[] = getResources().getStringArray(R.array.more_urls);
	            	
	            	// The url is taken by the same index as the name, so a more_urls array shorter
	            	// than more_names would fail here.
	            	String url = urls[position];

					// Save the listview's state.
                    ((GreenApplication)getApplication()).setMoreTopPos(listView.getFirstVisiblePosition());
                    ((GreenApplication)getApplication()).setMoreTopPosY(listView.getChildAt(0).getTop());
	    			
	    			((GreenApplication)getApplication()).setMoreUrl(url);
	    			
	    			Intent i;
	    			
	                // Only the last name opens AboutActivity. For example, with five names,
	                // position 4 goes to About and positions 0 to 3 go to the web page.
	                if (position == (names.length-1)) {	                    
	                    i = new Intent(MoreActivity.this, AboutActivity.class);
	                } else {
	                    i = new Intent(MoreActivity.this, MoreWebActivity.class);
	                }
	                
                    startActivity(i);

	    			// Finishing means the list is rebuilt by a new onCreate, which is why the
	    			// position was saved above.
	    			finish();	    			
	            }
	        }
		);
	}
	
    @Override
	protected void onDestroy() {
		super.onDestroy();
	}	
	
	@Override
	protected void onResume() {
		super.onResume();
	}
	
	@Override
	protected void onPause() {
		super.onPause();
	}
	
	
	/**
	 * Creates plain TextViews in code instead of inflating a layout. getItem and getItemId both
	 * return the position itself.
	 */
	private class ItemListAdapter extends BaseAdapter implements ListAdapter {
		/**
		 * Read once when the adapter is created, through the enclosing activity's resources.
		 */
		String names[] = getResources().getStringArray(R.array.more_names);
		
		public ItemListAdapter() {
			super();
		}
		
		@Override
		public int getCount() {
			return names.length;
		}
		@Override
		public Object getItem(int position) {
			return position;
		}
		@Override
		public long getItemId(int position) {
			return position;
		}
		@Override
		public View getView(int position, View view, ViewGroup parent) {
			TextView textView;
			
			if(view == null){
				// No reusable view is passed, so we create a new view.
				
				textView = new TextView(context);
				
				view = textView;				
				
				textView.setTextColor(Defines.LIST_TEXT_COLOR);
				textView.setTextSize(Defines.LIST_TEXT_SIZE);
				textView.setTypeface(Typeface.DEFAULT_BOLD);
				textView.setPadding(15, 5, 15, 5);
				// Two fixed lines give every row the same height, whatever the name's length.
				textView.setLines(2);
				textView.setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
				
				// The tag holds the TextView itself, so a recycled view is cast back from its tag.
				view.setTag(textView);
			} else {
				// A reusable view is passed, so we just change the listview item's appearance.
				
				textView = (TextView) view.getTag();
			}
			
			textView.setText(names[position]);		
			
			return view;
		}
	}
}
