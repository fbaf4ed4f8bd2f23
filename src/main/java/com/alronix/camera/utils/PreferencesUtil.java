/*
 * Reads and writes the app's settings, the signed-in user's profile and the green-screen media
 * lists in one private SharedPreferences file. Objects are stored as JSON strings through
 * GsonUtils, the profile under one key and each media list under its own, and every write goes
 * through apply.
 */
package com.alronix.camera.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.alronix.camera.GLApplication;
import com.alronix.camera.bean.LoginBean;
import com.alronix.camera.bean.MediaBean;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * The app's stored settings and session, in one SharedPreferences file.
 */
public class PreferencesUtil {
    private static final String NAME = "camera_prefs";
    private static final String LOGIN_INFO = "login_info";

    /**
     * Looked up on each call rather than cached; the system returns the same SharedPreferences
     * object for the same name.
     */
    private static SharedPreferences prefs() {
        return GLApplication.getContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return prefs().getBoolean(key, defValue);
    }

    public static void putBoolean(String key, boolean value) {
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // read right after sees the new value but a failed write is not reported.
        prefs().edit().putBoolean(key, value).apply();
    }

    public static String getString(String key, String defValue) {
        return prefs().getString(key, defValue);
    }

    public static void putString(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    public static int getInt(String key, int defValue) {
        return prefs().getInt(key, defValue);
    }

    public static void putInt(String key, int value) {
        prefs().edit().putInt(key, value).apply();
    }

    public static void remove(String key) {
        prefs().edit().remove(key).apply();
    }

    public static void clear() {
        // Removes every key, the stored profile and all saved media lists included.
        prefs().edit().clear().apply();
    }

    /** The signed-in user's profile, kept as JSON. */
    public static void putInfo(LoginBean.DataDTO info) {
        putString(LOGIN_INFO, GsonUtils.toJson(info));
    }

    public static LoginBean.DataDTO getInfo() {
        String json = getString(LOGIN_INFO, null);
        // Null until putInfo has been called; the stored JSON is parsed into a new object on every
        // call.
        return json == null ? null : GsonUtils.fromJson(json, LoginBean.DataDTO.class);
    }

    /** A saved list of the green-screen dialog's media, or null when none was saved. */
    private static List<MediaBean> getMediaBeans(String key) {
        String json = getString(key, null);
        // The anonymous TypeToken subclass keeps List<MediaBean> as the target type; a raw List
        // class would leave Gson without an element type to build MediaBean entries.
        return json == null ? null : GsonUtils.fromJson(json, new TypeToken<List<MediaBean>>() {
        }.getType());
    }

    private static void putMediaBeans(String key, List<MediaBean> list) {
        // The whole list replaces what was stored under the key; nothing is merged.
        putString(key, GsonUtils.toJson(list));
    }

    public static List<MediaBean> getMediaBean_Video() {
        // Each kind of media has its own key, shared by its get and put pair; a kind never saved
        // reads back as null, not as an empty list.
        return getMediaBeans("MediaBean_Video");
    }

    public static void putMediaBean_Video(List<MediaBean> list) {
        putMediaBeans("MediaBean_Video", list);
    }

    public static List<MediaBean> getMediaBean_Image() {
        return getMediaBeans("MediaBean_Image");
    }

    public static void putMediaBean_Image(List<MediaBean> list) {
        putMediaBeans("MediaBean_Image", list);
    }

    public static List<MediaBean> getMediaBean_VideoAndImage() {
        return getMediaBeans("MediaBean_VideoAndImage");
    }

    public static void putMediaBean_VideoAndImage(List<MediaBean> list) {
        putMediaBeans("MediaBean_VideoAndImage", list);
    }

    public static List<MediaBean> getMediaBean_TopImage() {
        return getMediaBeans("MediaBean_TopImage");
    }

    public static void putMediaBean_TopImage(List<MediaBean> list) {
        putMediaBeans("MediaBean_TopImage", list);
    }

    public static List<MediaBean> getMediaBean_BottomImage() {
        return getMediaBeans("MediaBean_BottomImage");
    }

    public static void putMediaBean_BottomImage(List<MediaBean> list) {
        putMediaBeans("MediaBean_BottomImage", list);
    }

    public static List<MediaBean> getMediaBean_TouchImage() {
        return getMediaBeans("MediaBean_TouchImage");
    }

    public static void putMediaBean_TouchImage(List<MediaBean> list) {
        putMediaBeans("MediaBean_TouchImage", list);
    }
}
