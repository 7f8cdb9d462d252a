package com.baijiayun.playback.dataloader;

import android.content.Context;

import com.baijiayun.livebase.context.LPError;
import com.baijiayun.videoplayer.bean.VideoItem;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observable;

/**
 * Stand-in for the vendor's data loader and the servers behind it: an in-memory back end. It serves
 * what the caller put there; a request for anything else fails, as the server answers.
 */
public class PlayerDataLoader {
    private static PlayerDataLoader instance;
    private final Map<Long, VideoItem> videos = new HashMap<>();

    public static synchronized PlayerDataLoader getInstance(Context context) {
        if (instance == null) {
            instance = new PlayerDataLoader();
        }
        return instance;
    }

    /**
     * Puts a video on the back end, replacing one with the same id.
     */
    public void putVideo(VideoItem videoItem) {
        videos.put(videoItem.videoId, videoItem);
    }

    public Observable<VideoItem> getLoadVideoInfoObservable(long videoId, String token, String extra, boolean preload) {
        VideoItem videoItem = videos.get(videoId);
        if (videoItem == null) {
            return Observable.error(new LPError(404, "video " + videoId + " not found"));
        }
        return Observable.just(videoItem);
    }
}
