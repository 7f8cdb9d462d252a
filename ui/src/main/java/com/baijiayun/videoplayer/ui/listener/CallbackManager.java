/*
 * Keeps one slot for each kind of host-app callback for the player UI, reachable through a single
 * shared instance. Host code fills slots with the setters, and readers fetch them through the
 * matching getters and must null-check the result. A slot stays filled until it is replaced, set
 * to null or emptied by clearListener.
 */
package com.baijiayun.videoplayer.ui.listener;

import androidx.core.util.Consumer;
import androidx.fragment.app.DialogFragment;

import com.baijiayun.livebase.context.LPError;
import com.baijiayun.videoplayer.IBJYVideoPlayer;
import com.baijiayun.videoplayer.player.PlayerStatus;
import com.baijiayun.videoplayer.ui.bean.DragControllerModel;
import com.baijiayun.videoplayer.ui.bean.SignModel;
import com.baijiayun.videoplayer.ui.bean.VideoInfoModel;

import java.util.List;

/**
 * Process-wide registry of host-app callbacks. Each slot holds at most one listener, and setting
 * it again replaces the previous one. Getters return null until a listener is set or after
 * clearListener, so callers must null-check.
 */
public class CallbackManager {
    /**
     * Private so that the holder's INSTANCE is the only object, and other code must reach it
     * through getInstance.
     */
    private CallbackManager() {
    }

    /**
     * The JVM initializes this holder only on the first getInstance call. INSTANCE is therefore
     * created lazily and exactly once, with no explicit locking.
     */
    private static class CallbackManagerHolder {
        private static final CallbackManager INSTANCE = new CallbackManager();
    }

    /**
     * Returns the same instance on every call, and the first call triggers the holder's
     * initialization.
     */
    public static CallbackManager getInstance() {
        return CallbackManagerHolder.INSTANCE;
    }

    /**
     * Each slot starts as null and is written only by its setter and by clearListener.
     */
    private Consumer<SignModel> signModelConsumer;
    private ShareListener shareListener;
    private VisitorListener visitorListener;
    private Consumer<DragControllerModel> dragConsumer;
    private OuterPlayerListener outerPlayerListener;
    private ExternalAlbumListener externalAlbumListener;
    private OnVideoListRefreshListener onVideoListRefreshListener;
    private OnVideoListCallback onVideoListCallback;

    /**
     * Stores into the slot that getSignModelConsumer reads. Passing null empties just this slot.
     */
    public void setSignListener(Consumer<SignModel> consumer) {
        signModelConsumer = consumer;
    }

    public Consumer<SignModel> getSignModelConsumer() {
        return signModelConsumer;
    }

    public void setShareListener(ShareListener shareListener) {
        this.shareListener = shareListener;
    }

    public ShareListener getShareListener() {
        return shareListener;
    }


    public VisitorListener getVisitorListener() {
        return visitorListener;
    }

    public void setVisitorListener(VisitorListener visitorListener) {
        this.visitorListener = visitorListener;
    }

    public Consumer<DragControllerModel> getDragConsumer() {
        return dragConsumer;
    }

    /**
     * Fills the slot that getDragConsumer returns. The parameter is a Consumer despite its name.
     */
    public void setDragListener(Consumer<DragControllerModel> runnable) {
        this.dragConsumer = runnable;
    }

    public void setOuterPlayerListener(OuterPlayerListener outerPlayerListener) {
        this.outerPlayerListener = outerPlayerListener;
    }

    public OuterPlayerListener getOuterPlayerListener() {
        return outerPlayerListener;
    }

    public void setExternalAlbumListener(ExternalAlbumListener externalAlbumListener) {
        this.externalAlbumListener = externalAlbumListener;
    }

    public ExternalAlbumListener getExternalAlbumListener() {
        return externalAlbumListener;
    }

    public void setOnVideoListRefreshListener(OnVideoListRefreshListener onVideoListRefreshListener) {
        this.onVideoListRefreshListener = onVideoListRefreshListener;
    }

    public OnVideoListRefreshListener getOnVideoListRefreshListener() {
        return onVideoListRefreshListener;
    }

    public void setOnVideoListCallback(OnVideoListCallback onVideoListCallback) {
        this.onVideoListCallback = onVideoListCallback;
    }

    public OnVideoListCallback getOnVideoListCallback() {
        return onVideoListCallback;
    }

    /**
     * Drops every registered callback at once. The instance lives for the whole process, so any
     * listener not cleared here stays referenced.
     */
    public void clearListener() {
        // Each slot is independent, so the order of these assignments does not matter.
        signModelConsumer = null;
        shareListener = null;
        visitorListener = null;
        dragConsumer = null;
        outerPlayerListener = null;
        externalAlbumListener = null;
        onVideoListRefreshListener = null;
        onVideoListCallback = null;
    }

    /**
     * Receives the share URL as a plain string when a share is clicked.
     */
    public interface ShareListener {
        void onShareClicked(String shareUrl);
    }

    /**
     * Each callback gets both the dialog and the player, so an implementation can dismiss the
     * dialog and act on the player in one place.
     */
    public interface VisitorListener {
        void onPositiveClick(DialogFragment dialog, IBJYVideoPlayer player);
        void onNavigateClick(DialogFragment dialog, IBJYVideoPlayer player);
    }

    /**
     * Passes on player status changes, errors and the current time together with the duration.
     */
    public interface OuterPlayerListener {
        void onPlayerStatusChanged(PlayerStatus newStatus);
        void onPlayerError(LPError error);
        void onPlayTimeChanged(int currentTime, int duration);
    }

    public interface ExternalAlbumListener {
        void onExternalAlbumClick();
    }

    /**
     * Keeps refreshing the list separate from loading more items, so an implementation can tell
     * the two requests apart.
     */
    public interface OnVideoListRefreshListener {
        void onRefresh();
        void onLoadMore();
    }

    /**
     * Carries either a signal that no more data exists or the new list of VideoInfoModel items.
     */
    public interface OnVideoListCallback {
        void onLoadNoMoreData();
        void onDataChange(List<VideoInfoModel> videoInfoModelList);
    }
}
