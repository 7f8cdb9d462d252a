package com.baijiayun.videoplayer.render;

/**
 * Stand-in for the renderer's aspect ratio modes.
 */
public enum AspectRatio {
    AspectRatio_FIT_PARENT, AspectRatio_FILL_PARENT
}
