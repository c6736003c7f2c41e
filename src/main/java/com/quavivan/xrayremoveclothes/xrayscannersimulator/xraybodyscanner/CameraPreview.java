/*
 * Shows a live camera feed in a SurfaceView sized to match the camera's aspect ratio. The
 * constructor opens the camera into the static camera field and reads its supported preview and
 * picture sizes. The surface callbacks then take over: surfaceCreated attaches the holder, each
 * surfaceChanged runs restartPreview, and surfaceDestroyed releases the camera. restartPreview
 * picks the preview size whose ratio is closest to the view's, resizes this view's RelativeLayout
 * params to that ratio, configures orientation and sizes, and starts the preview. layoutDepth
 * counts nested surfaceChanged calls, so that a pass which resizes the view can wait for the
 * surfaceChanged that follows the re-layout.
 */
package com.quavivan.xrayremoveclothes.xrayscannersimulator.xraybodyscanner;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.hardware.Camera;
import android.os.Build;
import android.util.Log;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;

public class CameraPreview extends SurfaceView implements SurfaceHolder.Callback {
	/**
	 * Turns on the verbose size logging in findPreviewSize, findPictureSize, restartPreview,
	 * configureCamera and adjustLayout.
	 */
	private static boolean debugLog = true;

	/**
	 * Static, so every instance opens into and releases the same camera; releaseCamera and a
	 * failed surfaceCreated set it back to null.
	 */
	protected static Camera camera;

	protected Activity activity;

	protected Camera.Size previewSize;
	protected Camera.Size pictureSize;
	private SurfaceHolder holder;
	private PreviewScaleMode scaleMode;
	private int cameraId;

	/**
	 * Counts how deeply surfaceChanged calls are nested: 1 for a call from the surface, 2 for the
	 * retry that restartPreview makes after a failed start.
	 */
	private int layoutDepth = 0;
	/**
	 * A value of -1 means no center point; adjustLayout sets centering margins only when this is 0
	 * or more.
	 */
	private int centerX = -1;
	private int centerY; // should centerX >= 0, if center specified
	SharedPreferences prefs;

	PreviewReadyListener readyListener = null;

	/**
	 * Set when a pass resized the view; the next pass then keeps the chosen sizes and only
	 * configures and starts the camera.
	 */
	protected boolean layoutChanged = false;

	@SuppressLint("NewApi")
	public CameraPreview(Activity activity, int cameraId, PreviewScaleMode scaleMode) {
		super(activity);

		prefs = activity.getSharedPreferences("droidDotSP", Context.MODE_PRIVATE);

		this.activity = activity;
		this.scaleMode = scaleMode;
		holder = getHolder();
		holder.addCallback(this);
		holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);

		/*
		 * if api level is less than API 9, just ignore cameraId parameter
		 */
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD)
		{
			// An index the device doesn't have falls back to camera 0, e.g. cameraId 1 on a device
			// that has one camera.
			if (Camera.getNumberOfCameras() > cameraId)
				this.cameraId = cameraId;
			else
				this.cameraId = 0;
		}
		else
		{
			this.cameraId = 0;
		}

		try {
			if (Build.VERSION.SDK_INT > Build.VERSION_CODES.FROYO) {
				camera = Camera.open(this.cameraId);
			} else {
				camera = Camera.open();
			}
		} catch (Exception e) {
			// A busy or missing camera leaves camera null, and the surface callbacks then do nothing.
			Toast.makeText(activity, "Can't open camera", Toast.LENGTH_LONG).show();
		}

		// If opening failed, camera is null and getParameters throws; the catch leaves both size
		// lists null.
		try {
			Camera.Parameters parameters = camera.getParameters();
			previewSizes = parameters.getSupportedPreviewSizes();
			pictureSizes = parameters.getSupportedPictureSizes();
		} catch (Exception e) {
		}

		// When the "bool_flash" preference is set and the device reports a flash, the torch is
		// turned on and the preview is started right away.
		if (camera != null && prefs.getBoolean("bool_flash", false)) {
			PackageManager packageManager = activity.getApplicationContext().getPackageManager();
			if (packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)) {
				Camera.Parameters params = camera.getParameters();
				params.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
				camera.setParameters(params);

				camera.startPreview();
			}
		}
	}

	protected List<Camera.Size> previewSizes;
	protected List<Camera.Size> pictureSizes;

	/**
	 * Called from surfaceChanged with the surface size, and again through the nested retry after a
	 * preview size fails to start.
	 */
	private void restartPreview(int viewwidth, int viewheight) {
		CameraPreview.camera.stopPreview();

		Camera.Parameters parameters = CameraPreview.camera.getParameters();
		boolean portrait = isPortrait();

		// After a pass that resized the view, the sizes already in previewSize and pictureSize are
		// kept.
		if (!layoutChanged) {
			Camera.Size bestPreviewSize = findPreviewSize(portrait, viewwidth, viewheight);
			Camera.Size bestPictureSize = findPictureSize(bestPreviewSize);

			if (debugLog)
				Log.v("CameraPreviewSample", "Desired Preview Size - w: " + viewwidth + ", h: " + viewheight);

			previewSize = bestPreviewSize;
			pictureSize = bestPictureSize;

			layoutChanged = adjustLayout(bestPreviewSize, portrait, viewwidth, viewheight);

			//
			// When re-layout is occurred, the function will be called again
			//
			if (layoutChanged) {
				// At depth 1 the pass stops here; the surfaceChanged that follows the re-layout
				// comes in with layoutChanged true and configures the camera.
				if (layoutDepth <= 1) {
					return;
				}
			}
		}
		// configureCamera reads previewSize and pictureSize, so they must be set before this call.
		configureCamera(parameters, portrait);
		layoutChanged = false;

		try {
			CameraPreview.camera.startPreview();

		} catch (Exception e) {
			Log.w("CameraPreviewSample", "Failed to start preview: " + e.getMessage());

			//
			// Remove failed size
			//
			previewSizes.remove(previewSize);
			previewSize = null;

			// Pick new one
			if (previewSizes.size() > 0) {
				// Nesting through surfaceChanged raises layoutDepth to 2, so a layout change in
				// the retry goes on to configure the camera instead of returning.
				surfaceChanged(null, 0, viewwidth, viewheight);
			} else {
				Toast.makeText(activity, "Can't start preview", Toast.LENGTH_LONG).show();
				Log.w("CameraPreviewSample", "Gave up starting preview");
			}
			// The retry that starts the preview tells the listener; a failed pass does not.
			return;
		}

		if (null != readyListener) {
			readyListener.onReady();
		}
	}

	/**
	 * Returns a picture size equal to the preview size if one exists, else the one with the
	 * nearest width/height ratio. For example, preview 1280x720 (1.778) against 4000x3000 (1.333)
	 * and 3840x2160 (1.778) gives 3840x2160; an empty list gives null.
	 */
	protected Camera.Size findPictureSize(Camera.Size previewSize) {

		for (Iterator<Camera.Size> j = pictureSizes.iterator(); j.hasNext();) {
			Camera.Size pictureSize = j.next();

			if (pictureSize.equals(previewSize))
				return pictureSize;
		}

		if (debugLog)
			Log.v("CameraPreviewSample", "Same picture size not found.");

		// if the preview size is not supported as a picture size
		float reqRatio = ((float) previewSize.width) / previewSize.height;
		float curRatio, deltaRatio;
		float deltaRatioMin = Float.MAX_VALUE;
		Camera.Size retSize = null;

		for (Iterator<Camera.Size> j = pictureSizes.iterator(); j.hasNext();) {
			Camera.Size pictureSize = j.next();
			curRatio = ((float) pictureSize.width) / pictureSize.height;
			deltaRatio = Math.abs(reqRatio - curRatio);

			if (deltaRatio < deltaRatioMin) {
				deltaRatioMin = deltaRatio;
				retSize = pictureSize;
			}
		}

		return retSize;
	}

	/**
	 * Compares aspect ratios only, never pixel counts; ties keep the first size listed because the
	 * test is strict. A portrait view of 1080x1920 gives reqRatio 1920/1080 = 1.778, which a
	 * 1920x1080 camera size matches exactly. A landscape view of 1920x1080 is swapped first, so it
	 * gives the same ratio.
	 */
	protected Camera.Size findPreviewSize(boolean portrait, int viewwidth, int viewheight) {
		float reqRatio, curRatio, deltaRatio;
		float deltaRatioMin = Float.MAX_VALUE;

		Camera.Size retSize = null;

		if (!portrait) { // invert the view width/height
			int temp = viewwidth;
			viewwidth = viewheight;
			viewheight = temp;
		}

		// Try to find an size match aspect ratio and size
		reqRatio = ((float) viewheight) / viewwidth;

		if (debugLog) {
			Log.v("CameraPreviewSample", "Listing all supported preview sizes");
			for (Iterator<Camera.Size> i = previewSizes.iterator(); i.hasNext();) {
				Camera.Size aSize = i.next();
				Log.v("CameraPreviewSample", "  w: " + aSize.width + ", h: " + aSize.height);
			}

			Log.v("CameraPreviewSample", "Listing all supported picture sizes");
			for (Iterator<Camera.Size> i = pictureSizes.iterator(); i.hasNext();) {
				Camera.Size aSize = i.next();
				Log.v("CameraPreviewSample", "  w: " + aSize.width + ", h: " + aSize.height);
			}

		}

		for (Iterator<Camera.Size> i = previewSizes.iterator(); i.hasNext();) {
			Camera.Size cur = i.next();
			curRatio = ((float) cur.width) / cur.height;
			deltaRatio = Math.abs(reqRatio - curRatio);
			if (deltaRatio < deltaRatioMin) {
				deltaRatioMin = deltaRatio;
				retSize = cur;
			}
		}

		return retSize;
	}

	public void releaseCamera() {
		if (camera != null) {
			camera.stopPreview();
			camera.release(); // release the camera for other applications
			camera = null;
		}
	}

	/**
	 * Before FROYO the orientation goes in as a parameter. Later versions map the display rotation
	 * to a display angle: 0 to 90, 90 to 0, 180 to 270 and 270 to 180.
	 */
	protected void configureCamera(Camera.Parameters parameters, boolean portrait) {
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.FROYO) {
			if (portrait) {
				parameters.set("orientation", "portrait");
			} else {
				parameters.set("orientation", "landscape");
			}
		} else {
			int displayAngle = 0;

			switch (activity.getWindowManager().getDefaultDisplay().getRotation()) {
			case Surface.ROTATION_0:
				displayAngle = 90;
				break;
			case Surface.ROTATION_90:
				displayAngle = 0;
				break;
			case Surface.ROTATION_180:
				displayAngle = 270;
				break;
			case Surface.ROTATION_270:
				displayAngle = 180;
				break;
			}

			camera.setDisplayOrientation(displayAngle);
		}

		parameters.setPreviewSize(previewSize.width, previewSize.height);
		parameters.setPictureSize(pictureSize.width, pictureSize.height);

		if (debugLog) {
			Log.v("CameraPreviewSample", "Preview Actual Size - w: " + previewSize.width + ", h: " + previewSize.height);
			Log.v("CameraPreviewSample", "Picture Actual Size - w: " + pictureSize.width + ", h: " + pictureSize.height);
		}

		camera.setParameters(parameters);
	}

	/**
	 * Scales the preview so its ratio is kept and resizes this view to match, returning true only
	 * if the size changed. In portrait the camera width runs along the view height. For a portrait
	 * view of 1080x1800 and a preview of 1280x720: sh = 1800/1280 = 1.406 and sw = 1080/720 = 1.5.
	 * NoBlank takes 1.5, giving 1080x1920, which overflows the height. FitToParent takes 1.406,
	 * giving 1012x1800, which fits inside.
	 */
	protected boolean adjustLayout(Camera.Size preSize, boolean portrait, int viewwidth, int viewheight) {
		RelativeLayout.LayoutParams lp;
		float sw;
		float sh;
		boolean layoutChanged = false;
		float previewWidth, previewHeight;

		if (portrait) {
			previewWidth = preSize.width;
			previewHeight = preSize.height;
		} else {
			previewWidth = preSize.height;
			previewHeight = preSize.width;
		}

		sh = viewheight / previewWidth;
		sw = viewwidth / previewHeight;
		float scale;

		// Any mode other than FitToParent behaves like NoBlank.
		switch (scaleMode) {
		case NoBlank:
			scale = (sh < sw) ? sw : sh;
			break;

		case FitToParent:
			scale = (sh < sw) ? sh : sw;
			break;
		default:
			scale = (sh < sw) ? sw : sh;
			break;
		}

		// The cast needs the parent to be a RelativeLayout.
		lp = (RelativeLayout.LayoutParams) this.getLayoutParams();

		if (debugLog) {
			Log.v("CameraPreviewSample", "Preview Layout Size - w: " + viewwidth + ", h: " + viewheight);
			Log.v("CameraPreviewSample", "Scale factor: " + scale);
		}

		// The preview keeps its aspect ratio: its sides times the chosen scale give the layout size.
		int layoutWidth = (int) (previewHeight * scale);
		int layoutHeight = (int) (previewWidth * scale);
		// Nothing is changed when the size already matches, which ends the chain of re-layouts.
		if (layoutWidth != this.getWidth() || layoutHeight != this.getHeight()) {
			lp.height = layoutHeight;
			lp.width = layoutWidth;

			// Keeps the view centered on (centerX, centerY) by offsetting the margins by half the
			// new size.
			if (centerX >= 0) {
				lp.topMargin = centerY - lp.height / 2;
				lp.leftMargin = centerX - lp.width / 2;
			}

			this.setLayoutParams(lp);
			layoutChanged = true;
		}

		return layoutChanged;
	}

	public boolean isPortrait() {
		return (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT);
	}

	public Camera.Size getPreviewSize() {
		return previewSize;
	}

	public void setOnPreviewReady(PreviewReadyListener cb) {
		readyListener = cb;
	}

	public void setOneShotPreviewCallback(Camera.PreviewCallback callback) {
		if (camera != null)
			camera.setOneShotPreviewCallback(callback);
	}

	public void setPreviewCallback(Camera.PreviewCallback callback) {
		if (camera != null)
			camera.setPreviewCallback(callback);
	}

	/**
	 * Does nothing while no camera is open.
	 */
	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int w, int h) {
		// Now that the size is known, set up the camera parameters and begin
		// the preview.
		if (camera == null)
			return;
		layoutDepth++;
		restartPreview(w, h);
		layoutDepth--;
	}

	/**
	 * If the camera can't draw to this holder it is released and camera set to null, so the later
	 * callbacks do nothing.
	 */
	public void surfaceCreated(SurfaceHolder holder) {

		// The Surface has been created, tell the camera where to draw.
		if (camera == null)
			return;
		try {
			camera.setPreviewDisplay(this.holder);
		} catch (IOException exception) {
			camera.release();
			camera = null;
		}
	}

	/**
	 * Stops the preview and releases the shared camera before the surface goes away.
	 */
	public void surfaceDestroyed(SurfaceHolder holder) {
		// Surface will be destroyed when we return, so stop the preview
		// and release the camera.
		releaseCamera();

	}

}
