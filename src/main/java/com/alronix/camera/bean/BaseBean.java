/*
 * Generic response envelope whose data type is chosen by each caller.
 */
package com.alronix.camera.bean;

import com.google.gson.annotations.SerializedName;

import lombok.Data;

/**
 * Base class
 */
@Data
public class BaseBean<T> {

    /**
     * SerializedName pins the JSON key, so renaming the field keeps it.
     */
    @SerializedName(value = "code")
    public Integer code;
    @SerializedName(value = "msg")
    public String msg;
    @SerializedName(value = "data")
    public T data;

}
