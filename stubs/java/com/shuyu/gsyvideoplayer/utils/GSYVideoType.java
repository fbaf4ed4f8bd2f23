/* Stand-in for GSYVideoPlayer (not served by any registry here): how the video fills the player. */
package com.shuyu.gsyvideoplayer.utils;

public class GSYVideoType {
    /** The whole video, its aspect ratio kept. */
    public static final int SCREEN_TYPE_DEFAULT = 0;
    private static int sShowType = SCREEN_TYPE_DEFAULT;

    public static void setShowType(int type) {
        sShowType = type;
    }
}
