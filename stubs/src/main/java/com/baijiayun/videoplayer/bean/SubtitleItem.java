package com.baijiayun.videoplayer.bean;

import java.io.Serializable;

/**
 * Stand-in for the player SDK's subtitle track: its name and file url, or one url per language for
 * a two-language track, and whether it is the default.
 */
public class SubtitleItem implements Serializable {
    public String name;
    public String url;
    public String zhUrl;
    public String enUrl;
    public boolean isDefault;
}
