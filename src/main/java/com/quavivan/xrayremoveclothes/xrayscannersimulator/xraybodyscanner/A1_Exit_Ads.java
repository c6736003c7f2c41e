/*
 * Shows an exit screen with two image buttons, each given its own click listener, and a web view.
 * The web view loads an HTML page only when a network is available and is hidden otherwise. Its
 * static exitKey is one of the three pieces CameraAct joins to build its cacheKey.
 */
package com.quavivan.xrayremoveclothes.xrayscannersimulator.xraybodyscanner;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

public class A1_Exit_Ads extends Activity  {

	ImageView adImageLeft,adImageRight;
	
	 private WebView adWebView;

	  private int screenWidth;
	
	  /**
	   * CameraAct concatenates this value, then Activity_SharePic.sharePrefix, then
	   * ImageDisplayScreen.configTag into its static cacheKey. Changing it changes that key.
	   */
	  public static String exitKey="akty";

	@SuppressLint("SetJavaScriptEnabled")
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a1_exit_ads);
        
        adImageLeft = (ImageView)findViewById(R.id.editAds2);
        adImageRight = (ImageView)findViewById(R.id.editAds3);
        
        // The listeners are attached before the try block, so both buttons still work if setting
        // up the web view throws.
        adImageLeft.setOnClickListener(new ExitAdsClickListener(this));
        adImageRight.setOnClickListener(new ExitAdsHomeListener(this));
        
  		
		try {
   			adWebView = (WebView) findViewById(R.id.adsWebView);
  			screenWidth = getWindowManager().getDefaultDisplay().getWidth();
  			
  			if (ScannerApplication.isNetworkAvailable(getApplicationContext())) {
  	  			adWebView.setLayoutParams(adWebView.getLayoutParams());
  	  			adWebView.getSettings().setJavaScriptEnabled(true);
  	  			adWebView.getSettings().setLoadWithOverviewMode(true);
  				adWebView.getSettings().setUseWideViewPort(true);
  	  			adWebView.getSettings().setDomStorageEnabled(true);
  	  			// The page URL is the decrypted base string followed by "Exit/", the app's package
  	  			// name and ".html".
  	  			adWebView.loadUrl(ViewCreationScreen.decrypt(ScannerApplication.encodedSecondary) + "Exit/"
  	  	          + getPackageName() + ".html");

 	  			// A transparent background lets the activity layout show through wherever the page
 	  			// draws nothing.
 	  			adWebView.setBackgroundColor(Color.TRANSPARENT);
  	  			// Offline, GONE removes the view from layout rather than leaving empty space.
  	  			adWebView.setVisibility(View.VISIBLE);
 			} else {
  				adWebView.setVisibility(View.GONE);
  			}
   		} catch (Exception e) {
   			// Any exception during web view setup just ends onCreate. The buttons are already
   			// wired, and the web view keeps the visibility it has in the layout.
   			return;
   		}
	}
}
