/*
 * Screen for choosing a gender. Two image buttons pass the choice to MaleSelectClickListener and
 * FemaleSelectClickListener, each of which receives this activity. onCreate preloads an
 * interstitial for showInterstitial. It loads a native ad when online and collapses that view to
 * zero height when offline. onPause, onResume and onDestroy forward to the native view whenever it
 * was found.
 */
package com.quavivan.xrayremoveclothes.xrayscannersimulator.xraybodyscanner;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.NativeExpressAdView;

public class SelectGendar extends Activity
{
  ImageView femaleView;
  private NativeExpressAdView nativeAdView;
  private InterstitialAd interstitialAd;
  ImageView maleView;
  
  
  /**
   * Shows the interstitial only once it is loaded; otherwise it starts a load so a later call can
   * show one.
   */
  final void showInterstitial()
  {
    if ((interstitialAd != null) && (interstitialAd.isLoaded())) {
      interstitialAd.show();
    } else {
      loadInterstitial();
    }
  }
  
  /**
   * Skips the request while an ad is already loaded. It relies on onCreate having created
   * interstitialAd.
   */
  final void loadInterstitial()
  {
    if (!interstitialAd.isLoaded())
    {
      AdRequest adRequest = new AdRequest.Builder().tagForChildDirectedTreatment(true).build();
      interstitialAd.loadAd(adRequest);
    }
  }
  
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.select_gender);
    
    interstitialAd = new InterstitialAd(this);
    interstitialAd.setAdUnitId(getString(R.string.ads_interstial));
    // The listener is attached before the first load, so events from that load reach it.
    interstitialAd.setAdListener(new SelectGenderAdListener(this));
    loadInterstitial();
    try
    {
      // An exception while setting up the native ad is swallowed, so the two gender buttons below
      // are still wired.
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
    this.maleView = ((ImageView)findViewById(R.id.imgMale));
    
    this.femaleView = ((ImageView)findViewById(R.id.imgFemale));
    
    this.maleView.setOnClickListener(new MaleSelectClickListener(this));
    
    this.femaleView.setOnClickListener(new FemaleSelectClickListener(this));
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
