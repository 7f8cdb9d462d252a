package com.baijiayun.videoplayer.ui.activity;

/**
 * What a playback screen offers the parts it hosts. A presenter is handed one through setRouter;
 * the comment list asks nothing of it.
 */
public interface PBRoomRouterListener {
}
