/*
 * Settings screen with three toggles for sound, vibration and flash. Their starting states are
 * read from the "droidDotSP" preferences, with defaults of true, true and false. Each toggle's
 * change handler is a listener class that receives this activity. The preferencesEditor field is
 * package-visible, so that editor is within those listeners' reach. A native ad loads when online
 * and is collapsed to zero height when offline, and its lifecycle is forwarded from onPause,
 * onResume and onDestroy.
 */
package com.quavivan.xrayremoveclothes.xrayscannersimulator.xraybodyscanner;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.ToggleButton;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.NativeExpressAdView;

public class SettingAct extends Activity
{
  /**
   * Editor kept for the toggle listeners. Changes made through it are stored only after commit or
   * apply.
   */
  SharedPreferences.Editor preferencesEditor;
  ToggleButton soundToggle;
  ToggleButton vibrateToggle;
  ToggleButton flashToggle;
  private NativeExpressAdView nativeAdView;
  private SharedPreferences preferences;
  
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.settings2);
    // Any exception while setting up the ad is swallowed, so the toggles below are still set up.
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
    // The editor is created once and kept in a field.
    this.preferences = getSharedPreferences("droidDotSP", MODE_PRIVATE);
    this.preferencesEditor = this.preferences.edit();
    
    this.soundToggle = ((ToggleButton)findViewById(R.id.tob_sound));
    this.vibrateToggle = ((ToggleButton)findViewById(R.id.tob_vibrate));
    this.flashToggle = ((ToggleButton)findViewById(R.id.tob_flash));
    
    // Each default applies until a value is stored: sound on, vibration on, flash off. The checked
    // state is set before the listener is attached, so loading the saved value does not fire a
    // change handler.
    this.soundToggle.setChecked(this.preferences.getBoolean("bool_sound", true));
    this.soundToggle.setOnCheckedChangeListener(new SoundToggleListener(this));
    
    this.vibrateToggle.setChecked(this.preferences.getBoolean("bool_vibrates", true));
    this.vibrateToggle.setOnCheckedChangeListener(new VibrationToggleListener(this));
    
    this.flashToggle.setChecked(this.preferences.getBoolean("bool_flash", false));
    this.flashToggle.setOnCheckedChangeListener(new FlashToggleListener(this));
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
