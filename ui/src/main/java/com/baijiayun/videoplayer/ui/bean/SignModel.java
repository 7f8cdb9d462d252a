package com.baijiayun.videoplayer.ui.bean;

/**
 * A sign-in point of a video, handed to the host's sign listener.
 */
public class SignModel {
    /**
     * Second of the video the point is at; -1, no second, until set.
     */
    public int seconds = -1;
}
