package com.baijiayun.videoplayer;

import com.baijiayun.constant.VideoType;
import com.baijiayun.videoplayer.bean.VideoItem;
import com.baijiayun.videoplayer.player.PlayerStatus;

import io.reactivex.Observable;

/**
 * Stand-in for the player SDK's player interface: the members the project calls. Times are in
 * seconds.
 */
public interface IBJYVideoPlayer {
    void setupOnlineVideoWithId(long videoId, String token);

    void setupOnlineVideoWithVideoItem(VideoItem videoItem);

    void play();

    void pause();

    void stop();

    void seek(int position);

    void release();

    boolean isPlaying();

    PlayerStatus getPlayerStatus();

    int getDuration();

    int getCurrentPosition();

    VideoItem getVideoInfo();

    /**
     * Where the loaded video was left last time, 0 when never played.
     */
    int getVideoMemoryPoint();

    VideoType getVideoType();

    void supportBackgroundAudio(boolean support);

    boolean getSupportBackgroundAudio();

    /**
     * Emits each video info the player loads.
     */
    Observable<VideoItem> getLoadVideoInfoObservable();

    void addOnPlayerStatusChangeListener(OnPlayerStatusChangeListener listener);

    void addOnPlayingTimeChangeListener(OnPlayingTimeChangeListener listener);

    void addOnSeekCompleteListener(OnSeekCompleteListener listener);

    void addOnFirstFrameListener(OnFirstFrameListener listener);

    void addOnVideoTypeChangeListener(OnVideoTypeChangeListener listener);

    interface OnPlayerStatusChangeListener {
        void onStatusChange(PlayerStatus status);
    }

    interface OnPlayingTimeChangeListener {
        void onPlayingTimeChange(int currentTime, int duration);
    }

    interface OnSeekCompleteListener {
        void onSeekComplete(int beforeSeekPosition, int seekPosition);
    }

    interface OnFirstFrameListener {
        void onFirstFrame();
    }

    interface OnVideoTypeChangeListener {
        void onVideoTypeChange(VideoType videoType);
    }
}
