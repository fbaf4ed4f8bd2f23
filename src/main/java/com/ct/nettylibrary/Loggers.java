/*
 * Sends messages to android.util.Log at info, debug, error or verbose level, each method deriving
 * the tag from the object passed. A String is used as is, a Class gives its simple name, and any
 * other object gives its runtime class's simple name. Every method first checks the shared
 * isShowLog switch.
 */
package com.ct.nettylibrary;

import android.util.Log;

public class Loggers {

    /**
     * Starts true; setting it false makes all four methods return before calling Log.
     */
    public static boolean isShowLog = true;


    /**
     * 显示日志
     */
    public static void i(Object object, String msg) {
        if (!isShowLog) return;
        if (object instanceof String) {
            Log.i((String) object, msg);
        } else if (object instanceof Class) {
            // Passing a Class such as Loggers.class gives the tag "Loggers", the same tag an
            // instance of that class would give.
            Log.i(((Class) object).getSimpleName(), msg);
        } else {
            // A null object fails both instanceof tests and reaches getClass(), which throws
            // NullPointerException.
            Log.i(object.getClass().getSimpleName(), msg);
        }
    }

    public static void d(Object object, String msg) {
        if (!isShowLog) return;
        if (object instanceof String) {
            Log.d((String) object, msg);
        } else if (object instanceof Class) {
            Log.d(((Class) object).getSimpleName(), msg);
        } else {
            Log.d(object.getClass().getSimpleName(), msg);
        }
    }

    public static void e(Object object, String msg) {
        if (!isShowLog) return;
        if (object instanceof String) {
            Log.e((String) object, msg);
        } else if (object instanceof Class) {
            Log.e(((Class) object).getSimpleName(), msg);
        } else {
            Log.e(object.getClass().getSimpleName(), msg);
        }
    }

    public static void v(Object object, String msg) {
        if (!isShowLog) return;
        if (object instanceof String) {
            Log.v((String) object, msg);
        } else if (object instanceof Class) {
            Log.v(((Class) object).getSimpleName(), msg);
        } else {
            Log.v(object.getClass().getSimpleName(), msg);
        }
    }
}
