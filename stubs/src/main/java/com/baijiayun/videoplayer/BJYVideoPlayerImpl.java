// Stand-in for the vendor SDK's closed code: see the class comment below.
package com.baijiayun.videoplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baijiayun.constant.VideoType;
import com.baijiayun.playback.dataloader.PlayerDataLoader;
import com.baijiayun.videoplayer.bean.VideoItem;
import com.baijiayun.videoplayer.player.PlayerStatus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;

/**
 * Stand-in for the player SDK's player engine (the vendor's closed code). It decodes nothing: it
 * keeps the status, position and duration of the video it was given, advances the position once a
 * second on the main thread while playing, and calls its listeners as the engine would.
 */
public class BJYVideoPlayerImpl implements IBJYVideoPlayer {
    private final Context context;
    private final boolean supportBreakPointPlay;
    private final boolean supportLooping;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final PublishSubject<VideoItem> loadVideoInfoSubject = PublishSubject.create();
    private final Map<Long, Integer> memoryPoints = new HashMap<>();
    private final List<OnPlayerStatusChangeListener> statusListeners = new ArrayList<>();
    private final List<OnPlayingTimeChangeListener> playingTimeListeners = new ArrayList<>();
    private final List<OnSeekCompleteListener> seekCompleteListeners = new ArrayList<>();
    private final List<OnFirstFrameListener> firstFrameListeners = new ArrayList<>();
    private final List<OnVideoTypeChangeListener> videoTypeListeners = new ArrayList<>();

    private PlayerStatus status = PlayerStatus.STATE_IDLE;
    private VideoItem videoItem;
    private int position;
    private boolean firstFrameShown;
    private boolean supportBackgroundAudio;
    private Disposable loadDisposable;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            position++;
            if (position >= getDuration()) {
                position = getDuration();
                if (supportLooping) {
                    position = 0;
                } else {
                    setStatus(PlayerStatus.STATE_PLAYBACK_COMPLETED);
                }
            }
            for (OnPlayingTimeChangeListener listener : new ArrayList<>(playingTimeListeners)) {
                listener.onPlayingTimeChange(position, getDuration());
            }
            if (status == PlayerStatus.STATE_STARTED) {
                handler.postDelayed(this, 1000);
            }
        }
    };

    public BJYVideoPlayerImpl(Context context, boolean supportBreakPointPlay, boolean supportLooping) {
        this.context = context;
        this.supportBreakPointPlay = supportBreakPointPlay;
        this.supportLooping = supportLooping;
    }

    @Override
    public void setupOnlineVideoWithId(long videoId, String token) {
        stop();
        if (loadDisposable != null) {
            loadDisposable.dispose();
        }
        loadDisposable = PlayerDataLoader.getInstance(context)
                .getLoadVideoInfoObservable(videoId, token, "", false)
                .subscribe(this::setupOnlineVideoWithVideoItem, error -> setStatus(PlayerStatus.STATE_ERROR));
    }

    @Override
    public void setupOnlineVideoWithVideoItem(VideoItem item) {
        stop();
        videoItem = item;
        firstFrameShown = false;
        position = supportBreakPointPlay ? getVideoMemoryPoint() : 0;
        loadVideoInfoSubject.onNext(item);
        setStatus(PlayerStatus.STATE_INITIALIZED);
        for (OnVideoTypeChangeListener listener : new ArrayList<>(videoTypeListeners)) {
            listener.onVideoTypeChange(VideoType.ContentVideo);
        }
        setStatus(PlayerStatus.STATE_PREPARED);
        play();
    }

    @Override
    public void play() {
        if (videoItem == null || status == PlayerStatus.STATE_STARTED || status == PlayerStatus.STATE_ERROR) {
            return;
        }
        if (position >= getDuration()) {
            position = 0;
        }
        setStatus(PlayerStatus.STATE_STARTED);
        if (!firstFrameShown) {
            firstFrameShown = true;
            for (OnFirstFrameListener listener : new ArrayList<>(firstFrameListeners)) {
                listener.onFirstFrame();
            }
        }
        handler.removeCallbacks(tick);
        handler.postDelayed(tick, 1000);
    }

    @Override
    public void pause() {
        if (status == PlayerStatus.STATE_STARTED) {
            handler.removeCallbacks(tick);
            setStatus(PlayerStatus.STATE_PAUSED);
        }
    }

    @Override
    public void stop() {
        handler.removeCallbacks(tick);
        if (videoItem != null) {
            memoryPoints.put(videoItem.videoId, position);
            if (status != PlayerStatus.STATE_STOPPED) {
                setStatus(PlayerStatus.STATE_STOPPED);
            }
        }
    }

    @Override
    public void seek(int target) {
        int before = position;
        position = Math.max(0, Math.min(target, getDuration()));
        int after = position;
        // Like an engine, reports the seek once done, not from within the call: a listener may seek.
        handler.post(() -> {
            for (OnSeekCompleteListener listener : new ArrayList<>(seekCompleteListeners)) {
                listener.onSeekComplete(before, after);
            }
        });
    }

    @Override
    public void release() {
        stop();
        statusListeners.clear();
        playingTimeListeners.clear();
        seekCompleteListeners.clear();
        firstFrameListeners.clear();
        videoTypeListeners.clear();
    }

    @Override
    public boolean isPlaying() {
        return status == PlayerStatus.STATE_STARTED;
    }

    @Override
    public PlayerStatus getPlayerStatus() {
        return status;
    }

    @Override
    public int getDuration() {
        return videoItem == null ? 0 : videoItem.duration;
    }

    @Override
    public int getCurrentPosition() {
        return position;
    }

    @Override
    public VideoItem getVideoInfo() {
        return videoItem;
    }

    @Override
    public int getVideoMemoryPoint() {
        if (videoItem == null) {
            return 0;
        }
        Integer point = memoryPoints.get(videoItem.videoId);
        return point == null || point >= getDuration() ? 0 : point;
    }

    @Override
    public VideoType getVideoType() {
        return VideoType.ContentVideo;
    }

    @Override
    public void supportBackgroundAudio(boolean support) {
        supportBackgroundAudio = support;
    }

    @Override
    public boolean getSupportBackgroundAudio() {
        return supportBackgroundAudio;
    }

    @Override
    public Observable<VideoItem> getLoadVideoInfoObservable() {
        return loadVideoInfoSubject;
    }

    @Override
    public void addOnPlayerStatusChangeListener(OnPlayerStatusChangeListener listener) {
        statusListeners.add(listener);
    }

    @Override
    public void addOnPlayingTimeChangeListener(OnPlayingTimeChangeListener listener) {
        playingTimeListeners.add(listener);
    }

    @Override
    public void addOnSeekCompleteListener(OnSeekCompleteListener listener) {
        seekCompleteListeners.add(listener);
    }

    @Override
    public void addOnFirstFrameListener(OnFirstFrameListener listener) {
        firstFrameListeners.add(listener);
    }

    @Override
    public void addOnVideoTypeChangeListener(OnVideoTypeChangeListener listener) {
        videoTypeListeners.add(listener);
    }

    private void setStatus(PlayerStatus newStatus) {
        status = newStatus;
        for (OnPlayerStatusChangeListener listener : new ArrayList<>(statusListeners)) {
            listener.onStatusChange(newStatus);
        }
    }
}
