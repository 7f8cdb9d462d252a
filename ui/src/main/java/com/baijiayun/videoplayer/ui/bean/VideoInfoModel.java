/*
 * Public mutable fields describing one video: id, title, preface and play URLs, token.
 */
package com.baijiayun.videoplayer.ui.bean;

public class VideoInfoModel {
    public long videoId;
    public String title;
    public String prefaceUrl;
    public String playUrl;
    public String token;
}
