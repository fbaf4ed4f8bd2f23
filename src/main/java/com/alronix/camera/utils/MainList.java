package com.alronix.camera.utils;

import com.alronix.camera.R;
import com.alronix.camera.bean.MainBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The home screen's tiles, in the order MainActivity opens them: the tutorial video, the AI
 * assistant page and AI painting.
 */
public class MainList {

    public static List<MainBean> getList() {
        List<MainBean> list = new ArrayList<>();
        list.add(item(R.mipmap.main_course, R.string.tutorial));
        list.add(item(R.mipmap.main_robot, R.string.ai_assistant));
        list.add(item(R.mipmap.main_painting, R.string.ai_painting));
        return list;
    }

    private static MainBean item(int icon, int name) {
        MainBean bean = new MainBean();
        bean.setIcon(icon);
        bean.setName(Utils.getString(name));
        return bean;
    }
}
