/*
 * The view keeps one ordered list of components, whose views stack in componentContainer. Every
 * path works on that list: adding, player binding, player and custom events,
 * component-to-component events and touch dispatch. The constructor adds one default component.
 * initPlayer then binds the player to every component and subscribes to its status, time and
 * video-info streams. A component added later is bound at once. onDestroy ends the subscription,
 * destroys the components and releases the player.
 */
package com.baijiayun.videoplayer.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.baijiayun.BJYPlayerSDK;
import com.baijiayun.videoplayer.IBJYVideoPlayer;
import com.baijiayun.videoplayer.bean.VideoItem;
import com.baijiayun.videoplayer.event.BundlePool;
import com.baijiayun.videoplayer.render.AspectRatio;
import com.baijiayun.videoplayer.ui.component.BaseComponent;
import com.baijiayun.videoplayer.ui.component.SimpleControllerComponent;
import com.baijiayun.videoplayer.ui.component.SubtitleMenuComponent;
import com.baijiayun.videoplayer.ui.component.roomoutline.RoomOutlineComponent;
import com.baijiayun.videoplayer.ui.listener.IComponentEventListener;
import com.baijiayun.videoplayer.ui.listener.OnTouchGestureListener;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.Disposable;

/**
 * The player view: a render surface under a layer of player components. It binds the player to
 * its components, turns the player's callbacks into player events, hands the host's custom events
 * to every component and a component's events to the others and to the host, and feeds touch
 * gestures to the components that listen for them.
 */
public class BJYVideoView extends FrameLayout {
    /**
     * Insertion order: events reach components in this order, and later views sit on top of
     * earlier ones in componentContainer.
     */
    private final List<BaseComponent> components = new ArrayList<>();
    /**
     * Holds every component view. Hiding it hides them all and makes onTouchEvent pass touches on.
     */
    private final FrameLayout componentContainer;
    private final GestureDetector gestureDetector;
    /**
     * Null until initPlayer. addComponent, reset and onDestroy check for null, but the setup
     * methods call it directly, so they need initPlayer first.
     */
    private IBJYVideoPlayer videoPlayer;
    private IComponentEventListener componentEventListener;
    /**
     * Read once per view from BJYPlayerSDK.isVideoList, so later changes to that flag do not
     * affect an existing view. It picks the default component and decides whether subtitle menus
     * are added.
     */
    private final boolean videoListMode = BJYPlayerSDK.isVideoList;
    /**
     * The current video's subtitle menu, or null when it has none.
     */
    private SubtitleMenuComponent subtitleMenuComponent;
    private Disposable loadVideoInfoDisposable;

    public BJYVideoView(Context context) {
        this(context, null);
    }

    public BJYVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        componentContainer = new FrameLayout(context);
        addView(componentContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Exactly one default component is added before any player exists; initPlayer binds the
        // player to it later.
        if (videoListMode) {
            addComponent(new SimpleControllerComponent(context));
        } else {
            addComponent(new RoomOutlineComponent(context));
        }
        // Each callback hands the gesture to every component that implements
        // OnTouchGestureListener, then returns true.
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                for (OnTouchGestureListener listener : gestureListeners()) {
                    listener.onDown(e);
                }
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                for (OnTouchGestureListener listener : gestureListeners()) {
                    listener.onSingleTapUp(e);
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                for (OnTouchGestureListener listener : gestureListeners()) {
                    listener.onDoubleTap(e);
                }
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                for (OnTouchGestureListener listener : gestureListeners()) {
                    listener.onScroll(e1, e2, distanceX, distanceY);
                }
                return true;
            }
        });
    }

    /**
     * Adds a component on top of the others; a host adds its own, e.g. one that sends menu requests.
     */
    public void addComponent(BaseComponent component) {
        components.add(component);
        componentContainer.addView(component.getView(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // A component's event goes to every other component, never back to its sender, then to the
        // host listener if one is set. The lambda captures component, which is how the sender is
        // skipped.
        component.setComponentEventListener((eventCode, bundle) -> {
            for (BaseComponent other : components) {
                if (other != component) {
                    other.onComponentEvent(eventCode, bundle);
                }
            }
            if (componentEventListener != null) {
                componentEventListener.onReceiverEvent(eventCode, bundle);
            }
        });
        // A component added after initPlayer, such as the subtitle menu, is bound at once; one
        // added earlier is bound by initPlayer.
        if (videoPlayer != null) {
            component.bindVideoPlayer(videoPlayer);
        }
    }

    private void removeComponent(BaseComponent component) {
        components.remove(component);
        componentContainer.removeView(component.getView());
        component.destroy();
    }

    /**
     * Outside video-list mode, each loaded video gets a subtitle menu when it has subtitles.
     */
    private void onVideoInfoLoaded(VideoItem videoItem) {
        // The previous video's menu is always removed first. So at most one subtitle menu exists,
        // and a video without subtitles leaves none.
        if (subtitleMenuComponent != null) {
            removeComponent(subtitleMenuComponent);
            subtitleMenuComponent = null;
        }
        if (!videoListMode && videoItem.subtitleList != null && !videoItem.subtitleList.isEmpty()) {
            subtitleMenuComponent = new SubtitleMenuComponent(getContext(), videoItem.subtitleList);
            addComponent(subtitleMenuComponent);
        }
    }

    private List<OnTouchGestureListener> gestureListeners() {
        // Built fresh on each call from the current components, so components added or removed
        // since are picked up.
        List<OnTouchGestureListener> listeners = new ArrayList<>();
        for (BaseComponent component : components) {
            if (component instanceof OnTouchGestureListener) {
                listeners.add((OnTouchGestureListener) component);
            }
        }
        return listeners;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (componentContainer.getVisibility() != VISIBLE) {
            // no components to feed (picture-in-picture hides them): the touch goes on to the parent
            return false;
        }
        gestureDetector.onTouchEvent(event);
        // UP and CANCEL both end the gesture, so listeners get onEndGesture even for a cancelled
        // touch, after the detector has seen the event.
        if (event.getActionMasked() == MotionEvent.ACTION_UP || event.getActionMasked() == MotionEvent.ACTION_CANCEL) {
            for (OnTouchGestureListener listener : gestureListeners()) {
                listener.onEndGesture();
            }
        }
        // Returning true keeps the rest of the touch sequence coming to this view.
        return true;
    }

    /**
     * Binds the player to this view and its components.
     */
    public void initPlayer(IBJYVideoPlayer player) {
        videoPlayer = player;
        for (BaseComponent component : components) {
            component.bindVideoPlayer(player);
        }
        // Each status change goes to all components as event -99031, with the status under
        // "serializable_data" in a Bundle from BundlePool.
        player.addOnPlayerStatusChangeListener(status -> {
            Bundle bundle = BundlePool.obtain();
            bundle.putSerializable("serializable_data", status);
            sendPlayerEvent(-99031, bundle);
        });
        // Playing time changes go out as -99019 with a Bundle from BundlePool.obtain(currentTime);
        // duration is not passed on.
        player.addOnPlayingTimeChangeListener((currentTime, duration) -> sendPlayerEvent(-99019, BundlePool.obtain(currentTime)));
        // Each loaded video info runs onVideoInfoLoaded, and errors are dropped by the empty
        // handler. The subscription is kept so onDestroy can dispose of it.
        loadVideoInfoDisposable = player.getLoadVideoInfoObservable().subscribe(this::onVideoInfoLoaded, error -> { });
    }

    private void sendPlayerEvent(int eventCode, Bundle bundle) {
        for (BaseComponent component : components) {
            component.onPlayerEvent(eventCode, bundle);
        }
    }

    /**
     * Hands a host event to every component.
     */
    public void sendCustomEvent(int eventCode, Bundle bundle) {
        for (BaseComponent component : components) {
            component.onCustomEvent(eventCode, bundle);
        }
    }

    /**
     * Only one host listener is kept: a second call replaces the first, and null stops forwarding.
     */
    public void setComponentEventListener(IComponentEventListener listener) {
        componentEventListener = listener;
    }

    /**
     * Shows or hides the whole component layer.
     */
    public void setComponentVisibility(int visibility) {
        componentContainer.setVisibility(visibility);
    }

    /**
     * The stand-in renderer draws no picture, so there is no ratio to apply.
     */
    public void setAspectRatio(AspectRatio aspectRatio) {
    }

    /**
     * The stand-in renderer has one render type.
     */
    public void setRenderType(int renderType) {
    }

    /**
     * Needs initPlayer first, because videoPlayer is used without a null check.
     */
    public void setupOnlineVideoWithId(long videoId, String token) {
        videoPlayer.setupOnlineVideoWithId(videoId, token);
    }

    /**
     * Needs initPlayer first, as videoPlayer is used directly.
     */
    public void setupOnlineVideoWithVideoItem(VideoItem videoItem) {
        videoPlayer.setupOnlineVideoWithVideoItem(videoItem);
    }

    /**
     * Stops what plays, before another video is set up.
     */
    public void reset() {
        // Does nothing before initPlayer.
        if (videoPlayer != null) {
            videoPlayer.stop();
        }
    }

    public void onDestroy() {
        // Disposing first stops onVideoInfoLoaded from adding a component during teardown. Then
        // the components are destroyed, and the player is released last.
        if (loadVideoInfoDisposable != null) {
            loadVideoInfoDisposable.dispose();
        }
        for (BaseComponent component : components) {
            component.destroy();
        }
        if (videoPlayer != null) {
            videoPlayer.release();
        }
    }
}
