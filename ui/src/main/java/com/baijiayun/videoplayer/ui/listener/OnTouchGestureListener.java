/*
 * Callbacks for touch gestures (tap, double tap, down, scroll and gesture end), plus a flag for
 * when a component takes over touch events.
 */
package com.baijiayun.videoplayer.ui.listener;

import android.view.MotionEvent;

/**
 * 监听 touch 手势的 listener
 */
public interface OnTouchGestureListener {

    void onSingleTapUp(MotionEvent e);

    void onDoubleTap(MotionEvent e);

    void onDown(MotionEvent e);

    void onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY);

    void onEndGesture();

    /**
     * 组件拦截了onTouchEvent事件
     */
    void duringComponentTouch(boolean flag);
}
