package com.alronix.camera.rxhttp.entity;

import java.util.List;

import lombok.Data;

/**
 * The envelope of an answer whose data is a list.
 */
@Data
public class ResponseList<T> {
    private int code;
    private String msg;
    private List<T> data;
}
