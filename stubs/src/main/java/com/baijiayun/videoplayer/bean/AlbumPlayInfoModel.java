package com.baijiayun.videoplayer.bean;

/**
 * Stand-in for the player SDK's play info of a video in an album: the token to play it with.
 */
public class AlbumPlayInfoModel {
    public final long videoId;
    public final String playerToken;

    public AlbumPlayInfoModel(long videoId, String playerToken) {
        this.videoId = videoId;
        this.playerToken = playerToken;
    }
}
