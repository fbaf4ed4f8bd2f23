/*
 * Stand-in for the Getui push SDK (a push service, not served by any registry here). It connects
 * to no push server: initialize only records that the app started it.
 */
package com.igexin.sdk;

import android.content.Context;

public class PushManager {
    private static final PushManager INSTANCE = new PushManager();
    private Context context;

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context) {
        this.context = context.getApplicationContext();
    }
}
