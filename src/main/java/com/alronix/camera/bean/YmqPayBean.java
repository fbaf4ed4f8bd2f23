/*
 * Holds a payment reply: status code, message, pay type and a nested order record; Lombok @Data
 * generates accessors, equals, hashCode and toString.
 */
package com.alronix.camera.bean;

import lombok.Data;

@Data
public class YmqPayBean {
    private Integer code;
    private String msg;
    private DataDTO data;
    private String pay_type;

    /**
     * Static, so instances need no enclosing YmqPayBean.
     */
    @Data
    public static class DataDTO {
        private String order_sn;
        private String out_order_sn;
        private String pay_way;
        private Integer price;
        private Integer pay_price;
        private Integer expire_in;
        private String expire_at;
        private String cloud_status;
        private String server_time;
        private Integer qr_price;
        private String qr_type;
        private String qr;
    }
}
