/*
 * Stand-in for the Getui push SDK (a push service, not served by any registry here). It connects
 * to no push server, so initialize has nothing to start.
 */
package com.igexin.sdk;

import android.content.Context;

public class PushManager {
    private static final PushManager INSTANCE = new PushManager();

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context) {
    }
}
