package com.baijiayun.playback.util;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * Stand-in for the playback SDK's JSON helper: one shared Gson.
 */
public class PBJsonUtils {
    public static final Gson gson = new Gson();

    public static String toString(Object object) {
        return gson.toJson(object);
    }

    public static <T> T parseString(String json, Type type) {
        return gson.fromJson(json, type);
    }
}
