/*
 * Holds a translation response with source and target languages, a list of source and result text
 * pairs, and error fields.
 */
package com.alronix.camera.bean;

import java.util.List;

import lombok.Data;

@Data
public class TranslateBean {

    private String from;
    private String to;
    private List<TransResultDTO> trans_result;
    private String error_code;
    private String error_msg;

    @Data
    public static class TransResultDTO {

        private String src;
        private String dst;
    }
}
