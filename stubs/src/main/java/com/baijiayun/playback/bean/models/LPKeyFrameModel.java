package com.baijiayun.playback.bean.models;

import java.io.Serializable;

/**
 * Stand-in for the playback SDK's mark: a description at an "HH:mm:ss" offset into the recording.
 */
public class LPKeyFrameModel implements Serializable {
    public String desc;
    public String timeOffset;
    public boolean isSelected;
}
