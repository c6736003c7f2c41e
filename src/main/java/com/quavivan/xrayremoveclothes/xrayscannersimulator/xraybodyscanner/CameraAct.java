/*
 * Runs a live camera preview with a textured overlay that the user drags open with a finger, plus
 * capture, retake and done buttons. onResume creates a CameraPreview and inserts it into
 * cameraLayout, and onPause releases the camera and removes it, so each resume builds a fresh one.
 * A touch down starts a beep sound and a FeedbackLoopTask while recording is true. Drag moves
 * resize overlayLayout between the start point and the finger, and lifting stops the sound.
 * Captured JPEG bytes reach the picture callbacks, and decodeRotated turns them into an upright or
 * mirrored bitmap.
 */
package com.quavivan.xrayremoveclothes.xrayscannersimulator.xraybodyscanner;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import java.io.ByteArrayInputStream;

public class CameraAct extends Activity {
	CameraPreview cameraPreview;
	RelativeLayout cameraLayout;
	/**
	 * Static, so the last full-size decode stays referenced after this activity is gone and is
	 * shared with any other instance.
	 */
	static Bitmap decodedBitmap;
	ImageView clickButton, doneButton, retakeButton;
	/**
	 * canCapture is reset to true in onRestart. It is a boxed Boolean, so code that unboxes it
	 * would throw if it were ever set to null.
	 */
	Boolean canCapture = true;
	private MediaPlayer beepSound;

	static Bitmap previewBitmap;
	float downX, touchX, downY, touchY;

	ImageView bikiniImage;
	Vibrator vibrator;
	public float scaledWidth = 0, scaledHeight = 0;
	int scaledWidthPx, scaledHeightPx;
	Boolean isMirrored = false;
	/**
	 * Set true on each touch down and false on touch up. The FeedbackLoopTask started on touch
	 * down receives this activity.
	 */
	boolean recording = true;

	/**
	 * Java string concatenation that reads static fields from three other activities when this
	 * class initializes, so changing any piece changes the key.
	 */
	public static String cacheKey = A1_Exit_Ads.exitKey + Activity_SharePic.sharePrefix + ImageDisplayScreen.configTag;

	LinearLayout overlayLayout;
	RelativeLayout.LayoutParams overlayParams;
	int screenWidth, screenHeight, overlayBottomMargin;
	SharedPreferences prefs;

	/**
	 * All three camera callbacks are built when the activity is constructed, with a reference to
	 * this activity.
	 */
	Camera.ShutterCallback shutterCallback = new CameraShutterListener(this);

	Camera.PictureCallback rawCallback = new CameraRawPictureListener(this);

	Camera.PictureCallback jpegCallback = new CameraPictureDecoder(this);

	/**
	 * A view that has not been measured, such as one never attached, is measured UNSPECIFIED and
	 * laid out at its natural size before drawing. Otherwise its current size and position are
	 * reused. A width or height of 0 makes Bitmap.createBitmap throw.
	 */
	public static Bitmap captureView(View view) {
		Bitmap bitmap;
		Canvas canvas;
		if (view.getMeasuredHeight() <= 0) {
			view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
					View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
			bitmap = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
			canvas = new Canvas(bitmap);
			view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
			view.draw(canvas);
		} else {
			bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
			canvas = new Canvas(bitmap);
			view.layout(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
			view.draw(canvas);
		}
		return bitmap;
	}

	/**
	 * Any exception is swallowed, including a null beepSound before the first touch down.
	 */
	final void startSound() {
		try {

			beepSound.start();
		} catch (Exception e) {

		}
	}

	private void stopSound() {

		try {
			beepSound.stop();
			// After release, a second call to stop throws and is swallowed. onDestroy calls this
			// method again after ACTION_UP has already released the player.
			beepSound.release();

		} catch (Exception e) {

		}
	}

	/**
	 * viewMode 1 selects the male drawable set and anything else the female set. effectId 1–8
	 * picks the entry; any other id falls back to entry 1.
	 */
	private void updateBackground() {

		if (ScannerApplication.viewMode == 1) {
			if (ScannerApplication.effectId == 1) {

				bikiniImage.setBackgroundResource(R.drawable.xary_male_txt_1);
			} else if (ScannerApplication.effectId == 2) {

				bikiniImage.setBackgroundResource(R.drawable.xary_male_txt_2);

			} else if (ScannerApplication.effectId == 3) {

				bikiniImage.setBackgroundResource(R.drawable.xary_male_txt_3);

			} else if (ScannerApplication.effectId == 4) {

				bikiniImage.setBackgroundResource(R.drawable.xary_male_txt_4);

			} else if (ScannerApplication.effectId == 5) {

				bikiniImage.setBackgroundResource(R.drawable.xary_male_txt_5);

			}

			else if (ScannerApplication.effectId == 6) {

				bikiniImage.setBackgroundResource(R.drawable.xary_male_txt_6);
			}

			else if (ScannerApplication.effectId == 7) {

				bikiniImage.setBackgroundResource(R.drawable.xary_male_txt_7);
			}

			else if (ScannerApplication.effectId == 8) {

				bikiniImage.setBackgroundResource(R.drawable.xary_male_txt_8);
			}

			else

			{

				bikiniImage.setBackgroundResource(R.drawable.xary_male_txt_1);

			}
		} else {

			if (ScannerApplication.effectId == 1) {

				bikiniImage.setBackgroundResource(R.drawable.xary_female_txt_1);
			} else if (ScannerApplication.effectId == 2) {

				bikiniImage.setBackgroundResource(R.drawable.xary_female_txt_2);

			} else if (ScannerApplication.effectId == 3) {

				bikiniImage.setBackgroundResource(R.drawable.xary_female_txt_3);

			} else if (ScannerApplication.effectId == 4) {

				bikiniImage.setBackgroundResource(R.drawable.xary_female_txt_4);

			} else if (ScannerApplication.effectId == 5) {

				bikiniImage.setBackgroundResource(R.drawable.xary_female_txt_5);

			} else if (ScannerApplication.effectId == 6) {

				bikiniImage.setBackgroundResource(R.drawable.xary_female_txt_6);
			}

			else if (ScannerApplication.effectId == 7) {

				bikiniImage.setBackgroundResource(R.drawable.xary_female_txt_7);
			}

			else if (ScannerApplication.effectId == 8) {

				bikiniImage.setBackgroundResource(R.drawable.xary_female_txt_8);
			}

			else

			{

				bikiniImage.setBackgroundResource(R.drawable.xary_female_txt_1);

			}
		}

	}

	public Bitmap decodeRotated(byte[] jpegData, int width, int height) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeStream(new ByteArrayInputStream(jpegData), null, options);
		Log.i("in if", "ajsdgasd");
		options.inJustDecodeBounds = false;

		options.inDither = false;
		options.inSampleSize = 1;
		options.inScaled = false;
		options.inPreferredConfig = Bitmap.Config.ARGB_8888;
		// The full image is decoded at sample size 1 as ARGB_8888. Memory use equals width times
		// height times 4 bytes; a 4000x3000 photo needs about 48 MB.
		decodedBitmap = BitmapFactory.decodeStream(new ByteArrayInputStream(jpegData), null, options);
		Matrix matrix = new Matrix();

		if (isMirrored) {
			Log.i("inclick", "asdfa");
			matrix.preRotate(90);
			// flip horizontally, then rotate
			matrix = new Matrix();
			Matrix mirrorMatrix = new Matrix();
			// This matrix scales x by -1 and leaves y unchanged, which mirrors the image
			// horizontally.
			mirrorMatrix.setValues(new float[] { -1.0F, 0.0F, 0.0F, 0.0F, 1.0F, 0.0F, 0.0F, 0.0F, 1.0F });
			matrix.postConcat(mirrorMatrix);
			matrix.preRotate(270);
		} else {
			Log.i("not click", "asdfa");
			// The image is rotated 90 degrees clockwise; createBitmap with this matrix swaps its
			// width and height.
			matrix.postRotate(90);
		}
		// The filter flag smooths the transformed pixels.
		return Bitmap.createBitmap(decodedBitmap, 0, 0, decodedBitmap.getWidth(), decodedBitmap.getHeight(), matrix, true);
	}

	/**
	 * onTouchEvent uses screenWidth and screenHeight to size and place the overlay. They are read
	 * once, in onCreate.
	 */
	public void updateScreenMetrics() {
		DisplayMetrics displayMetrics = new DisplayMetrics();
		WindowManager windowManager = (WindowManager) getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
		windowManager.getDefaultDisplay().getMetrics(displayMetrics);
		screenWidth = displayMetrics.widthPixels;
		screenHeight = displayMetrics.heightPixels;
	}

	/**
	 * Fits the ratio width/height to 500. For 800x600, f=1.33, height 500, width 375. For
	 * 600x800, f=0.75, width 500, height 375. A zero height gives an infinite f and a width of
	 * 0.
	 */
	public void computeScaledSize(int width, int height) {
		float f = (float) width / height;
		if (f > 1) {
			scaledHeight = 500;
			scaledWidth = scaledHeight / f;
		} else {
			scaledWidth = 500;
			scaledHeight = scaledWidth * f;
		}
		scaledHeightPx = (int) scaledHeight;
		scaledWidthPx = (int) scaledWidth;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.camerastart);
		updateScreenMetrics();
		prefs = getSharedPreferences("droidDotSP", Context.MODE_PRIVATE);
		cameraLayout = (RelativeLayout) findViewById(R.id.cameraview_relative);
		vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
		overlayLayout = (LinearLayout) findViewById(R.id.cameraview_linear);
		bikiniImage = (ImageView) findViewById(R.id.imageviewBikini);
		// This call must come after bikiniImage is looked up; otherwise setBackgroundResource
		// would run on null.
		updateBackground();
		clickButton = (ImageView) findViewById(R.id.imageview_click);
		doneButton = (ImageView) findViewById(R.id.imageview_done);
		retakeButton = (ImageView) findViewById(R.id.imageview_retake);

		retakeButton.setOnClickListener(new ResetPreviewListener(this));
		doneButton.setOnClickListener(new SavePhotoListener(this));
		clickButton.setOnClickListener(new CapturePhotoListener(this));



	}

	@Override
	public void onDestroy() {
		stopSound();
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// cameraPreview is created in onResume, so it is non-null here in the usual lifecycle.
		// Releasing the camera lets other apps use it while this activity is paused.
		this.cameraPreview.releaseCamera();
		this.cameraLayout.removeView(cameraPreview);
		cameraPreview = null;

	}

	@Override
	protected void onRestart() {
		super.onRestart();
		canCapture = true;
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Index 0 places the preview beneath the existing children, so the overlay draws on top
		// of it. The buttons sit beside cameraLayout, above it, and are not captured with it.
		cameraPreview = new CameraPreview(CameraAct.this, 0, PreviewScaleMode.FitToParent);
		RelativeLayout.LayoutParams cameraviewParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
		// A new LayoutParams makes the preview fill cameraLayout.
		cameraLayout.addView(cameraPreview, 0, cameraviewParams);

	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		int action = event.getActionMasked();
		switch (action) {
		case MotionEvent.ACTION_DOWN:
			// Each press hides the previous overlay and records the start point. Each press also
			// creates a new MediaPlayer, which replaces the reference to the previous one.
			overlayLayout.setVisibility(View.GONE);
			downX = event.getX();
			downY = event.getY();
			beepSound = MediaPlayer.create(CameraAct.this, R.raw.pi_pi_pi);
			recording = true;
			new FeedbackLoopTask(this).execute();
			break;
		case MotionEvent.ACTION_UP:
			recording = false;
			stopSound();
			break;
		case MotionEvent.ACTION_MOVE:
			touchX = event.getX();
			touchY = event.getY();
			// The overlay spans from the press point down to the finger. With downY 200, touchY
			// 500 and screenHeight 1920, the height is 300, the top margin 200 and the bottom
			// margin 1420. Dragging above the start point gives a height clamped to 0.
			overlayParams = new RelativeLayout.LayoutParams(screenWidth, Math.max(0, (int) (touchY - downY)));
			overlayBottomMargin = (int) (screenHeight - touchY);
			overlayParams.setMargins(0, (int) downY, 0, overlayBottomMargin);
			overlayLayout.setLayoutParams(overlayParams);
			overlayLayout.setVisibility(View.VISIBLE);
		// Case ACTION_MOVE has no break and falls through to default, which only breaks.
		default:
			break;
		}

		// Returning false reports the event as unhandled, though each branch has already run.
		return false;
	}
}
