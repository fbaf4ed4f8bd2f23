/* Stand-in for the ypx image picker (not served by any registry here): one picked picture or video. */
package com.ypx.imagepicker.bean;

public class ImageItem {
    public String path;

    public String getPath() {
        return path;
    }
}
