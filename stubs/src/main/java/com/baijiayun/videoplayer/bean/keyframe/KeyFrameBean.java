/*
 * Stand-in for the vendor's SDK key frame bean: the type the key frame list is handed as.
 */
package com.baijiayun.videoplayer.bean.keyframe;

public class KeyFrameBean {
}
