/*
 * Stand-in for the vendor's SDK marquee ("horse lamp") settings bean: the fields the project reads.
 */
package com.baijiayun.livebase.models;

import java.io.Serializable;

public class LPHorseLamp implements Serializable {
    /**
     * The text that runs across the video.
     */
    public String value;
    /**
     * 0 off; 2 the user name; 3 the value, a dash and the user name; 4 the user id, or the name
     * without one; other types keep the value.
     */
    public int type;
    public String color;
    public String backgroundColor;
}
