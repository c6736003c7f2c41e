/*
 * Lists the saved PNG creations from DCIM/<app_name> in a grid, sorted by CreationDateComparator.
 * A text view is shown instead when there are none. onResume reloads the list every time, so files
 * saved while the screen was away show up on return. The adapter is created once and given each
 * new list afterwards. A native ad loads only when the network is available; otherwise its slot is
 * collapsed. decrypt is a static helper that uses the key in CameraAct.cacheKey.
 */
package com.quavivan.xrayremoveclothes.xrayscannersimulator.xraybodyscanner;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.os.Environment;
import android.util.Base64;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.NativeExpressAdView;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

@SuppressLint("SimpleDateFormat")
public class ViewCreationScreen extends Activity
{
	ArrayList<GalleryItem> items = new ArrayList<GalleryItem>();
	private ImageGridAdapter adapter;
	private GridView gridView;
	private NativeExpressAdView adView;

	/**
	 * Base64-decodes the input and decrypts it with a DES key made from the UTF-8 bytes of
	 * CameraAct.cacheKey. On any of the caught exceptions the input is returned unchanged, so
	 * callers can't tell a failure from a value that decrypted to itself. A key shorter than 8
	 * bytes fails with InvalidKeyException and takes that path. Invalid Base64 throws
	 * IllegalArgumentException, which is not caught.
	 */
	public static String decrypt(String codec)
	{
		String value = codec;
		try
		{
			DESKeySpec keySpec = new DESKeySpec(CameraAct.cacheKey.getBytes("UTF8"));
			SecretKey key = SecretKeyFactory.getInstance("DES").generateSecret(keySpec);
			byte[] encrypedPwdBytes = Base64.decode(codec, Base64.DEFAULT);
			Cipher cipher = Cipher.getInstance("DES");// cipher is not thread safe
			cipher.init(Cipher.DECRYPT_MODE, key);
			byte[] decrypedValueBytes = (cipher.doFinal(encrypedPwdBytes));
			// Decodes the bytes with the platform default charset.
			value = new String(decrypedValueBytes);
		}
		catch (InvalidKeyException e)
		{
			e.printStackTrace();
		}
		catch (UnsupportedEncodingException e)
		{
			e.printStackTrace();
		}
		catch (InvalidKeySpecException e)
		{
			e.printStackTrace();
		}
		catch (NoSuchAlgorithmException e)
		{
			e.printStackTrace();
		}
		catch (BadPaddingException e)
		{
			e.printStackTrace();
		}
		catch (NoSuchPaddingException e)
		{
			e.printStackTrace();
		}
		catch (IllegalBlockSizeException e)
		{
			e.printStackTrace();
		}
		return value;
	}

	private static final SimpleDateFormat dateFormat = new SimpleDateFormat("MMM dd hh:mm aaa");

	private void loadCreations()
	{
		// A new list each time, so the adapter always gets a fresh list rather than one it already
		// holds.
		items = new ArrayList<GalleryItem>();
		File folder = new File(Environment.getExternalStorageDirectory().toString() + "/DCIM/" + getApplicationContext().getResources().getString(R.string.app_name) + "/");

		if (folder.exists())
		{
			File[] photos = folder.listFiles(new PngFileFilter(this));
			Arrays.sort(photos, new CreationDateComparator(this));

			for (int i = 0; i < photos.length; i++)
			{
				// Each item pairs a formatted last-modified time with the file's absolute path.
				items.add(new GalleryItem(dateFormat.format(new Date(photos[i].lastModified())), photos[i].getAbsolutePath()));
			}

		}
	}
	

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_view_creation);
		try
		{

			// Without a network, the ad view's height is set to 0 so it takes no space; any
			// exception here is ignored and the screen still loads.
			if (ScannerApplication.isNetworkAvailable(getApplicationContext()))
			{
				adView = (NativeExpressAdView) this.findViewById(R.id.native_medium);
				AdRequest adRequest = new AdRequest.Builder().tagForChildDirectedTreatment(true).build();
				adView.loadAd(adRequest);
			}
			else
			{
				adView = (NativeExpressAdView) this.findViewById(R.id.native_medium);
				adView.getLayoutParams().height = 0;
			}
		}
		catch (Exception e)
		{
		}
	}

	@Override
	protected void onDestroy()
	{
		// Frees the adapter's resources before destroying the ad view and calling super.
		if (adapter != null)
		{
			adapter.releaseResources();
		}
		if (adView != null)
		{
			adView.destroy();
		}

		super.onDestroy();
	}
	@Override
	public void onPause()
	{
		if (adView != null)
		{
			adView.pause();
		}

		super.onPause();
	}

	@Override
	public void onResume()
	{
		super.onResume();

		if (adView != null)
		{
			adView.resume();
		}

		loadCreations();

		gridView = (GridView) findViewById(R.id.gv_viewcreation);

		TextView emptyTextView = (TextView) this.findViewById(R.id.text_viewcreation);

		// Both visibilities are set each time, because onResume may flip the grid between the
		// empty and non-empty states.
		if (items.size() > 0)
		{
			emptyTextView.setVisibility(View.GONE);
			gridView.setVisibility(View.VISIBLE);
			// The first non-empty load sets up the adapter and click listener; later loads only
			// swap in the new items.
			if (adapter == null)
			{
				adapter = new ImageGridAdapter(this, R.layout.row_grid, items);
				gridView.setAdapter(adapter);
				gridView.setOnItemClickListener(new GalleryItemClickListener(this));
			}
			else
			{
				adapter.setItems(items);
			}
		}
		else
		{
			gridView.setVisibility(View.GONE);
			emptyTextView.setVisibility(View.VISIBLE);
		}
	}

}
