/*
 * Produces the marquee lamp the player shows, from a passed lamp and the player config: it picks
 * the source lamp, rewrites its text by type, then returns null when that text is empty or the
 * type is 0, and otherwise fills in default colours.
 */
package com.baijiayun.videoplayer.ui.utils;

import android.text.TextUtils;

import com.baijiayun.livebase.models.LPHorseLamp;
import com.baijiayun.playback.util.PBJsonUtils;
import com.baijiayun.videoplayer.ui.bean.VideoPlayerConfig;

public class PBUtils {
    public static LPHorseLamp checkHorseLampConfig(LPHorseLamp horseLamp, VideoPlayerConfig playerConfig) {
        // A config lamp replaces the passed one only when its value is non-empty; a copy of the
        // chosen lamp is then changed, so a later call starts from the same lamp again.
        if (playerConfig.horseLamp != null && !TextUtils.isEmpty(playerConfig.horseLamp.value))
            horseLamp = playerConfig.horseLamp;
        if (horseLamp == null) {
            return null;
        }
        horseLamp = PBJsonUtils.gson.fromJson(PBJsonUtils.gson.toJson(horseLamp), LPHorseLamp.class);
        // Type 2 shows the user name, type 3 appends it after a dash (value "v" and name "u" give
        // "v-u"), and type 4 prefers the user id; any other type keeps its value.
        switch (horseLamp.type) {
            case 2:
                horseLamp.value = playerConfig.userName;
                break;
            case 3:
                horseLamp.value = horseLamp.value + "-" + playerConfig.userName;
                break;
            case 4:
                horseLamp.value = TextUtils.isEmpty(playerConfig.userId) ? playerConfig.userName : playerConfig.userId;
                break;
        }
        // The check runs after the rewrite, so a type 2 lamp with an empty user name is dropped.
        if (isHorseLampDisable(horseLamp)) {
            return null;
        }
        if (TextUtils.isEmpty(horseLamp.color)) {
            horseLamp.color = "#000000";
        }
        if (TextUtils.isEmpty(horseLamp.backgroundColor)) {
            horseLamp.backgroundColor = "#090300";
        }
        return horseLamp;
    }

    /**
     * A null lamp, empty text or type 0 each count as disabled.
     */
    private static boolean isHorseLampDisable(LPHorseLamp horseLamp){
        return horseLamp == null || TextUtils.isEmpty(horseLamp.value) || horseLamp.type == 0;
    }
}
