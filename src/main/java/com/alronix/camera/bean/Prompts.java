package com.alronix.camera.bean;

import lombok.Data;

/**
 * One prompt of a text-to-image request and its weight.
 */
@Data
public class Prompts {
    private String text;
    private int weight;
}
