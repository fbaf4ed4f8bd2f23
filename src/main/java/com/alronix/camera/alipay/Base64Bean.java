/*
 * Holds a payment response as plain fields; Lombok @Data generates accessors, equals, hashCode and
 * toString.
 */
package com.alronix.camera.alipay;

import lombok.Data;

/**
 * Alipay order information
 */
@Data
public class Base64Bean {
    private int code;
    private String msg;
    private String data;
    private String pay_type;
    private String out_trade_no;
    private String Update_Uid;
}
