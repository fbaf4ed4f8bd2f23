package com.alronix.camera.utils;

import com.alronix.camera.R;
import com.alronix.camera.bean.MediaBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The built-in backgrounds and foregrounds, by the file types of the green-screen dialog: 0
 * videos, 1 pictures, 2 own pictures and videos, 3 top, 4 bottom and 5 movable foregrounds. Each
 * list starts with the entry that adds the user's own files.
 */
public class ContentConfig {

    private static List<MediaBean> list(int filetype, String... assets) {
        List<MediaBean> list = new ArrayList<>();
        MediaBean add = new MediaBean();
        add.setDrawable(R.drawable.adds);
        add.setFiletype(filetype);
        list.add(add);
        for (String asset : assets) {
            MediaBean bean = new MediaBean();
            bean.setName(asset.substring(asset.lastIndexOf('/') + 1));
            bean.setAssetspath(asset);
            bean.setDefault(true);
            bean.setFiletype(filetype);
            list.add(bean);
        }
        return list;
    }

    public static List<MediaBean> getVideoBean() {
        return list(0, "background/video_blue.mp4");
    }

    public static List<MediaBean> getImageBean() {
        return list(1, "background/beach.png", "background/forest.png");
    }

    public static List<MediaBean> getCustom() {
        return list(2);
    }

    public static List<MediaBean> getForeground_TopImageBean() {
        return list(3, "foreground/top_banner.png");
    }

    public static List<MediaBean> getForeground_BottomImageBean() {
        return list(4, "foreground/bottom_banner.png");
    }

    public static List<MediaBean> getForeground_TouchImageBean() {
        return list(5, "foreground/sticker.png");
    }
}
