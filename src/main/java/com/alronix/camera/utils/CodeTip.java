package com.alronix.camera.utils;

import com.alronix.camera.R;

/**
 * The text for each error code of the server's answers.
 */
public class CodeTip {

    public static String getMsg(Integer code) {
        int text;
        switch (code == null ? 0 : code) {
            case 401:
                text = R.string.login_expired;
                break;
            case 4001:
                text = R.string.account_not_exist;
                break;
            case 4002:
                text = R.string.password_error;
                break;
            case 4003:
                text = R.string.code_error;
                break;
            case 4004:
                text = R.string.email_registered;
                break;
            default:
                text = R.string.please_try_again_later;
        }
        return Utils.getString(text);
    }
}
