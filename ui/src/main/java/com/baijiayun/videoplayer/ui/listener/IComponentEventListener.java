/*
 * Callback for an event a component raises: eventCode picks the event and bundle carries its data.
 */
package com.baijiayun.videoplayer.ui.listener;

import android.os.Bundle;

/**
 * Receives the events that player components send.
 */
public interface IComponentEventListener {
    void onReceiverEvent(int eventCode, Bundle bundle);
}
