/*
 * Holds a response with a status code, a message and a nested access key id and secret.
 */
package com.alronix.camera.bean;

import lombok.Data;

@Data
public class STSBean {

    private Integer code;
    private String msg;
    private DataDTO data;

    @Data
    public static class DataDTO {

        private String accessKeyId;
        private String accessKeySecret;
    }
}
