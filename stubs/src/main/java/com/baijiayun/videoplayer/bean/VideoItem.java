package com.baijiayun.videoplayer.bean;

import java.util.List;

/**
 * Stand-in for the player SDK's video info, as the data loader serves it.
 */
public class VideoItem {
    public long videoId;
    public String title;
    /**
     * Length in seconds.
     */
    public int duration;
    /**
     * The video's subtitle tracks, none when null or empty.
     */
    public List<SubtitleItem> subtitleList;
    /**
     * The video's slide outline, null for a video without slides.
     */
    public TripartiteScreen tripartiteScreen;
}
