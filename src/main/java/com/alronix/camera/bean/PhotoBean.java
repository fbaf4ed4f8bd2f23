package com.alronix.camera.bean;

import lombok.AllArgsConstructor;
import lombok.Data;

/**
 * A photo or video in the export directory, by its path and file name.
 */
@AllArgsConstructor
@Data
public class PhotoBean {
    String path;
    String name;
}
