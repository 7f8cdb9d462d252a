package com.baijiayun.videoplayer.bean;

/**
 * Stand-in for the player SDK's entry of an album's video list.
 */
public class AlbumInfoModel {
    public long videoUnique;
    /**
     * Null until the play info of the video has been fetched.
     */
    public String playerToken;
}
