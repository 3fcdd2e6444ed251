/*
 * Application object that lives as long as the process and holds state passed between screens.
 * This includes the last news, music and more URLs, saved top positions for the music and more
 * lists, the selected photo position, and whether the photo page shows. Activities reach it by
 * casting getApplication(). Tab clicks in GreenBaseActivity zero the list positions and set
 * showPhotoPage to true. Back navigation clears the music and more URLs to empty strings. Until
 * set, the fields hold null, 0 and false.
 */
package net.dralalix.bigmama;

import android.app.Application;

public class GreenApplication extends Application {
	private String newsurl;
	private String musicurl;
	
	private String moreurl;
	
	// The top position of list page
	private int musicTopPos;
	private int musicTopPosY;

	private int moreTopPos;
	private int moreTopPosY;
	
	// Selected photo position
	private int photoPos;
	
	// Show photo page or not
	private boolean showPhotoPage;
			
	public void setNewsUrl(String url) {
		newsurl = url;
	}
	
	public String getNewsUrl() {
		return newsurl;
	}
	
	public void setMusicUrl(String url) {
		musicurl = url;
	}
	
	public String getMusicUrl() {
		return musicurl;
	}
	
	public void setMoreUrl(String url) {
		moreurl = url;
	}
	public String getMoreUrl() {
		return moreurl;
	}
	
	public void setMusicTopPos(int position) {
		musicTopPos = position;
	}
	
	public int getMusicTopPos() {
		return musicTopPos;
	}
	
	public void setMusicTopPosY(int position) {
		musicTopPosY = position;
	}
	
	public int getMusicTopPosY() {
		return musicTopPosY;
	}
	
	public void setPhotoPos(int position) {
		photoPos = position;
	}

	public int getPhotoPos() {
		return photoPos;
	}
	
	// Show photo page or not
	public void setShowPhotoPage(boolean show) {
		showPhotoPage = show;
	}
	
	public boolean getShowPhotoPage() {
		return showPhotoPage;
	}
	
	public void setMoreTopPos(int position) {
		moreTopPos = position;
	}
	
	public int getMoreTopPos() {
		return moreTopPos;
	}
	
	public void setMoreTopPosY(int position) {
		moreTopPosY = position;
	}
	
	public int getMoreTopPosY() {
		return moreTopPosY;
	}
	
	@Override
	public void onCreate() {
		super.onCreate();
		
		// Application.onCreate runs once per process, before any activity's onCreate.
		loadIni();
	}
	
	public void saveIni(){
	}
	
	public void loadIni() {
	}
}
