/*
 * Collects static helpers used across the app. Loading, LoadingText and LoadingCancel share one
 * static progressDialog, and each show cancels the previous dialog before building a new one. The
 * other helpers are independent of each other. They read the installed version, parse and format
 * time strings, format second counts and prices in hundredths, and check phone and email text
 * through RegexUtils. They also decode Base64 to UTF-8 text and read and write stored values for
 * the trial time, the login flag and a distance time. One static flag records whether the green
 * screen is shown.
 */
package com.alronix.camera.utils;

import android.app.ActivityManager;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.util.Base64;
import android.view.View;
import android.widget.TextView;

import com.alronix.camera.GLApplication;
import com.alronix.camera.R;
import com.alronix.camera.bean.Trial_TimeBean;
import com.ct.nettylibrary.Loggers;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.text.DecimalFormat;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class Utils {
    static Dialog progressDialog;

    public static void Loading(Context context) {
        // LoadingCancel leaves progressDialog null, so the check below always creates a fresh
        // Dialog tied to the context passed in this call.
        LoadingCancel();
        if (progressDialog == null)
            progressDialog = new Dialog(context);
        View contentView = View.inflate(context, R.layout.load_layout, null);
        progressDialog.setContentView(contentView);
        progressDialog.setCancelable(false);
        // A transparent decor view lets only the inflated load_layout show, without the default
        // dialog frame colour.
        progressDialog.getWindow().getDecorView().setBackgroundColor(Color.TRANSPARENT);
        progressDialog.show();
    }

    public static void LoadingText(Context context, String text) {
        LoadingCancel();
        if (progressDialog == null)
            progressDialog = new Dialog(context);
        View contentView = View.inflate(context, R.layout.load_layout, null);
        TextView Syncing_data = contentView.findViewById(R.id.Syncing_data);
        progressDialog.setContentView(contentView);
        progressDialog.setCancelable(false);
        progressDialog.getWindow().getDecorView().setBackgroundColor(Color.TRANSPARENT);
        progressDialog.show();

        // Only this variant makes the Syncing_data label visible and fills it with the caller's
        // text.
        Syncing_data.setVisibility(View.VISIBLE);
        Syncing_data.setText(text);
    }

    /**
     * Calling this with no dialog open does nothing; clearing the field makes the next Loading
     * call build a new dialog.
     */
    public static void LoadingCancel() {
        if (progressDialog != null) {
            progressDialog.cancel();
            progressDialog = null;
        }
    }

    /**
     * 返回当前程序版本名
     */
    public static String getVersionName() {
        PackageManager packageManager = GLApplication.getContext().getPackageManager();
        try {
            PackageInfo packInfo = packageManager.getPackageInfo(GLApplication.getContext().getPackageName(), 0);
            String versionName = packInfo.versionName;
            return versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // An empty string is returned when the package lookup fails.
        return "";
    }

    /**
     * 返回当前程序版本号
     */
    public static int getVersionCode() {
        PackageManager packageManager = GLApplication.getContext().getPackageManager();
        try {
            PackageInfo packInfo = packageManager.getPackageInfo(GLApplication.getContext().getPackageName(), 0);
            int versionCode = packInfo.versionCode;
            return versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return 0;
    }
    //String 转Date
    public static Date strToDate(String str) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        ParsePosition pos = new ParsePosition(0);
        // Parsing with a ParsePosition returns null on a mismatch instead of throwing, and
        // characters after a match are ignored.
        return format.parse(str, pos);
    }

    public static Date strToDates(String str) {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
        ParsePosition pos = new ParsePosition(0);
        return format.parse(str, pos);
    }

    public static String getTimes(long millis) {
        // Zero is treated as no time and gives an empty string rather than a formatted epoch.
        if (millis == 0) {
            return "";
        }
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String Time = df.format(new Date(millis));
        Loggers.i("", "Time" + Time);
        return Time;
    }

    /**
     * Input is a count of seconds; 125 gives "02:05" and 3725 gives "01:02:05".
     */
    public static String formatLongToTimeStr(Long seconds) {
        int hour = 0;
        int minute = 0;
        // intValue truncates values beyond int range, and a null argument throws. For 59 seconds,
        // both ifs are skipped, giving "00:59".
        int second = seconds.intValue();
        if (second >= 60) {
            minute = second / 60;         //取整
            second = second % 60;         //取余
        }
        if (minute >= 60) {
            hour = minute / 60;
            minute = minute % 60;
        }
        String strtime = "";
        if (second < 10) {
            strtime = String.format("%02d", second);
        } else {
            // The string is still empty here, so this yields the plain two-digit number.
            strtime += second;
        }
        if (minute < 10) {
            strtime = String.format("%02d", minute) + ":" + strtime;
        } else {
            strtime = minute + ":" + strtime;
        }
        // Hours appear only when non-zero; 100 or more hours print with three digits.
        if (hour > 0) {
            strtime = String.format("%02d", hour) + ":" + strtime;
        }
        return strtime;
    }

    public static String getTopActivity(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Only one task is requested, and get(0) throws if the list comes back empty.
        List<ActivityManager.RunningTaskInfo> runningTaskInfos = manager.getRunningTasks(1);
        ComponentName cn = runningTaskInfos.get(0).topActivity;
        Loggers.d("测试", "pkg:" + cn.getPackageName());
        Loggers.d("测试", "cls:" + cn.getClassName());
        Loggers.d("测试", "cls:" + cn.getClass());
        // The short class name is relative to the package, so it starts with a dot when the
        // activity lies inside the package.
        return cn.getShortClassName();
    }
    public static String BigDecimal_price(int Price){
        // Price is in hundredths: 1999 becomes 19.99 and prints "19.99", and 5 prints "0.05"
        // because the pattern keeps one integer digit and two decimals.
        double z=new BigDecimal(Price).doubleValue()/100;

          DecimalFormat df2 = new DecimalFormat("##0.00");
          String format = df2.format(z);
          Loggers.d("bindViewHolder", "price:" + z + "--format-:" + format);

        return format;
    }
    public static boolean isGreen_screen=false;
    public static void setShow_green_screen(boolean show){
        isGreen_screen=show;
    }

    /**
     * The result is always the stored flag; the argument does not change it.
     */
    public static boolean getShow_green_screen(boolean defaultValue){
        return isGreen_screen;
    }
    public static boolean check_phone(String phone){
        if(phone==null){
            return false;
        }
        return RegexUtils.isMobileExact(phone);
    }
    public static boolean check_Email(String email){
        if(email==null){
            return false;
        }
        return RegexUtils.isEmail(email);
    }
    public static String getString(int id){
       return GLApplication.getContext().getString(id);
    }
    public static String Base64DecodeToString(String val){
   // android.util.Base64 throws IllegalArgumentException on malformed input.
   byte[]dataByte= Base64.decode(val,Base64.DEFAULT);
        return new String(dataByte, StandardCharsets.UTF_8);
    }
    public static void setTrial_time(String Trial_TimeBean){
        // The value is stored as raw text; getTrial_time later reads it back as JSON.
        PreferencesUtil.putString("Trial_time",Trial_TimeBean);
    }


    public static Trial_TimeBean getTrial_time(){
        // A missing key gives null, which is returned before Gson is called.
        String Trial_Time=PreferencesUtil.getString("Trial_time",null);

        if(Trial_Time==null){
            return null;
        }
       Trial_TimeBean trial_timeBean = GsonUtils.fromJson(Trial_Time, Trial_TimeBean.class);
        return  trial_timeBean;
    }
    public static boolean isLogin(){
        return PreferencesUtil.getBoolean("login",false);
    }
    public  static int getDistance_Time(){

        // -1 is returned when no distance time has been stored.
        return PreferencesUtil.getInt("distancetime",-1);
    }
    //编码并解码测试
    public void toBase64(){
        String test="1.新增微信登录";
        byte[]bytes=test.getBytes(StandardCharsets.UTF_8);
        // java.util.Base64 is only present from API 26, so older devices skip the round-trip
        // logging.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.O){
            String encodeToString= java.util.Base64.getEncoder().encodeToString(bytes);
            Loggers.i("decode","encodeToString:"+encodeToString);
            byte[]decodes= java.util.Base64.getDecoder().decode(encodeToString);
            Loggers.i("decode","decode:"+new String(decodes,StandardCharsets.UTF_8));
        }
    }
    public static String Base64Decoder(String des){
        // The basic java.util decoder rejects line breaks and other non-alphabet characters, which
        // android.util.Base64 in Base64DecodeToString tolerates.
        byte[] decode = java.util.Base64.getDecoder().decode(des);

        return new String(decode,StandardCharsets.UTF_8);

    }
}
