/*
 * Screen for picking an effect. onCreate chooses the male or female layout from
 * ScannerApplication.viewMode, then wires eight effect images to eight separate listener classes.
 * selectEffect stores the chosen id in ScannerApplication.effectId and opens CameraAct. A native
 * ad loads when online and is collapsed to zero height when offline. onPause, onResume and
 * onDestroy forward to that native view.
 */
package com.quavivan.xrayremoveclothes.xrayscannersimulator.xraybodyscanner;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.NativeExpressAdView;

public class Select_View extends Activity
{
  private NativeExpressAdView nativeAdView;
  ImageView effectImage1;
  ImageView effectImage2;
  ImageView effectImage3;
  ImageView effectImage4;
  ImageView effectImage5;
  ImageView effectImage6;
  ImageView effectImage7;
  ImageView effectImage8;
  
  
  /**
   * effectId is static and set before CameraAct starts, so CameraAct sees the latest tap.
   */
  public void selectEffect(int id)
  {
    ScannerApplication.effectId = id;
    // This screen does not finish, so pressing back in CameraAct returns here.
    startActivity(new Intent(this, CameraAct.class));
  }
  
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    // Only viewMode 1 gives the male layout; any other value gives the female one. The lookups
    // below are shared, so both layouts must contain the native_medium and imgEffect_1 to
    // imgEffect_8 IDs.
    if (ScannerApplication.viewMode == 1) {
      setContentView(R.layout.male_view);
    } else {
      setContentView(R.layout.female_view);
    }
    // Any exception while setting up the ad is swallowed, so the effect images below are still
    // wired.
    try
    {
      if (ScannerApplication.isNetworkAvailable(getApplicationContext()))
      {
        nativeAdView = ((NativeExpressAdView)findViewById(R.id.native_medium));
        AdRequest request = new AdRequest.Builder().tagForChildDirectedTreatment(true).build();
        nativeAdView.loadAd(request);
      }
      else
      {
        nativeAdView = ((NativeExpressAdView)findViewById(R.id.native_medium));
        nativeAdView.getLayoutParams().height = 0;
      }
    }
    catch (Exception e) {}
    // Each lookup must find its view in whichever layout was set. A missing ID gives null, and the
    // matching setOnClickListener below then throws.
    this.effectImage1 = ((ImageView)findViewById(R.id.imgEffect_1));
    
    this.effectImage2 = ((ImageView)findViewById(R.id.imgEffect_2));
    
    this.effectImage3 = ((ImageView)findViewById(R.id.imgEffect_3));
    
    this.effectImage4 = ((ImageView)findViewById(R.id.imgEffect_4));
    
    this.effectImage5 = ((ImageView)findViewById(R.id.imgEffect_5));
    
    this.effectImage6 = ((ImageView)findViewById(R.id.imgEffect_6));
    
    this.effectImage7 = ((ImageView)findViewById(R.id.imgEffect_7));
    
    this.effectImage8 = ((ImageView)findViewById(R.id.imgEffect_8));
    
    this.effectImage1.setOnClickListener(new SelectViewFirstClickListener(this));
    
    this.effectImage2.setOnClickListener(new SelectViewSecondClickListener(this));
    
    this.effectImage3.setOnClickListener(new SelectItem3Listener(this));
    
    this.effectImage4.setOnClickListener(new SelectItem4Listener(this));
    
    this.effectImage5.setOnClickListener(new SelectItem5Listener(this));
    
    this.effectImage6.setOnClickListener(new SelectItem6Listener(this));
    
    this.effectImage7.setOnClickListener(new SelectItem7Listener(this));
    
    this.effectImage8.setOnClickListener(new SelectItem8Listener(this));
  }
  
  public void onDestroy()
  {
    // The native view is released before the activity itself is torn down.
    if (nativeAdView != null) {
      nativeAdView.destroy();
    }
    super.onDestroy();
  }
  
  public void onPause()
  {
    if (nativeAdView != null) {
      nativeAdView.pause();
    }
    super.onPause();
  }
  
  public void onResume()
  {
    super.onResume();
    if (nativeAdView != null) {
      nativeAdView.resume();
    }
  }
}
