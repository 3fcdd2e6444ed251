/*
 * Abstract browsing screen for tabs that show a web page. Subclasses supply the start address
 * through getUrl and their tab through getTabIndex. onCreate sets up a WebView with JavaScript and
 * zoom, and sends any address that begins with an external_urls entry to the system viewer. The
 * loading flag is set by onPageStarted and cleared by onPageFinished. Each time, updateButtons
 * recomputes the back, forward and reload/stop buttons from that flag and the WebView history.
 * Back, from the button or the key, walks the web history first and only then leaves tabs 2 and 4
 * for their list screens.
 */
package net.dralalix.bigmama;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ProgressBar;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public abstract class BaseWebActivity extends GreenBaseActivity {	
	WebView webView;
	Button backButton;
	Button forwardButton;
	Button reloadButton;
	ProgressBar pBar;
	
	/**
	 * True only between onPageStarted and onPageFinished for pages kept in the WebView. The reload
	 * button uses it to choose between stopping and reloading.
	 */
	boolean loading = false;
	
	/**
	 * Becomes true only when the reflective setDomStorageEnabled call below completes without an
	 * exception.
	 */
	boolean domStorageEnabled = false;
	
	/**
	 * Read once, at the end of onCreate, after both clients are attached so the first page already
	 * goes through them.
	 */
	abstract String getUrl();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // Set Screen 
        setContentView(R.layout.web);
        
        initTabs();
                
        // get screen button
        backButton 		= (Button)    findViewById(R.id.back_button);
        forwardButton 	= (Button)    findViewById(R.id.forward_button);
        reloadButton 	= (Button)    findViewById(R.id.reload_button);
        
        // web view and progress bar
        webView 	  = (WebView)     findViewById(R.id.webview);
        pBar 		  = (ProgressBar) findViewById(R.id.progress_bar);

        // Setup WebView 
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        
        // Enable DOM storage via reflection where the platform supports it
        try{
        	Class[]  setDomStorageEnabledSignature = {boolean.class};
        	// getMethod finds the public method by name and its single boolean parameter. If the
        	// platform lacks it, NoSuchMethodException skips the flag assignment and
        	// domStorageEnabled stays false.
        	Method setDomStorageEnabled = webSettings.getClass().getMethod("setDomStorageEnabled", 
        												  setDomStorageEnabledSignature);
        	
        	setDomStorageEnabled.invoke(webSettings, true);
        	
        	domStorageEnabled = true;
         }catch(NoSuchMethodException  e){
        } catch (InvocationTargetException e) {
		} catch (IllegalAccessException e) {
		}
        
        webView.setVerticalScrollbarOverlay(true);
        webView.setInitialScale(1);
        
        // Create WebChromeClient
        webView.setWebChromeClient(new WebChromeClient() {
        	@Override
            public void onProgressChanged(WebView view, int newProgress)  {
        		pBar.setProgress(newProgress);
            }
          });
        
        // Create WebViewClient
        webView.setWebViewClient(new WebViewClient() {
        	
        	@Override
        	public void onPageStarted(WebView view, String url, Bitmap favicon) { 

        		// Go external
        		boolean external = false;
        		// The array is read again on every page start, covering both the first load and
        		// each link followed.
        		String[] externalurls = getResources().getStringArray(R.array.external_urls); 

        		for (int index = 0; index < externalurls.length; index++) {
        			// indexOf == 0 is a prefix test: an entry "X" matches "X/page" but not "Y/X".
        			if (url.indexOf(externalurls[index]) == 0) {
        				// Stop page loading
        				webView.stopLoading();

        				// Go to external WWW
        				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        				external = true;
        				break;
        			}

        		}

        		// For external addresses this block is skipped, so loading stays false, the
        		// progress bar is not shown and super.onPageStarted is not called.
        		if (external == false) {
                    loading = true;
                    
            		updateButtons();
            		
                    pBar.setVisibility(View.VISIBLE);
                    super.onPageStarted(view, url, favicon);
        		}
        	}

        	@Override
        	public void onPageFinished(WebView view, String url) {
            	 loading = false;
            	 
                 updateButtons();
            	 
                 webView.setVisibility(View.VISIBLE);

        		// ProgressBar clamps values above its max to the max, so this fills the bar before
        		// it is hidden.
        		pBar.setProgress(10000);
        		pBar.setVisibility(View.GONE);
        		super.onPageFinished(view, url);
        	}
        });
        
        webView.loadUrl(getUrl());
        
        // set click event
        backButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				goBack();
			}
        });
        
        forwardButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				webView.goForward();
			}
		});
        
        reloadButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// While a page loads, the same button acts as stop, matching the stop icon
				// updateButtons sets when loading is true.
				if(loading) {
					webView.stopLoading();
				} else {
					webView.reload();
				}
			}
		});
	}
	
	void updateButtons() {
		// On home, news and movie tabs the back button follows the web history
        int index = getTabIndex();
		
		// Tabs 0, 1 and 3 (home, news and movie in CLASSES) dim the back button to about half
		// opacity and disable it when there is no history. Tabs 2 and 4 keep it enabled because
		// goBack can still leave to a list screen.
		if(index == 0 || index == 1 || index == 3) {
			backButton.getBackground().setAlpha(webView.canGoBack() ? 255 : 128);
			
			backButton.setEnabled(webView.canGoBack());
			
		} else { // Music, more
			backButton.getBackground().setAlpha(255);
			backButton.setEnabled(true);
		}
		
		forwardButton.getBackground().setAlpha(webView.canGoForward() ? 255 : 128);
		
		forwardButton.setEnabled(webView.canGoForward());
		
		if(loading) {
			reloadButton.setBackgroundResource(R.drawable.btn_stop);
		} else {
			reloadButton.setBackgroundResource(R.drawable.btn_reload);
		}
	}
	
	@Override
	int getTabIndex() { return 0; }

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// goBack returns false only for tabs other than 2 and 4 with no web history. In that
			// case Back falls through to the default handling.
			if (goBack()) return true;
		} 

		return super.onKeyDown(keyCode, event);       
	}
	
	private boolean goBack() {	
		int index = getTabIndex();
		
		// Example: on tab 2 with no history, the music URL is cleared, MusicActivity starts and
		// this screen finishes. On tab 0 with no history, the method returns false.
		if(webView.canGoBack() == false) {
        	if(index == 2) {
        		((GreenApplication)getApplication()).setMusicUrl("");
        		
        		// Jump out from this activity  
				Intent newIntent = new Intent(this, MusicActivity.class);  
				startActivity(newIntent);
				finish();
    			
    			return true;
        	} else if(index == 4) {
        		((GreenApplication)getApplication()).setMoreUrl("");
        		    			
    			// Jump out from this activity  
    			Intent newIntent = new Intent(this, MoreActivity.class);  
    			startActivity(newIntent);
    			finish();
    			
    			return true;
        	}
        } else {
    		webView.goBack();
    		
    		return true;
        }
		
		return false;	
	}
}
