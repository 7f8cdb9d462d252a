/*
 * A LinearLayoutManager subclass that adds nothing. Its one constructor passes the context
 * through, so the layout keeps the defaults: vertical and not reversed.
 */
package com.baijiayun.videoplayer.ui.playback.viewsupport;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * A vertical list layout for the outline lists; it measures to its rows when the list wraps its
 * content.
 */
public class LinearLayoutWrapManager extends LinearLayoutManager {
    public LinearLayoutWrapManager(Context context) {
        super(context);
    }
}
