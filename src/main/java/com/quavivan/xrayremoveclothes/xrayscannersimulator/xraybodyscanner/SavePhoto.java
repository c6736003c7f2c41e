/*
 * Builds the final picture. onCreate places CameraAct.previewBitmap and
 * ScannerApplication.photoBitmap in two ImageViews inside the rel_save layout, preloads an
 * interstitial and hands the save button to SavePhotoClickListener. captureLayout renders that
 * layout into one new bitmap. saveBitmapAsync passes a bitmap to SaveBitmapTask. writeBitmapToFile
 * writes a PNG into a DCIM folder named after the app and asks the media scanner to index it.
 */
package com.quavivan.xrayremoveclothes.xrayscannersimulator.xraybodyscanner;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Layers CameraAct.previewBitmap and ScannerApplication.photoBitmap, then saves what the layout
 * shows as a PNG.
 */
public class SavePhoto extends Activity
{
  private RelativeLayout saveLayout;
  private ImageView saveButton;
  private ImageView capturedPhotoView;
  private ImageView effectsView;
  private InterstitialAd interstitialAd;

  
  /**
   * Needs the layout to be measured already: before layout its width and height are 0, and
   * createBitmap throws. ARGB_8888 takes 4 bytes per pixel, so a 1080 × 1920 layout needs about
   * 8.3 MB.
   */
  final Bitmap captureLayout()
  {
    Bitmap result = Bitmap.createBitmap(this.saveLayout.getWidth(), this.saveLayout.getHeight(), Bitmap.Config.ARGB_8888);
    
    // draw paints the layout and all its children, so both stacked images end up in the single
    // result bitmap.
    this.saveLayout.draw(new Canvas(result));
    return result;
  }
  
  /**
   * Returns at once; the save runs inside SaveBitmapTask, which receives this activity twice, once
   * for each of its first two parameters.
   */
  final void saveBitmapAsync(Bitmap bitmap) throws FileNotFoundException
  {
    new SaveBitmapTask(this, this, bitmap).execute();
  }
  
  final void showInterstitial()
  {
    if ((interstitialAd != null) && (interstitialAd.isLoaded())) {
      interstitialAd.show();
    } else {
      loadInterstitial();
    }
  }
  
  final void loadInterstitial()
  {
    if (!interstitialAd.isLoaded())
    {
      AdRequest adRequest = new AdRequest.Builder().tagForChildDirectedTreatment(true).build();
      interstitialAd.loadAd(adRequest);
    }
  }
  
  /**
   * Returns true once the file is written and the scan broadcast is sent. It returns false on any
   * IOException, and FileNotFoundException is one of those.
   */
  public boolean writeBitmapToFile(String bitName, int quality, Bitmap bitmap)
  {
    FileOutputStream fos = null;
    File newDir = null;
    // Builds a path of the form external storage, then /DCIM/, then the app name, then a slash.
    // mkdirs also creates any missing parent folders. A folder that cannot be created shows up
    // later as FileNotFoundException when the stream opens, which returns false.
    String path = Environment.getExternalStorageDirectory().toString() + "/DCIM/" + getApplicationContext().getResources().getString(R.string.app_name) + "/";
    try
    {
      newDir = new File(path);
      if (!newDir.exists()) {
        newDir.mkdirs();
      }
      // The whole PNG is encoded into memory first and then written in a single call.
      ByteArrayOutputStream baos = new ByteArrayOutputStream();
      Intent scanIntent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
      // The name comes from ScannerApplication.fileName, so the same name maps to the same file.
      File myImgFile = new File(path, ScannerApplication.fileName + 
    		  ".png");
      Uri contentUri = Uri.fromFile(myImgFile);
      
      myImgFile.createNewFile();
      fos = new FileOutputStream(myImgFile, true);
      // PNG is lossless, so the value 100 is passed but does not change the output.
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
      fos.write(baos.toByteArray());
      fos.close();

      // The media scanner is told once the file is written.
      scanIntent.setData(contentUri);
      sendBroadcast(scanIntent);
    }
    catch (FileNotFoundException e)
    {
      e.printStackTrace();
      return false;
    }
    catch (IOException e)
    {
      e.printStackTrace();
      return false;
    }
    finally
    {
      // Closes again in case an exception left the stream open. Closing a FileOutputStream that is
      // already closed has no effect.
      try { if (fos != null) fos.close(); } catch (IOException e) { e.printStackTrace(); }
    }
    return true;
  }
  
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.savephoto);
    
    interstitialAd = new InterstitialAd(this);
    interstitialAd.setAdUnitId(getString(R.string.ads_interstial));
    // The listener is attached before the first load, so events from that load reach it.
    interstitialAd.setAdListener(new SavePhotoAdListener(this));
    loadInterstitial();
    
    this.saveLayout = ((RelativeLayout)findViewById(R.id.rel_save));
    this.saveButton = ((ImageView)findViewById(R.id.save));
    this.capturedPhotoView = ((ImageView)findViewById(R.id.img_capturedPhoto));
    
    this.effectsView = ((ImageView)findViewById(R.id.img_effects));
    
    // Both images come from static fields filled by earlier screens. A null field leaves its view
    // empty.
    this.capturedPhotoView.setImageBitmap(CameraAct.previewBitmap);
    this.effectsView.setImageBitmap(ScannerApplication.photoBitmap);

    this.saveButton.setOnClickListener(new SavePhotoClickListener(this));
  }
}
