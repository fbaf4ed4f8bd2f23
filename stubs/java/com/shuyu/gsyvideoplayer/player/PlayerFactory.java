/* Stand-in for GSYVideoPlayer (not served by any registry here): chooses the player; SystemPlayerManager is the only one here. */
package com.shuyu.gsyvideoplayer.player;

public class PlayerFactory {
    private static Class<? extends SystemPlayerManager> sManager = SystemPlayerManager.class;

    public static void setPlayManager(Class<? extends SystemPlayerManager> manager) {
        sManager = manager;
    }

    public static SystemPlayerManager getPlayManager() {
        try {
            return sManager.newInstance();
        } catch (ReflectiveOperationException e) {
            return new SystemPlayerManager();
        }
    }
}
