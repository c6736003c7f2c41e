/*
 * Wraps a full-screen translucent Dialog with no title and no cancel, built from the
 * process_dialog layout, with an animated progress image and a message line. The constructor
 * builds it all, so show, setMessage and dismiss can be called in any order afterwards.
 */
package com.quavivan.xrayremoveclothes.xrayscannersimulator.xraybodyscanner;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

public class LoadingDialog
{
	private  Context context;
	private  Dialog dialog;
	private  AnimationDrawable progressAnimation;
	private  ImageView progressImage;
	private  TextView messageView;

	public LoadingDialog(Context context)
	{
		this.context = context;
		this.initDialog();
	}

	@SuppressLint("InflateParams") 
	private void initDialog()
	{
		dialog = new Dialog(context, android.R.style.Theme_Translucent);	
		dialog.getWindow().setLayout(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		// The context is cast to Activity to get its inflater, so a non-Activity context throws
		// ClassCastException.
		View view  = ((Activity) context).getLayoutInflater().inflate(R.layout.process_dialog, null);	
		dialog.setContentView(view);
		// Back presses can't close it; only dismiss can.
		dialog.setCancelable(false);
		progressImage = (ImageView) dialog.findViewById(R.id.imageview_progress);	
		messageView = (TextView) dialog.findViewById(R.id.textview_text);
		// The image in process_dialog must be an AnimationDrawable, or this cast throws.
		progressAnimation = (AnimationDrawable) progressImage.getDrawable();	
		progressAnimation.setCallback(progressImage);
		progressAnimation.setVisible(true, true);
	}
	public  void show()
	{
		// Skips a second show while the dialog is already up, so the animation is not restarted.
		if(progressAnimation != null && !dialog.isShowing())
		{	
			progressAnimation.start();			
			dialog.show();
		}	
	}

	public  void setMessage(String message)
	{		
		if(messageView != null)	
		{
			// Makes the message visible, since the layout may hide it until a message is set.
			messageView.setVisibility(View.VISIBLE);	
			messageView.setText(message);	
		}	
	}
	public  void dismiss()
	{
		if(progressAnimation != null)
		{
			progressAnimation.stop();
		}
		dialog.dismiss();
	}
}
