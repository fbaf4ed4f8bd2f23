/*
 * Holds a response made of an integer code, a message and a list of goods entries, each with ids,
 * name, quantity, two prices, body text and an image URL; Lombok generates accessors, equality and
 * toString.
 */
package com.alronix.camera.bean;

import java.util.List;

import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.ToString;

@Data
@NoArgsConstructor
@ToString
public class GoodsBean {

    public Integer code;
    public String msg;
    public List<DataDTO> data;


    @Data
    @NoArgsConstructor
    @ToString
    public static class DataDTO {

        public Integer id;
        public Integer goods_id;
        /**
         * Typed as Object, so it accepts any value without conversion.
         */
        public Object wxpay_goods_id;
        public String goods_name;
        public Integer quantity;
        public Integer price;
        public Integer price_usd;
        public String body;
        public String img_url;

    }
}
