/*
 * Generic event payload with a status code and message.
 */
package com.alronix.camera.bean;

import lombok.Data;

@Data
public class EventMessage<T> {
    int code;
    String msg;
    /**
     * Lombok derives getData and setData from this capitalized name.
     */
    T Data;
}
