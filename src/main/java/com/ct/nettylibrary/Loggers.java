package com.ct.nettylibrary;

import android.util.Log;

/**
 * Wraps android.util.Log; the first argument of each method chooses the tag.
 */
public class Loggers {

    /**
     * Setting this false silences all four methods from their next call.
     */
    public static boolean isShowLog = true;


    /**
     * 显示日志
     */
    public static void i(Object object, String o) {
        if (!isShowLog) return;
        // Strings are the tag as given, a Class gives its simple name, other objects their runtime
        // class's; a null object throws.
        if (object instanceof String) {
            Log.i((String) object, o);
        } else if (object instanceof Class) {
            Log.i(((Class) object).getSimpleName(), o);
        } else {
            Log.i(object.getClass().getSimpleName(), o);
        }
    }

    public static void d(Object object, String o) {
        if (!isShowLog) return;
        if (object instanceof String) {
            Log.d((String) object, o);
        } else if (object instanceof Class) {
            Log.d(((Class) object).getSimpleName(), o);
        } else {
            Log.d(object.getClass().getSimpleName(), o);
        }
    }

    public static void e(Object object, String o) {
        if (!isShowLog) return;
        if (object instanceof String) {
            Log.e((String) object, o);
        } else if (object instanceof Class) {
            Log.e(((Class) object).getSimpleName(), o);
        } else {
            Log.e(object.getClass().getSimpleName(), o);
        }
    }

    public static void v(Object object, String o) {
        if (!isShowLog) return;
        if (object instanceof String) {
            Log.v((String) object, o);
        } else if (object instanceof Class) {
            Log.v(((Class) object).getSimpleName(), o);
        } else {
            Log.v(object.getClass().getSimpleName(), o);
        }
    }
}
