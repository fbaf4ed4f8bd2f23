/*
 * Checks typed input against two patterns; null is rejected before matching, and matches() needs
 * the whole text to fit, not just a part of it.
 */
package com.alronix.camera.utils;

import java.util.regex.Pattern;

/**
 * Checks of the e-mail addresses and mobile numbers that users type.
 */
public class RegexUtils {
    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.[A-Za-z]{2,}$");
    /**
     * Exactly 11 digits: a 1, then 3 to 9, then nine more, so a number starting 13 passes and one
     * starting 12 or only 10 digits long fails.
     */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    public static boolean isEmail(CharSequence input) {
        return input != null && EMAIL.matcher(input).matches();
    }

    public static boolean isMobileExact(CharSequence input) {
        return input != null && MOBILE.matcher(input).matches();
    }
}
