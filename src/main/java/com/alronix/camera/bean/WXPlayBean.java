package com.alronix.camera.bean;

import com.google.gson.annotations.SerializedName;

import lombok.Data;

@Data
public class WXPlayBean {

    /**
     * Primitive int, so an unset code reads as 0, unlike the nullable Integer code elsewhere.
     */
    private int code;
    private String msg;
    private DataBean data;

    @Data
    public static class DataBean {

        // "package" is a Java keyword, so the JSON key is mapped explicitly
        @SerializedName("package")
        private String packageX;
        private String out_trade_no;
        private String appid;
        private String sign;
        private String partnerid;
        private String prepayid;
        private String noncestr;
        /**
         * Kept as a String, so the value passes on exactly as received.
         */
        private String timestamp;
    }
}
