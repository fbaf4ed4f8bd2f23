package com.alronix.camera.rxhttp.entity;

import lombok.Data;

/**
 * The envelope of the server's answers: a code (200 on success), a message and the data, plus the
 * page count of paged lists, the app version and the membership time of the trial-time answer.
 */
@Data
public class Response<T> {
    private int code;
    private String msg;
    private T data;
    private Integer pages;
    private String version;
    private Integer distancetime;
    private Integer vip;
    private long dis_end_time;
}
