package com.baijiayun.videoplayer.ui.bean;

/**
 * A sign-in point of a video, handed to the host's sign listener.
 */
public class SignModel {
}
