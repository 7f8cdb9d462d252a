package com.baijiayun.videoplayer.ui.bean;

/**
 * A drag of the player's controller, handed to the host's drag listener.
 */
public class DragControllerModel {
}
