/*
 * Binds BindData records to the rows of a list, inflating custom_list_item only for a new row and
 * keeping its child views in a ViewHolder stored as the row's tag. Each bind fills the texts,
 * applies the sizes and colors from Defines, hides every view whose string is empty or whose image
 * id is 0, and wires the three link buttons. A link click stores the list's scroll position and
 * that link in GreenApplication, starts MusicWebActivity and finishes the current screen. The
 * context passed in must therefore be a MusicActivity. Rows are enabled or disabled per item
 * through isEnabled.
 */
package net.dralalix.bigmama;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

public class ImageAdapter extends ArrayAdapter<BindData> {
	
	private LayoutInflater inflater;
	
	/**
	 * Kept for the click listeners, which cast it to MusicActivity to read the scroll position and
	 * to Activity to finish it, and which use it to start MusicWebActivity.
	 */
	private Context context;
	
	
	public ImageAdapter(Context context, List<BindData> objects) {
		// The resource id 0 is never used to build rows, because getView below inflates
		// custom_list_item itself.
		super(context, 0, objects);
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.context = context;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final ViewHolder holder;
	
		// Only a fresh row inflates the layout and looks up its eleven child views. A recycled row
		// gets them back from its tag, so the findViewById calls run once per row view.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.custom_list_item, parent, false);
			holder = new ViewHolder();
			
			holder.itemNameTxt = (TextView) convertView.findViewById(R.id.item_name_txt);
			holder.itemReleasedayTxt = (TextView) convertView.findViewById(R.id.item_releaseday_txt);
			holder.itemCompanyTxt = (TextView) convertView.findViewById(R.id.item_company_txt);
			holder.itemComment1Txt = (TextView) convertView.findViewById(R.id.item_comment1_txt);
			holder.itemComment2Txt = (TextView) convertView.findViewById(R.id.item_comment2_txt);
			holder.itemComment3Txt = (TextView) convertView.findViewById(R.id.item_comment3_txt);
			holder.itemLink1Btn = (Button) convertView.findViewById(R.id.item_link1_btn);
			holder.itemLink2Btn = (Button) convertView.findViewById(R.id.item_link2_btn);
			holder.itemLink3Btn = (Button) convertView.findViewById(R.id.item_link3_btn);
			holder.itemThumImg = (ImageView) convertView.findViewById(R.id.item_thum_img);
			holder.itemBgImg = (ImageView) convertView.findViewById(R.id.item_bg_img);
			
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// The item is fetched after the holder is ready, and it is fetched on every call, because
		// a recycled row may have shown another item before.
		final BindData data = getItem(position);
		
		holder.itemNameTxt.setText(data.name);
		holder.itemReleasedayTxt.setText(data.releaseday);
		holder.itemCompanyTxt.setText(data.company);
		holder.itemComment1Txt.setText(data.comment1);
		holder.itemComment2Txt.setText(data.comment2);
		holder.itemComment3Txt.setText(data.comment3);
		
		// Sizes and colors are applied on every bind, so recycled rows carry the same styling as
		// fresh ones.
		holder.itemNameTxt.setTextSize(Defines.ITEM_NAME_TEXT_SIZE);
		holder.itemReleasedayTxt.setTextSize(Defines.ITEM_RELEASEDAY_TEXT_SIZE);
		holder.itemCompanyTxt.setTextSize(Defines.ITEM_COMPANY_TEXT_SIZE);
		holder.itemComment1Txt.setTextSize(Defines.ITEM_COMMENT1_TEXT_SIZE);
		holder.itemComment2Txt.setTextSize(Defines.ITEM_COMMENT2_TEXT_SIZE);
		holder.itemComment3Txt.setTextSize(Defines.ITEM_COMMENT3_TEXT_SIZE);
		
		holder.itemNameTxt.setTextColor(Defines.ITEM_NAME_TEXT_COLOR);
		holder.itemReleasedayTxt.setTextColor(Defines.ITEM_RELEASEDAY_TEXT_COLOR);
		holder.itemCompanyTxt.setTextColor(Defines.ITEM_COMPANY_TEXT_COLOR);
		holder.itemComment1Txt.setTextColor(Defines.ITEM_COMMENT1_TEXT_COLOR);
		holder.itemComment2Txt.setTextColor(Defines.ITEM_COMMENT2_TEXT_COLOR);
		holder.itemComment3Txt.setTextColor(Defines.ITEM_COMMENT3_TEXT_COLOR);
		
		
		
		// An id of 0 marks a missing image, and such views are hidden further down.
		holder.itemThumImg.setImageResource(data.thumImg);	
		holder.itemBgImg.setImageResource(data.bgImg);

		// An empty string hides its view with GONE, so the view takes no space.
		// The strings must be non-null, since length() is called on each one.
		if(data.name.length()>0){
			holder.itemNameTxt.setVisibility(View.VISIBLE);
		}else{
			holder.itemNameTxt.setVisibility(View.GONE);
		}
		
		if(data.releaseday.length()>0){
			holder.itemReleasedayTxt.setVisibility(View.VISIBLE);
		}else{
			holder.itemReleasedayTxt.setVisibility(View.GONE);
		}
		
		if(data.company.length()>0){
			holder.itemCompanyTxt.setVisibility(View.VISIBLE);
		}else{
			holder.itemCompanyTxt.setVisibility(View.GONE);
		}
		
		if(data.comment1.length()>0){
			holder.itemComment1Txt.setVisibility(View.VISIBLE);
		}else{
			holder.itemComment1Txt.setVisibility(View.GONE);
		}

		if(data.comment2.length()>0){
			holder.itemComment2Txt.setVisibility(View.VISIBLE);
		}else{
			holder.itemComment2Txt.setVisibility(View.GONE);
		}
		
		if(data.comment3.length()>0){
			holder.itemComment3Txt.setVisibility(View.VISIBLE);
		}else{
			holder.itemComment3Txt.setVisibility(View.GONE);
		}
		
		// Both branches set the visibility each time, because a recycled row may still carry GONE
		// or VISIBLE from its previous item.
		if(data.link1.length()>0){
			holder.itemLink1Btn.setVisibility(View.VISIBLE);
		}else{
			holder.itemLink1Btn.setVisibility(View.GONE);
		}
		
		if(data.link2.length()>0){
			holder.itemLink2Btn.setVisibility(View.VISIBLE);
		}else{
			holder.itemLink2Btn.setVisibility(View.GONE);
		}
		
		if(data.link3.length()>0){
			holder.itemLink3Btn.setVisibility(View.VISIBLE);
		}else{
			holder.itemLink3Btn.setVisibility(View.GONE);
		}
		
		// An image view is hidden when its id is 0, the default that MusicActivity passes to
		// getResourceId for an entry with no image.
		if(data.thumImg!=0){
			holder.itemThumImg.setVisibility(View.VISIBLE);
		}else{
			holder.itemThumImg.setVisibility(View.GONE);
		}
		
		if(data.bgImg!=0){
			holder.itemBgImg.setVisibility(View.VISIBLE);
		}else{
			holder.itemBgImg.setVisibility(View.GONE);
		}
		
		
		// A new listener replaces the old one on every bind, so a recycled button opens the link
		// of the item shown now. The final data captured here is that item.
		holder.itemLink1Btn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				((GreenApplication)context.getApplicationContext()).setMusicTopPos(((MusicActivity) context).getListTopPos());				
				((GreenApplication)context.getApplicationContext()).setMusicTopPosY(((MusicActivity) context).getListTopPosY());
				((GreenApplication)context.getApplicationContext()).setMusicUrl(data.link1);
				
				// The position is saved before finishing, so the next MusicActivity.onCreate can
				// restore it with setSelectionFromTop.
				Intent i = new Intent(context,MusicWebActivity.class);
				context.startActivity(i);
				((Activity)context).finish();
			}
		});
		
		// The same steps as the first button, but with link2.
		holder.itemLink2Btn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				((GreenApplication)context.getApplicationContext()).setMusicTopPos(((MusicActivity) context).getListTopPos());				
				((GreenApplication)context.getApplicationContext()).setMusicTopPosY(((MusicActivity) context).getListTopPosY());
				((GreenApplication)context.getApplicationContext()).setMusicUrl(data.link2);
				
				Intent i = new Intent(context,MusicWebActivity.class);
				context.startActivity(i);
				((Activity)context).finish();
			}
		});
		
		// The same steps as the first button, but with link3.
		holder.itemLink3Btn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				((GreenApplication)context.getApplicationContext()).setMusicTopPos(((MusicActivity) context).getListTopPos());				
				((GreenApplication)context.getApplicationContext()).setMusicTopPosY(((MusicActivity) context).getListTopPosY());
				((GreenApplication)context.getApplicationContext()).setMusicUrl(data.link3);
				
				Intent i = new Intent(context,MusicWebActivity.class);
				context.startActivity(i);
				((Activity)context).finish();				
			}
		});
		
		// Makes the row view reflect the item's isEnabled flag.
		convertView.setEnabled(isEnabled(position));

		return convertView;
	}

	/**
	 * A row whose BindData has isEnabled false is not clickable in the ListView. MusicActivity
	 * sets this flag only when the item's url is non-empty.
	 */
	@Override
	public boolean isEnabled(int position) {
		return getItem(position).isEnabled;
	}	
}
