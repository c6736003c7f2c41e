/*
 * Home screen of the app. onCreate stores the app name in AppState.folderName and saves the
 * display size and density in static fields, both here and on ScannerApplication. It then preloads
 * an interstitial and either loads a web page into a WebView or hides it, depending on the
 * network. Four image buttons hand off to listener classes that receive this activity. The
 * permission helpers ask for storage or camera access at runtime on API 23 and up, and a denial
 * reported to onRequestPermissionsResult opens a full-screen dialog. Back leads to A1_Exit_Ads
 * when online and to a Yes/No exit prompt when offline.
 */
package com.quavivan.xrayremoveclothes.xrayscannersimulator.xraybodyscanner;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class MainAct extends Activity
{
  ImageView helpView;
  ImageView settingsView;
  ImageView savedItemsView;
  ImageView startView;
  private InterstitialAd interstitialAd;
  /**
   * These start at 480 × 800 and keep those values until onCreate overwrites them with the
   * measured display size.
   */
  public static int screenWidth = 480;
  public static int screenHeight = 800;
  private WebView adsWebView;

  
  /**
   * Builds a full-screen dialog with a transparent background that touches outside it cannot
   * dismiss. Each of its two buttons gets a listener that holds both this activity and the dialog.
   */
  private void showPermissionDialog()
  {
    Dialog dialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    dialog.setContentView(R.layout.permission_dialog);
    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    dialog.setCanceledOnTouchOutside(false);
    Button confirmButton = (Button)dialog.findViewById(R.id.warning_dos);
    Button laterButton = (Button)dialog.findViewById(R.id.warning_later);
    laterButton.setOnClickListener(new DialogDismissClickListener(this, dialog));
    confirmButton.setOnClickListener(new DialogConfirmClickListener(this, dialog));
    dialog.show();
  }
  
  /**
   * Shows the interstitial only once it is loaded; otherwise it starts a load for a later call.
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
   * Skips the request while an ad is already loaded, so a waiting ad is kept. It relies on
   * onCreate having created interstitialAd.
   */
  final void loadInterstitial()
  {
    if (!interstitialAd.isLoaded())
    {
      AdRequest adRequest = new AdRequest.Builder().tagForChildDirectedTreatment(true).build();
      interstitialAd.loadAd(adRequest);
    }
  }
  
  /**
   * Returns true when the permission is already held, or on devices below API 23, where
   * permissions are granted at install time.
   */
  @SuppressLint("NewApi")
  public boolean requestStoragePermission()
  {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
    {
      // Returning false means the answer arrives later in onRequestPermissionsResult.
      if (checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED)
      {
        ActivityCompat.requestPermissions(this, new String[] { "android.permission.WRITE_EXTERNAL_STORAGE" }, 1);
        return false;
      }
      return true;
    }
    return true;
  }

  /**
   * Uses the same request code 1 as the storage request, so onRequestPermissionsResult cannot tell
   * the two apart and only looks at the first result.
   */
  @SuppressLint("NewApi")
  public boolean requestCameraPermission()
  {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
    {
      if (checkSelfPermission("android.permission.CAMERA") != PackageManager.PERMISSION_GRANTED)
      {
        ActivityCompat.requestPermissions(this, new String[] { "android.permission.CAMERA" }, 1);
        return false;
      }
      return true;
    }
    return true;
  }

  /**
   * Replaces the default back handling, which never runs here. Online, it starts A1_Exit_Ads with
   * clearing flags and finishes this screen. Offline, it shows a cancelable prompt whose Yes and
   * No buttons are handled by listener classes.
   */
  @SuppressLint("InlinedApi")
@Override
  public void onBackPressed()
  {
	try
    {
      if (ScannerApplication.isNetworkAvailable(getApplicationContext()))
      {
        Intent i = new Intent(MainAct.this, A1_Exit_Ads.class);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
        
        finish();
      } else {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Are you sure want to Exit ?");
        builder.setCancelable(true);
        builder.setPositiveButton("Yes", new ExitConfirmClickListener(this));
        builder.setNegativeButton("No", new DialogCancelClickListener(this));
        AlertDialog alert = builder.create();
        alert.show();
        
      }
    }
    catch (Exception e) {}
  }
  
  /**
   * Order matters here. The layout must be set before any findViewById, and the static size fields
   * are filled before the listeners are wired, so screens opened from here see the measured
   * values.
   */
  @SuppressLint({ "NewApi", "SetJavaScriptEnabled" })
protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.act_main);
    
    // AppState.folderName is static, so it holds the app name only once this screen has been
    // created.
    AppState.folderName = getResources().getString(R.string.app_name);
    
    Display display = getWindowManager().getDefaultDisplay();
    Point size = new Point();
    // getSize gives pixels without system bars, for example 1080 × 1920. Density, for example 3.0,
    // is stored as displayDensity.
    display.getSize(size);
    screenWidth = size.x;
    screenHeight = size.y;
    // ScannerApplication gets the same width and height as this class's own static fields.
    ScannerApplication.screenWidth = size.x;
    ScannerApplication.screenHeight = size.y;
    ScannerApplication.displayDensity = getResources().getDisplayMetrics().density;
    
    interstitialAd = new InterstitialAd(this);
    interstitialAd.setAdUnitId(getString(R.string.ads_interstial));
    // The listener is attached before the first load request, so events from that load reach it.
    interstitialAd.setAdListener(new MainAdListener(this));
    loadInterstitial();

    try
    {
      // The view is looked up before the network check so the offline branch can hide it.
      // Exceptions in this block are swallowed, so the buttons below are still wired.
      this.adsWebView = ((WebView)findViewById(R.id.adsWebView));
      
      if (ScannerApplication.isNetworkAvailable(getApplicationContext()))
      {
        // Enables JavaScript and DOM storage for the page. Overview mode together with a wide
        // viewport zooms the page out to fit the view's width.
        this.adsWebView.getSettings().setJavaScriptEnabled(true);
        this.adsWebView.getSettings().setLoadWithOverviewMode(true);
        this.adsWebView.getSettings().setUseWideViewPort(true);
        this.adsWebView.getSettings().setDomStorageEnabled(true);
        // Page for this package under the "Start/" path of the configured base address
        String updateUrl = ViewCreationScreen.decrypt(ScannerApplication.encodedPrimary) + "Start/" + getPackageName() + ".html";
        this.adsWebView.loadUrl(updateUrl);
        // A transparent background lets the layout behind the WebView show through.
        this.adsWebView.setBackgroundColor(Color.TRANSPARENT);
        this.adsWebView.setVisibility(View.VISIBLE);
      }
      else
      {
        this.adsWebView.setVisibility(View.GONE);
      }
    }
    catch (Exception e) {}
    
    this.startView = ((ImageView)findViewById(R.id.slash_start));
    
    // The IDs do not match the listener names: slash_rateus gets SettingsClickListener and
    // slash_moreapps gets HelpClickListener.
    this.settingsView = ((ImageView)findViewById(R.id.slash_rateus));
    
    this.helpView = ((ImageView)findViewById(R.id.slash_moreapps));
    
    this.savedItemsView = ((ImageView)findViewById(R.id.slash_saveditem));
    
    this.startView.setOnClickListener(new StartGenderClickListener(this));
    
    this.settingsView.setOnClickListener(new SettingsClickListener(this));
    
    this.helpView.setOnClickListener(new HelpClickListener(this));
    
    this.savedItemsView.setOnClickListener(new OpenCreationsClickListener(this));
  }
  
  @SuppressLint("NewApi")
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
  {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // A denied first permission shows the dialog. An empty array, from a cancelled request, shows
    // none.
    if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
      showPermissionDialog();
    }
  }
  
}
