package com.alronix.camera;

import android.app.Application;
import android.content.Context;

import com.igexin.sdk.PushManager;

/**
 * The app's Application: gives the code a Context wherever it has none of its own.
 */
public class GLApplication extends Application {
    private static GLApplication sApplication;

    @Override
    public void onCreate() {
        super.onCreate();
        sApplication = this;
    }

    public static Context getContext() {
        return sApplication;
    }

    public static GLApplication getGLApplication() {
        return sApplication;
    }

    /**
     * Starts what may run only once the user has accepted the privacy policy: the Getui push SDK.
     */
    public void InitGT() {
        PushManager.getInstance().initialize(this);
    }
}
