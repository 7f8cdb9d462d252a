package com.baijiayun.bjyutils.screen;

import android.content.Context;

/**
 * Stand-in for the vendor's screen helpers: the screen size in pixels as the context's display
 * metrics give it, in the current orientation.
 */
public class DisplayUtils {
    public static int getScreenWidthPixels(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeightPixels(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
