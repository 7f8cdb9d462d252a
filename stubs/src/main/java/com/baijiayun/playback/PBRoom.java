package com.baijiayun.playback;

import com.baijiayun.playback.bean.models.imodels.IAnnouncementModel;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

/**
 * Stand-in for the vendor SDK's playback room and the server behind it: an in-memory room. A notice
 * the room announces reaches whoever subscribed to announcement changes by then.
 */
public class PBRoom {
    private final PublishSubject<IAnnouncementModel> announcementChange = PublishSubject.create();

    /**
     * The room announces a new notice, as the server pushes one.
     */
    public void announce(IAnnouncementModel announcement) {
        announcementChange.onNext(announcement);
    }

    public Observable<IAnnouncementModel> getObservableOfAnnouncementChange() {
        return announcementChange.hide();
    }
}
