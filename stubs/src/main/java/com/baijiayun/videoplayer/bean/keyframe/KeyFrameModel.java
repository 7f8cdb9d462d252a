/*
 * Stand-in for the vendor's SDK key frame model: the entry fields the project reads.
 */
package com.baijiayun.videoplayer.bean.keyframe;

public class KeyFrameModel {
    /**
     * One key frame of a video.
     */
    public static class KeyFrameInfo extends KeyFrameBean {
        /**
         * Offset in the video as "H:M:S".
         */
        public String timeOffset;
        public String description;
        public String imageUrl;
    }
}
