package com.baijiayun.videoplayer.ui.bean;

/**
 * The visitor limit of a video: a visitor may watch up to this second.
 */
public class VisitorModel {
    /**
     * Integer.MAX_VALUE, no limit, until set.
     */
    public int seconds = Integer.MAX_VALUE;
}
