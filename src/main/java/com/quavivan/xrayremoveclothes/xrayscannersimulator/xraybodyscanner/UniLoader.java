package com.quavivan.xrayremoveclothes.xrayscannersimulator.xraybodyscanner;

import android.app.Application;
import android.content.Context;

import com.a.a.b.g_2;

/**
 * Application subclass, so onCreate runs once per process before any activity.
 */
public class UniLoader extends Application
{
  // Configures and initializes the shared image loader
  public static void initImageLoader(Context context)
  {
    // 52428800 is 50 × 1024 × 1024.
    com.a.a.b.h config = new com.a.a.b.j(context).a(3).a().a(new com.a.a.a.a.b.c()).b(52428800).a(com.a.a.b.a.h.LIFO)
        .b().c();
    
    g_2.a().a(config);
  }
  
  public void onCreate()
  {
    super.onCreate();
    initImageLoader(getApplicationContext());
  }
}
