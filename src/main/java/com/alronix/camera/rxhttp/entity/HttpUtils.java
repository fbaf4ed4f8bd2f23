/*
 * Builds each endpoint address once, at class load, by appending a fixed path to BASE_URL. The
 * last two constants are plain strings with no address. Because concatenation adds no separator,
 * the server_url resource must end with a slash: a setting of X/ gives X/getCode, while a setting
 * of X gives XgetCode.
 */
package com.alronix.camera.rxhttp.entity;

import com.alronix.camera.GLApplication;
import com.alronix.camera.R;

/**
 * The addresses the app calls, all under the server address of the setting R.string.server_url.
 */
public class HttpUtils {
    /**
     * Read during class initialization through GLApplication.getContext(), so this class must not
     * be loaded before that context can be supplied. Being static final, the value never changes
     * after it is read.
     */
    public static final String BASE_URL = GLApplication.getContext().getString(R.string.server_url);

    public static final String getCode = BASE_URL + "getCode";
    public static final String Login = BASE_URL + "Login";
    public static final String register = BASE_URL + "register";
    public static final String reset_password = BASE_URL + "reset_password";
    public static final String getInfo = BASE_URL + "getInfo";
    public static final String getTrial_time = BASE_URL + "getTrial_time";
    public static final String getAPPVersion = BASE_URL + "getAPPVersion";
    public static final String reicon = BASE_URL + "reicon";
    public static final String renmae = BASE_URL + "renmae";
    public static final String robot = BASE_URL + "robot";
    public static final String getOrderInfo = BASE_URL + "getOrderInfo";
    public static final String wxplayresult = BASE_URL + "wxplayresult";
    public static final String queryYmqOrder = BASE_URL + "queryYmqOrder";
    public static final String getGoods = BASE_URL + "getGoods";
    public static final String wxplay = BASE_URL + "wxplay";
    public static final String alipay = BASE_URL + "alipay";
    public static final String Create_PaypalOrder = BASE_URL + "Create_PaypalOrder";
    public static final String ymqpay = BASE_URL + "ymqpay";
    public static final String verifyOrderInfo = BASE_URL + "verifyOrderInfo";
    public static final String setAlipayOeder_result = BASE_URL + "setAlipayOeder_result";
    public static final String unRegister = BASE_URL + "unRegister";
    public static final String setFeedback = BASE_URL + "setFeedback";
    public static final String getAICredits = BASE_URL + "getAICredits";
    public static final String getAIKey = BASE_URL + "getAIKey";
    public static final String GETIMAGESTS = BASE_URL + "getImageSTS";
    /**
     * The AI paths contain slashes of their own and are appended to BASE_URL the same way as the
     * single-word paths.
     */
    public static final String AI_text_to_image = BASE_URL + "ai/text-to-image";
    public static final String AI_image_to_image = BASE_URL + "ai/image-to-image";
    public static final String AI_image_image_to_image_upscale = BASE_URL + "ai/image-to-image/upscale";
    /**
     * This address ends with the ai/ prefix, so callers append the remaining path segment
     * themselves.
     */
    public static final String AI_chat_sse = BASE_URL + "ai/";
    public static final String baidu_translate = BASE_URL + "translate";
    /**
     * These two values are not joined to BASE_URL and are used exactly as written.
     */
    public static final String baidu_appid = "BAIDU_APP_ID";
    public static final String baidu_Key_translation = "BAIDU_TRANSLATION_KEY";
}
