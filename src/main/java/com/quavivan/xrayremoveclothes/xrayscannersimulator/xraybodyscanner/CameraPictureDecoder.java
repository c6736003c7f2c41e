package com.quavivan.xrayremoveclothes.xrayscannersimulator.xraybodyscanner;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;

import java.io.ByteArrayInputStream;

/** Camera callback that decodes the captured JPEG into a Bitmap. */
class CameraPictureDecoder implements Camera.PictureCallback {

    /** The parent CameraAct instance. */
    final CameraAct cameraAct;

    /**
     * Instantiates a new camera picture decoder.
     *
     * @param act
     *            the CameraAct instance
     */
    CameraPictureDecoder(CameraAct act) {
        this.cameraAct = act;
    }

    @Override
    public void onPictureTaken(byte[] data, Camera camera) {
        int pictureWidth;
        int pictureHeight;
        BitmapFactory.Options options;

        if (data != null) {
            options = new BitmapFactory.Options();
            // First pass reads only the dimensions without allocating pixels; computeScaledSize
            // uses them to set the target size before the full decode.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeStream(new ByteArrayInputStream(data), null, options);
            pictureWidth = options.outWidth;
            pictureHeight = options.outHeight;
            cameraAct.computeScaledSize(pictureWidth, pictureHeight);
            CameraAct.decodedBitmap = cameraAct.decodeRotated(data, cameraAct.scaledHeightPx, cameraAct.scaledWidthPx);
            CameraAct.previewBitmap = Bitmap.createBitmap(CameraAct.decodedBitmap, 0, 0,
                    CameraAct.decodedBitmap.getWidth(), CameraAct.decodedBitmap.getHeight());
        }

        // Only ArrayIndexOutOfBoundsException is caught; any other exception from recycle
        // propagates out of the camera callback. Nothing is recycled before a first decode.
        try {
            if (CameraAct.decodedBitmap != null)
                CameraAct.decodedBitmap.recycle();
            System.gc();
        } catch (ArrayIndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }
}
