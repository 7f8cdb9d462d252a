package com.baijiayun.playback.util;

import com.google.gson.Gson;

/**
 * Stand-in for the playback SDK's JSON helper: one shared Gson.
 */
public class PBJsonUtils {
    public static final Gson gson = new Gson();
}
