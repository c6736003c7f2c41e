/*
 * Application subclass that sets up the shared ImageLoader singleton when the application object
 * is created. After that, code in the app can call ImageLoader.getInstance() without configuring
 * it again.
 */
package com.quavivan.xrayremoveclothes.xrayscannersimulator.xraybodyscanner;

import android.app.Application;
import android.content.Context;

import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

public class UniLoader extends Application
{
  // Configures and initializes the shared image loader
  public static void initImageLoader(Context context)
  {
    // The disk cache is 52428800 bytes (50 × 1024 × 1024, i.e. 50 MB), with cache file names made
    // as MD5 hashes. Tasks run newest-first (LIFO), only one size of each image is kept in memory,
    // and thread priority 3 is below the normal priority of 5.
    ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context).threadPriority(3)
        .denyCacheImageMultipleSizesInMemory().diskCacheFileNameGenerator(new Md5FileNameGenerator())
        .diskCacheSize(52428800).tasksProcessingOrder(QueueProcessingType.LIFO).writeDebugLogs().build();
    
    ImageLoader.getInstance().init(config);
  }
  
  public void onCreate()
  {
    super.onCreate();
    initImageLoader(getApplicationContext());
  }
}
