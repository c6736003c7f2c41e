/*
 * Entry screen with a single image whose tap goes to StartHomeListener. It also has a native ad
 * that loads when online and collapses to zero height when offline. onPause, onResume and
 * onDestroy forward to that ad view.
 */
package com.quavivan.xrayremoveclothes.xrayscannersimulator.xraybodyscanner;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.NativeExpressAdView;

public class Start extends Activity
{
  ImageView startImageView;
  private NativeExpressAdView nativeAdView;

  
  /**
   * Replaces the default back behavior: it opens MainAct and finishes this screen, so this screen
   * is not left on the back stack.
   */
  @Override
  public void onBackPressed()
  {
    startActivity(new Intent(this, MainAct.class));
    finish();
  }
  
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.start);
    // Any exception while setting up the ad is swallowed, so the start image is still wired below.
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
    this.startImageView = ((ImageView)findViewById(R.id.start_imageview));
    
    this.startImageView.setOnClickListener(new StartHomeListener(this));
  }
  
  public void onDestroy()
  {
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
