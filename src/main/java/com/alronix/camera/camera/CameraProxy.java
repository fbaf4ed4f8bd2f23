package com.alronix.camera.camera;

import android.app.Activity;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.util.Log;

import java.io.IOException;
import java.util.Collections;

/**
 * The camera on the older Camera API: a preview into the renderer's SurfaceTexture, the back or
 * the front camera, tap to focus and zoom.
 */
@SuppressWarnings("deprecation")
public class CameraProxy {
    private static final String TAG = "CameraProxy";
    private int mFacing = Camera.CameraInfo.CAMERA_FACING_BACK;
    private Camera mCamera;
    private int mPreviewWidth, mPreviewHeight;

    /** The older API needs no context; the activity is taken as Camera2Proxy takes it. */
    public CameraProxy(Activity activity) {
    }

    /** Opens the camera that faces the chosen way, or the first camera when none does. */
    public void openCamera() {
        releaseCamera();
        int id = 0;
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == mFacing) {
                id = i;
                break;
            }
        }
        try {
            mCamera = Camera.open(id);
        } catch (RuntimeException e) {
            Log.e(TAG, "Cannot open camera " + id, e);
            return;
        }
        Camera.Parameters parameters = mCamera.getParameters();
        // The renderers take the camera image as 720x1280 in portrait, so 1280x720 is asked for
        // when the camera has it.
        for (Camera.Size size : parameters.getSupportedPreviewSizes()) {
            if (size.width == 1280 && size.height == 720) {
                parameters.setPreviewSize(size.width, size.height);
            }
        }
        mPreviewWidth = parameters.getPreviewSize().width;
        mPreviewHeight = parameters.getPreviewSize().height;
        if (parameters.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
        }
        mCamera.setParameters(parameters);
        Log.i(TAG, "Opened camera " + id + " at " + mPreviewWidth + "x" + mPreviewHeight);
    }

    public void startPreview(SurfaceTexture surfaceTexture) {
        if (mCamera == null) {
            return;
        }
        try {
            mCamera.setPreviewTexture(surfaceTexture);
            mCamera.startPreview();
        } catch (IOException e) {
            Log.e(TAG, "Cannot start preview", e);
        }
    }

    public void releaseCamera() {
        if (mCamera != null) {
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
        }
    }

    /** Turns to the other camera and opens it; startPreview shows it. */
    public void switchCamera() {
        mFacing = mFacing == Camera.CameraInfo.CAMERA_FACING_BACK
                ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK;
        openCamera();
    }

    public int getPreviewWidth() {
        return mPreviewWidth;
    }

    public int getPreviewHeight() {
        return mPreviewHeight;
    }

    /** Focuses and meters on the point the user tapped in a view of the given size. */
    public void focusOnPoint(int x, int y, int width, int height) {
        if (mCamera == null || width == 0 || height == 0) {
            return;
        }
        Camera.Parameters parameters = mCamera.getParameters();
        if (parameters.getMaxNumFocusAreas() == 0) {
            return;
        }
        // Camera areas run from -1000 to 1000. The view is portrait and the sensor landscape: the
        // view's y runs along the sensor's x.
        int areaX = y * 2000 / height - 1000;
        int areaY = 1000 - x * 2000 / width;
        Rect area = new Rect(Math.max(areaX - 100, -1000), Math.max(areaY - 100, -1000),
                Math.min(areaX + 100, 1000), Math.min(areaY + 100, 1000));
        parameters.setFocusAreas(Collections.singletonList(new Camera.Area(area, 1000)));
        parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
        mCamera.setParameters(parameters);
        mCamera.autoFocus(null);
    }

    /** One step of zoom in or out, within what the camera allows. */
    public void handleZoom(boolean zoomIn) {
        if (mCamera == null) {
            return;
        }
        Camera.Parameters parameters = mCamera.getParameters();
        if (!parameters.isZoomSupported()) {
            return;
        }
        int zoom = parameters.getZoom() + (zoomIn ? 1 : -1);
        if (zoom >= 0 && zoom <= parameters.getMaxZoom()) {
            parameters.setZoom(zoom);
            mCamera.setParameters(parameters);
        }
    }
}
