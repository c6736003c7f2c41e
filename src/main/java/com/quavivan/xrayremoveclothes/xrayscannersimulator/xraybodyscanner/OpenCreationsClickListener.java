/*
 * Click listener on MainAct that opens saved creations. Once storage permission is granted it
 * looks in DCIM/<app_name>. A non-empty folder opens ViewCreationScreen; a missing or empty folder
 * opens Start and finishes MainAct. When permission is not granted, nothing happens.
 */
package com.quavivan.xrayremoveclothes.xrayscannersimulator.xraybodyscanner;

import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import java.io.File;

final class OpenCreationsClickListener implements View.OnClickListener
{
	final MainAct mainActivity;

	OpenCreationsClickListener(MainAct mainActivity)
	{
		this.mainActivity = mainActivity;
	}

	public void onClick(View view)
	{
		try
		{
			if (mainActivity.requestStoragePermission())
			{
				File folder = new File(Environment.getExternalStorageDirectory().toString() + "/DCIM/" + mainActivity.getApplicationContext().getResources().getString(R.string.app_name)+"/");

				// listFiles returns null when the path isn't a readable directory; the resulting
				// NullPointerException is caught below and shows the toast.
				if (folder.exists() && folder.listFiles().length > 0)
				{
					Intent creationIntent = new Intent(mainActivity, ViewCreationScreen.class);
					mainActivity.startActivity(creationIntent);
					mainActivity.showInterstitial();
				}
				else
				{
					Intent startIntent = new Intent(mainActivity, Start.class);
					mainActivity.startActivity(startIntent);
					mainActivity.showInterstitial();
					mainActivity.finish();
				}
			}

		}
		catch (Exception e)
		{
			Toast.makeText(mainActivity.getApplicationContext(), "Please Save Some Item First !!!", Toast.LENGTH_SHORT).show();
		}

	}
}
