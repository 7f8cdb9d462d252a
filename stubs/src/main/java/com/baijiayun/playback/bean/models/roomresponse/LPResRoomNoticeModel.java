package com.baijiayun.playback.bean.models.roomresponse;

import com.baijiayun.playback.bean.models.imodels.IAnnouncementModel;

import java.io.Serializable;

/**
 * Stand-in for the vendor SDK's room notice: its text and an optional link.
 */
public class LPResRoomNoticeModel implements IAnnouncementModel, Serializable {
    private final String content;
    private final String link;

    public LPResRoomNoticeModel(String content, String link) {
        this.content = content;
        this.link = link;
    }

    public String getContent() {
        return content;
    }

    public String getLink() {
        return link;
    }
}
