/* Stand-in for the ypx image picker (not served by any registry here): one picked picture or video. */
package com.ypx.imagepicker.bean;

public class ImageItem {
    public String path;
    /** The square crop of a picture picked for cropping. */
    public String cropUrl;

    public String getPath() {
        return path;
    }

    public String getCropUrl() {
        return cropUrl;
    }
}
