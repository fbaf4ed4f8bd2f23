package com.alronix.camera.utils;

import com.alronix.camera.bean.PhotoBean;

import java.io.File;
import java.util.Comparator;

/**
 * Orders photos by their file's modification time, newest first.
 */
public class TimeComparator implements Comparator<PhotoBean> {
    @Override
    public int compare(PhotoBean o1, PhotoBean o2) {
        return Long.compare(new File(o2.getPath()).lastModified(), new File(o1.getPath()).lastModified());
    }
}
