/*
 * Serializable so that BaseActivity can take it from the intent extra videoConfig; a non-null
 * horseLamp must then be serializable too, or writing the config throws NotSerializableException.
 */
package com.baijiayun.videoplayer.ui.bean;

import com.baijiayun.livebase.models.LPHorseLamp;

import java.io.Serializable;

/**
 * The host's player settings, handed to the player components with custom event -80049.
 */
public class VideoPlayerConfig implements Serializable {
    /**
     * Resume each video where it was left last time.
     */
    public boolean supportBreakPointPlay = true;
    /**
     * Start over at the end instead of stopping.
     */
    public boolean supportLooping = false;
    /**
     * The marquee to run over the video; see PBUtils.checkHorseLampConfig.
     */
    public LPHorseLamp horseLamp;
    public String userName;
    public String userId;
}
