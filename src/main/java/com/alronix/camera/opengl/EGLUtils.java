/*
 * Sets up an EGL14 display, one config and one OpenGL ES 2 context, with a window surface that
 * initEGL makes current. The same config and context can draw into more window surfaces, for
 * example an encoder's input, by switching with makeCurrent, stamping frames with
 * setPresentationTime and posting them with swap. release tears down the display, the context and
 * the initEGL surface.
 */
package com.alronix.camera.opengl;

import android.opengl.EGL14;
import android.opengl.EGLConfig;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLExt;
import android.opengl.EGLSurface;
import android.view.Surface;

/**
 * An EGL14 context for OpenGL ES 2 drawing into a window surface, and further window surfaces
 * (such as an encoder's input) drawn with the same context.
 */
public class EGLUtils {
    /**
     * The Android recordable attribute, which asks for a config whose surfaces a video encoder can
     * take.
     */
    private static final int EGL_RECORDABLE_ANDROID = 0x3142;
    private EGLDisplay mDisplay = EGL14.EGL_NO_DISPLAY;
    private EGLContext mContext = EGL14.EGL_NO_CONTEXT;
    private EGLSurface mSurface = EGL14.EGL_NO_SURFACE;
    private EGLConfig mConfig;

    /** Creates the context, draws into the surface, and makes both current on this thread. */
    public void initEGL(Surface surface) {
        mDisplay = EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY);
        int[] version = new int[2];
        // The major version is written to index 0 and the minor to index 1.
        EGL14.eglInitialize(mDisplay, version, 0, version, 1);
        int[] attributes = {
                EGL14.EGL_RED_SIZE, 8,
                EGL14.EGL_GREEN_SIZE, 8,
                EGL14.EGL_BLUE_SIZE, 8,
                EGL14.EGL_ALPHA_SIZE, 8,
                EGL14.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT,
                EGL_RECORDABLE_ANDROID, 1,
                EGL14.EGL_NONE
        };
        EGLConfig[] configs = new EGLConfig[1];
        int[] count = new int[1];
        // Only one config is asked for, and the first match is used.
        EGL14.eglChooseConfig(mDisplay, attributes, 0, configs, 0, 1, count, 0);
        mConfig = configs[0];
        int[] contextAttributes = {EGL14.EGL_CONTEXT_CLIENT_VERSION, 2, EGL14.EGL_NONE};
        // The context shares with no other context.
        mContext = EGL14.eglCreateContext(mDisplay, mConfig, EGL14.EGL_NO_CONTEXT, contextAttributes, 0);
        mSurface = createWindowSurface(surface);
        makeCurrent();
    }

    /**
     * Surfaces made here use the initEGL config and context. The caller frees them with
     * releaseSurface, because release destroys only the initEGL surface.
     */
    public EGLSurface createWindowSurface(Surface surface) {
        return EGL14.eglCreateWindowSurface(mDisplay, mConfig, surface, new int[]{EGL14.EGL_NONE}, 0);
    }

    /** Draws into the window surface of initEGL again. */
    public void makeCurrent() {
        makeCurrent(mSurface);
    }

    public void makeCurrent(EGLSurface surface) {
        EGL14.eglMakeCurrent(mDisplay, surface, surface, mContext);
    }

    /**
     * Sets the timestamp an encoder sees for the next frame swapped on this surface, so call it
     * before swap.
     */
    public void setPresentationTime(EGLSurface surface, long nanos) {
        EGLExt.eglPresentationTimeANDROID(mDisplay, surface, nanos);
    }

    public void swap() {
        swap(mSurface);
    }

    /**
     * Posts the frame drawn into the surface to its consumer.
     */
    public void swap(EGLSurface surface) {
        EGL14.eglSwapBuffers(mDisplay, surface);
    }

    public void releaseSurface(EGLSurface surface) {
        EGL14.eglDestroySurface(mDisplay, surface);
    }

    public EGLContext getContext() {
        return mContext;
    }

    public void release() {
        if (mDisplay != EGL14.EGL_NO_DISPLAY) {
            // The context and surface are unbound first, then destroyed, and the display is
            // terminated. After the fields are reset, a second call does nothing.
            EGL14.eglMakeCurrent(mDisplay, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_CONTEXT);
            EGL14.eglDestroySurface(mDisplay, mSurface);
            EGL14.eglDestroyContext(mDisplay, mContext);
            EGL14.eglTerminate(mDisplay);
        }
        mDisplay = EGL14.EGL_NO_DISPLAY;
        mContext = EGL14.EGL_NO_CONTEXT;
        mSurface = EGL14.EGL_NO_SURFACE;
    }
}
