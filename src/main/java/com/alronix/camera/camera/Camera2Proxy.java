/*
 * Runs one Camera2 camera at a time, previewing into a Surface or SurfaceTexture given by the
 * caller. The camera is chosen on construction and again on each switch, and its characteristics
 * feed preview sizes, focus and zoom. openCamera works in steps on a background handler: onOpened
 * starts the preview, and onConfigured sends the repeating request. Call setPreviewSurface before
 * openCamera, because startPreview returns early without a surface. Call setCameraSize before
 * getPreviewSize. Focus and zoom change the kept request builder and send it again, and they do
 * nothing until a session or request exists.
 */
package com.alronix.camera.camera;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.MeteringRectangle;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;
import android.util.Size;
import android.view.Surface;
import android.view.SurfaceHolder;

import java.util.Collections;

/**
 * The camera on the Camera2 API: a preview into the renderer's surface, the back or the front
 * camera, tap to focus and zoom.
 */
public class Camera2Proxy {
    private static final String TAG = "Camera2Proxy";
    private final CameraManager mCameraManager;
    private final Handler mHandler;
    /**
     * False at first, so the back-facing camera is tried first; switchCamera2 flips it.
     */
    private boolean mFront;
    private String mCameraId;
    /**
     * Characteristics of the selected camera, read by getSize, focusOnPoint and handleZoom.
     */
    private CameraCharacteristics mCharacteristics;
    private CameraDevice mCameraDevice;
    private CameraCaptureSession mSession;
    /**
     * Kept after the preview starts, so that focus and zoom can change its settings and send it
     * again as the repeating request.
     */
    private CaptureRequest.Builder mPreviewRequest;
    private SurfaceTexture mSurfaceTexture;
    private Surface mPreviewSurface;
    /**
     * View size in pixels, zero until setCameraSize is called; getPreviewSize then falls back to
     * 16:9.
     */
    private int mWidth, mHeight;
    /**
     * Zoom step counter where 1 means no zoom and each step adds a tenth to the scale.
     */
    private int mZoom = 1;

    public Camera2Proxy(Activity activity) {
        mCameraManager = (CameraManager) activity.getSystemService(Context.CAMERA_SERVICE);
        // Camera state callbacks, session callbacks and repeating requests all run on this
        // thread's looper, not the caller's.
        HandlerThread thread = new HandlerThread("Camera2Proxy");
        thread.start();
        mHandler = new Handler(thread.getLooper());
        // Selecting here lets getSize and getPreviewSize answer before the camera is opened.
        selectCamera();
    }

    /** Picks the camera that faces the chosen way, or the first camera when none does. */
    private void selectCamera() {
        int facing = mFront ? CameraCharacteristics.LENS_FACING_FRONT : CameraCharacteristics.LENS_FACING_BACK;
        try {
            // Cleared first, so a failed listing leaves no id and openCamera returns without
            // opening.
            mCameraId = null;
            for (String id : mCameraManager.getCameraIdList()) {
                CameraCharacteristics characteristics = mCameraManager.getCameraCharacteristics(id);
                Integer lens = characteristics.get(CameraCharacteristics.LENS_FACING);
                // The first id is kept as a fallback, and a matching lens replaces it and ends the
                // loop. For example, with "0" back and "1" front and mFront true, "0" is taken
                // first, then "1" matches and the loop stops.
                if (mCameraId == null || (lens != null && lens == facing)) {
                    mCameraId = id;
                    mCharacteristics = characteristics;
                    if (lens != null && lens == facing) {
                        break;
                    }
                }
            }
        } catch (CameraAccessException e) {
            Log.e(TAG, "No camera", e);
        }
    }

    /** The size of the view the preview is for, in portrait. */
    public void setCameraSize(int width, int height) {
        mWidth = width;
        mHeight = height;
    }

    public void setPreviewSurface(SurfaceTexture surfaceTexture) {
        mSurfaceTexture = surfaceTexture;
    }

    public void setPreviewSurface(SurfaceHolder holder) {
        setPreviewSurface(holder.getSurface());
    }

    public void setPreviewSurface(Surface surface) {
        mPreviewSurface = surface;
    }

    public void setOnFrameAvailableListener(SurfaceTexture.OnFrameAvailableListener listener) {
        if (mSurfaceTexture != null) {
            mSurfaceTexture.setOnFrameAvailableListener(listener);
        }
    }

    /** The sizes the camera can preview at. */
    public Size[] getSize() {
        if (mCharacteristics == null) {
            return new Size[0];
        }
        StreamConfigurationMap map = mCharacteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
        Size[] sizes = map == null ? null : map.getOutputSizes(SurfaceTexture.class);
        return sizes == null ? new Size[0] : sizes;
    }

    /**
     * The preview size for the chosen camera and view: the largest size of the view's shape turned
     * sideways, as the sensor sees it; when no size has that shape, the one whose shape is nearest.
     */
    public Size getPreviewSize() {
        Size best = null;
        // Sensor sizes are landscape while the view is portrait, so height over width is compared
        // with the size's width over height. A 1080x1920 view gives 1.778, which 1920x1080 matches
        // exactly.
        float target = mWidth > 0 && mHeight > 0 ? (float) mHeight / mWidth : 16f / 9f;
        for (Size size : getSize()) {
            if (best == null) {
                best = size;
                continue;
            }
            float diff = Math.abs((float) size.getWidth() / size.getHeight() - target);
            float bestDiff = Math.abs((float) best.getWidth() / best.getHeight() - target);
            // A size wins if its shape is more than 0.01 nearer the target, or, within 0.01 of the
            // best shape, if it has more pixels. Areas are multiplied as long to avoid int
            // overflow.
            if (diff < bestDiff - 0.01f || (Math.abs(diff - bestDiff) <= 0.01f
                    && (long) size.getWidth() * size.getHeight() > (long) best.getWidth() * best.getHeight())) {
                best = size;
            }
        }
        // Null when the camera reports no SurfaceTexture output sizes.
        return best;
    }

    public boolean isFrontCamera() {
        return mFront;
    }

    /** Turns to the other camera; openCamera starts it. */
    public void switchCamera2() {
        // The open camera is closed before the facing flips, and the camera stays closed until
        // openCamera is called.
        releaseCamera();
        mFront = !mFront;
        selectCamera();
    }

    public void openCamera() {
        releaseCamera();
        if (mCameraId == null) {
            return;
        }
        // A fresh request built in startPreview has no crop region, so the counter starts over
        // with it.
        mZoom = 1;
        try {
            // Opening is asynchronous: this returns at once, and onOpened later starts the preview
            // on mHandler.
            mCameraManager.openCamera(mCameraId, new CameraDevice.StateCallback() {
                @Override
                public void onOpened(CameraDevice camera) {
                    mCameraDevice = camera;
                    startPreview();
                }

                @Override
                public void onDisconnected(CameraDevice camera) {
                    // Nulling the field stops releaseCamera from closing the device a second time.
                    camera.close();
                    mCameraDevice = null;
                }

                @Override
                public void onError(CameraDevice camera, int error) {
                    Log.e(TAG, "Camera error " + error);
                    camera.close();
                    mCameraDevice = null;
                }
            }, mHandler);
        } catch (CameraAccessException | SecurityException e) {
            Log.e(TAG, "Cannot open camera " + mCameraId, e);
        }
    }

    private void startPreview() {
        // With neither kind of surface set, the opened device stays open with no session.
        if (mPreviewSurface == null && mSurfaceTexture == null) {
            return;
        }
        // A Surface set directly takes precedence, and a SurfaceTexture is wrapped in a new
        // Surface only when none is set.
        Surface surface = mPreviewSurface != null ? mPreviewSurface : new Surface(mSurfaceTexture);
        try {
            mPreviewRequest = mCameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
            mPreviewRequest.addTarget(surface);
            mPreviewRequest.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE);
            // The session is configured with only the preview surface, so every request here must
            // target that surface alone.
            mCameraDevice.createCaptureSession(Collections.singletonList(surface), new CameraCaptureSession.StateCallback() {
                @Override
                public void onConfigured(CameraCaptureSession session) {
                    mSession = session;
                    repeatPreview();
                }

                @Override
                public void onConfigureFailed(CameraCaptureSession session) {
                    Log.e(TAG, "Preview session failed");
                }
            }, mHandler);
        } catch (CameraAccessException | IllegalStateException e) {
            Log.e(TAG, "Cannot start preview", e);
        }
    }

    private void repeatPreview() {
        try {
            if (mSession != null) {
                mSession.setRepeatingRequest(mPreviewRequest.build(), null, mHandler);
            }
        } catch (CameraAccessException | IllegalStateException e) {
            Log.e(TAG, "Cannot repeat preview", e);
        }
    }

    public void releaseCamera() {
        // The session is closed before the device it belongs to.
        if (mSession != null) {
            mSession.close();
            mSession = null;
        }
        if (mCameraDevice != null) {
            mCameraDevice.close();
            mCameraDevice = null;
        }
    }

    /** Focuses and meters on the point the user tapped in a view of the given size. */
    public void focusOnPoint(double x, double y, int width, int height) {
        if (mSession == null || mCharacteristics == null) {
            return;
        }
        // Regions are given in active-array pixel coordinates, so the tap is scaled to this
        // rectangle.
        Rect sensor = mCharacteristics.get(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE);
        if (sensor == null) {
            return;
        }
        // The view is portrait and the sensor landscape: the view's y runs along the sensor's x.
        int sensorX = (int) (y / height * sensor.width());
        int sensorY = (int) ((1 - x / width) * sensor.height());
        // The area is a square 1/5 of the sensor's shorter side, clipped to the array. For
        // example, a 1080x1920 view tapped at (540,480) on a 4000x3000 array gives sensorX 1000,
        // sensorY 1500, half 300 and the area (700,1200)-(1300,1800).
        int half = Math.min(sensor.width(), sensor.height()) / 10;
        Rect area = new Rect(Math.max(sensorX - half, 0), Math.max(sensorY - half, 0),
                Math.min(sensorX + half, sensor.width()), Math.min(sensorY + half, sensor.height()));
        MeteringRectangle[] regions = {new MeteringRectangle(area, MeteringRectangle.METERING_WEIGHT_MAX)};
        mPreviewRequest.set(CaptureRequest.CONTROL_AF_REGIONS, regions);
        mPreviewRequest.set(CaptureRequest.CONTROL_AE_REGIONS, regions);
        // Auto mode replaces continuous focus, so focus holds at the tapped area until the next
        // openCamera builds a new request.
        mPreviewRequest.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_AUTO);
        mPreviewRequest.set(CaptureRequest.CONTROL_AF_TRIGGER, CaptureRequest.CONTROL_AF_TRIGGER_START);
        try {
            // One capture carries the START trigger. The trigger goes back to IDLE before the
            // repeating request resumes, so focus is not triggered again on every frame.
            mSession.capture(mPreviewRequest.build(), null, mHandler);
        } catch (CameraAccessException | IllegalStateException e) {
            Log.e(TAG, "Cannot focus", e);
        }
        mPreviewRequest.set(CaptureRequest.CONTROL_AF_TRIGGER, CaptureRequest.CONTROL_AF_TRIGGER_IDLE);
        repeatPreview();
    }

    /** One step of digital zoom in or out, within what the camera allows. */
    public void handleZoom(boolean zoomIn) {
        if (mCharacteristics == null || mPreviewRequest == null) {
            return;
        }
        Float max = mCharacteristics.get(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM);
        Rect sensor = mCharacteristics.get(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE);
        if (max == null || sensor == null) {
            return;
        }
        // The counter is clamped to 1 and to ten times the maximum digital zoom.
        mZoom = Math.max(1, Math.min(mZoom + (zoomIn ? 1 : -1), (int) (max * 10)));
        float scale = 1 + (mZoom - 1) / 10f;
        // The crop is centred on the array. For example, mZoom 3 gives scale 1.2, and a 4000x3000
        // array is cropped to 3333x2500 starting at (333,250).
        int cropW = (int) (sensor.width() / scale);
        int cropH = (int) (sensor.height() / scale);
        int left = (sensor.width() - cropW) / 2;
        int top = (sensor.height() - cropH) / 2;
        mPreviewRequest.set(CaptureRequest.SCALER_CROP_REGION, new Rect(left, top, left + cropW, top + cropH));
        repeatPreview();
    }
}
