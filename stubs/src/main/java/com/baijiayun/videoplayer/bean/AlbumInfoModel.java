package com.baijiayun.videoplayer.bean;

/**
 * Stand-in for the player SDK's album entry: a video of an album with its name and cover.
 */
public class AlbumInfoModel {
    public long videoUnique;
    /**
     * Null until the play info of the video has been fetched.
     */
    public String playerToken;
    public String name;
    /**
     * Cover image URL, or null without a cover.
     */
    public String prefaceUrl;
    /**
     * 1 when the album has expired.
     */
    public int isExpired;
}
