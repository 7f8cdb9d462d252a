package com.baijiayun.constant;

/**
 * Stand-in for the player SDK's video types: the content itself, or an ad before or after it.
 */
public enum VideoType {
    ContentVideo, HeadAdVideo, TailAdVideo
}
