/*
 * Holds a trial-time response with code, message, distance time, a vip value, an end time, and a
 * nested record of start, end and update times.
 */
package com.alronix.camera.bean;

import lombok.Data;

@Data
public class Trial_TimeBean {

    private Integer code;
    private String msg;
    private Integer distancetime;
    private Integer vip;
    private long dis_end_time;
    private DataBean data;

    @Data
    public static class DataBean {

        private Integer id;
        private long start_time;
        private long end_time;
        private long update_time;
        private Object time_type;
        private Integer uid;
    }
}
