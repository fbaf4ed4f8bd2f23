/*
 * Package-private holder of order, payment, signature and notification fields, each a String, even
 * prices and counts; Lombok @Data generates accessors, equals, hashCode and toString.
 */
package com.alronix.camera.bean;

import lombok.Data;

@Data
class xx {
    private String qr_type;
    private String server_time;
    private String pay_price;
    private String sign;
    private String created_at;
    private String qr_price;
    private String pay_way;
    private String paid_at;
    private String price;
    private String out_order_sn;
    private String attach;
    private String app_id;
    private String notify_count;
    private String order_sn;
}
