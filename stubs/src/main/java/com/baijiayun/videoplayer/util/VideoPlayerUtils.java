package com.baijiayun.videoplayer.util;

import java.util.Locale;

/**
 * Stand-in for the player SDK's time formats.
 */
public class VideoPlayerUtils {
    /**
     * An "HH:mm:ss" (or "mm:ss") time as seconds.
     */
    public static int formatDuration(String time) {
        int seconds = 0;
        for (String part : time.split(":")) {
            seconds = seconds * 60 + Integer.parseInt(part.trim());
        }
        return seconds;
    }

    /**
     * Milliseconds as "HH:mm:ss".
     */
    public static String formatDurationMs(int ms) {
        int seconds = ms / 1000;
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60);
    }
}
