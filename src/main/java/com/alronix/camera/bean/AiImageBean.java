/*
 * Wraps a response status code and message around a nested data object; Lombok @Data generates
 * accessors for both classes.
 */
package com.alronix.camera.bean;

import lombok.Data;

@Data
public class AiImageBean {

    /**
     * code : 0
     * msg : 操作成功
     * data : {"id":1,"uid":1,"default_count":10,"credits":10}
     */

    private Integer code;
    private String msg;
    private DataDTO data;


    /**
     * Static nested class, so it can be created without an enclosing AiImageBean.
     */
    @Data
    public static class DataDTO {
        /**
         * id : 1
         * uid : 1
         * default_count : 10
         * credits : 10
         */

        private Integer id;
        private Integer uid;
        private Integer default_count;
        private Integer credits;
    }
}
