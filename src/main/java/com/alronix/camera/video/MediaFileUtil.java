/*
 * Sorts paths into pictures and videos by the extension after the last dot, matched
 * case-insensitively against two fixed lists; a path can match neither.
 */
package com.alronix.camera.video;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Tells pictures from videos by the file name's extension.
 */
public class MediaFileUtil {
    private static final List<String> IMAGES = Arrays.asList("jpg", "jpeg", "png", "gif", "bmp", "webp", "heic");
    private static final List<String> VIDEOS = Arrays.asList("mp4", "3gp", "mkv", "webm", "mov", "avi", "ts", "m4v");

    private static String extension(String path) {
        int dot = path == null ? -1 : path.lastIndexOf('.');
        // Lower-cased with the ROOT locale so "CLIP.MP4" gives "mp4" whatever the device language;
        // a null path or one with no dot matches neither list.
        return dot < 0 ? "" : path.substring(dot + 1).toLowerCase(Locale.ROOT);
    }

    public static boolean isImageFileType(String path) {
        return IMAGES.contains(extension(path));
    }

    public static boolean isVideoFileType(String path) {
        return VIDEOS.contains(extension(path));
    }
}
