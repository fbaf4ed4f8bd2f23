/* Stand-in for GSYVideoPlayer (not served by any registry here): ijkplayer is not here; only its log level is kept. */
package com.shuyu.gsyvideoplayer.player;

public class IjkPlayerManager {
    /** Nothing here logs through ijkplayer, so every level is as quiet. */
    public static void setLogLevel(int level) {
    }
}
