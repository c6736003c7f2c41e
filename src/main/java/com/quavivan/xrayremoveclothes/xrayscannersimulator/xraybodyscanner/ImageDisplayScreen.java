/*
 * Shows one saved image whose file path arrives as the "imgPath" intent extra. onCreate decodes
 * that file into a bitmap for an ImageView and wires the delete and share buttons to listener
 * classes that receive this activity. It also creates and preloads an interstitial ad for
 * showInterstitial. A native ad view is loaded when the network is up and collapsed to zero height
 * when it is not. onPause, onResume and onDestroy forward to that native view, and onDestroy also
 * recycles the decoded bitmap.
 */
package com.quavivan.xrayremoveclothes.xrayscannersimulator.xraybodyscanner;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.Window;
import android.widget.ImageView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.NativeExpressAdView;

public class ImageDisplayScreen extends Activity
{
  private NativeExpressAdView nativeAdView;
  private InterstitialAd interstitialAd;
  private ImageView shareImageView;
  private ImageView shareDeleteView;
  private ImageView shareButtonView;
  private Bitmap shareBitmap;
  /**
   * Set from the "imgPath" extra by the latest onCreate. Being public and static, it is shared by
   * every instance and stays set after this activity is gone.
   */
  public static String imagePath = null;
  public static String configTag = "htka";
  
  /**
   * Shows the interstitial only once it has finished loading. Otherwise it starts a load, so a
   * later call may find an ad ready.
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
   * Requests a new ad only while none is loaded, so an ad already waiting is not replaced. Every
   * request is tagged for child-directed treatment. This needs interstitialAd to exist, which
   * onCreate ensures.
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
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    setContentView(R.layout.activity_image_display_screen_internet);
    
    interstitialAd = new InterstitialAd(this);
    interstitialAd.setAdUnitId(getString(R.string.ads_interstial));
    // The listener is attached before the first load, so events from that first request reach it.
    interstitialAd.setAdListener(new ImageDisplayAdListener(this));
    loadInterstitial();
    try
    {
      // With a network the native ad is requested; without one its height is set to 0 so it takes
      // no space. Any exception in this block is swallowed, so the image and button setup below
      // still runs.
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
    this.shareImageView = ((ImageView)findViewById(R.id.imageView_shareimage));
    
    this.shareDeleteView = ((ImageView)findViewById(R.id.imageView_share_delete));
    
    this.shareButtonView = ((ImageView)findViewById(R.id.imageView_share_btn));
    
    imagePath = getIntent().getStringExtra("imgPath");
    // decodeFile gives null when the file cannot be decoded, and setImageBitmap then shows
    // nothing.
    this.shareBitmap = BitmapFactory.decodeFile(imagePath);
    
    this.shareImageView.setImageBitmap(this.shareBitmap);
    this.shareImageView.invalidate();
    
    this.shareDeleteView.setOnClickListener(new DeleteDialogListener(this));
    
    this.shareButtonView.setOnClickListener(new ShareButtonListener(this));
  }
  
  protected void onDestroy()
  {
    if (this.shareBitmap != null)
    {
      // Frees the pixel memory. The field is set to null afterwards so the recycled bitmap is not
      // used again.
      this.shareBitmap.recycle();
      this.shareBitmap = null;
    }
    System.gc();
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
