/*
 * Turns server error codes, order payment states and goods types into display texts by choosing a
 * string resource and resolving it through Utils.getString; any value not listed, null included,
 * falls back to a default text.
 */
package com.alronix.camera.utils;

import com.alronix.camera.R;

/**
 * The text for each error code of the server's answers.
 */
public class CodeTip {

    public static String getMsg(Integer code) {
        int text;
        // A null code is mapped to 0, which no case matches, so it gets the try-again text instead
        // of throwing while unboxing.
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

    /** The text for a payment state of an order. */
    public static String TradeState(String state) {
        int text;
        // Null becomes an empty string so the string switch does not throw; it and any unlisted
        // state, such as NOTPAY, fall to the not-paid text.
        switch (state == null ? "" : state) {
            case "SUCCESS":
                text = R.string.trade_success;
                break;
            case "REFUND":
                text = R.string.trade_refund;
                break;
            case "CLOSED":
                text = R.string.trade_closed;
                break;
            case "USERPAYING":
                text = R.string.trade_paying;
                break;
            case "PAYERROR":
                text = R.string.trade_error;
                break;
            default:
                text = R.string.trade_notpay;
        }
        return Utils.getString(text);
    }

    /** The kind of goods an order is for: both kinds of goods are memberships. */
    public static String Merch_type(Integer type) {
        // The null check comes first so unboxing cannot throw; any other type, such as 3, gives an
        // empty string.
        return type != null && (type == 1 || type == 2) ? Utils.getString(R.string.membership_service) : "";
    }
}
