/*
 * The constructor calls onCreateComponentView and then setKey before any subclass field
 * initializer has run, so both hooks must work without subclass fields, and the view made there is
 * kept for the component's life. The player and the event listener arrive later through
 * bindVideoPlayer and setComponentEventListener; until then requestSeek, requestPlay, requestPause
 * and notifyComponentEvent do nothing. onPlayerEvent, onCustomEvent and onComponentEvent are empty
 * hooks that subclasses override to react.
 */
package com.baijiayun.videoplayer.ui.component;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.baijiayun.videoplayer.IBJYVideoPlayer;
import com.baijiayun.videoplayer.ui.listener.IComponentEventListener;

/**
 * A player component: a layer of BJYVideoView with its own view. It receives the player's, the
 * host's and the other components' events, and sends its own events and requests through the
 * container.
 */
public abstract class BaseComponent {
    protected String key;
    private final Context context;
    private final View view;
    private IBJYVideoPlayer videoPlayer;
    private IComponentEventListener componentEventListener;

    public BaseComponent(Context context) {
        this.context = context;
        view = onCreateComponentView(context);
        // setKey comes after the view is made, so it may use getView(); key stays null if a
        // subclass never assigns it.
        setKey();
    }

    protected abstract View onCreateComponentView(Context context);

    protected abstract void setKey();

    public String getKey() {
        return key;
    }

    public Context getContext() {
        return context;
    }

    public View getView() {
        return view;
    }

    public <T extends View> T findViewById(int id) {
        // Searches only this component's view tree; an absent id gives null, and a view of another
        // class throws ClassCastException where the result is assigned.
        return view.findViewById(id);
    }

    public IBJYVideoPlayer getVideoPlayer() {
        return videoPlayer;
    }

    public void bindVideoPlayer(IBJYVideoPlayer videoPlayer) {
        this.videoPlayer = videoPlayer;
    }

    public void setComponentVisibility(int visibility) {
        view.setVisibility(visibility);
    }

    /**
     * Set by the container: where this component's events go.
     */
    public void setComponentEventListener(IComponentEventListener componentEventListener) {
        this.componentEventListener = componentEventListener;
    }

    public void onPlayerEvent(int eventCode, Bundle bundle) {
    }

    public void onCustomEvent(int eventCode, Bundle bundle) {
    }

    public void onComponentEvent(int eventCode, Bundle bundle) {
    }

    protected void notifyComponentEvent(int eventCode, Bundle bundle) {
        // Events sent before the container sets the listener are dropped, not queued.
        if (componentEventListener != null) {
            componentEventListener.onReceiverEvent(eventCode, bundle);
        }
    }

    /**
     * Seeks the player to the seconds under int_data.
     */
    protected void requestSeek(Bundle bundle) {
        if (videoPlayer != null) {
            // A bundle without int_data seeks to 0, the default of Bundle.getInt, and a null
            // bundle throws NullPointerException.
            videoPlayer.seek(bundle.getInt("int_data"));
        }
    }

    protected void requestPlay(Bundle bundle) {
        if (videoPlayer != null) {
            videoPlayer.play();
        }
    }

    protected void requestPause(Bundle bundle) {
        if (videoPlayer != null) {
            videoPlayer.pause();
        }
    }

    public void destroy() {
    }
}
