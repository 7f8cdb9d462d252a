package com.baijiayun;

/**
 * Stand-in for the player SDK's global switches (the vendor's closed code): only what the project
 * reads and sets.
 */
public class BJYPlayerSDK {
    /**
     * True while the video list screen runs; BJYVideoView reads it when it is made.
     */
    public static boolean isVideoList = false;
}
