package com.baijiayun.playback.bean.roomOutline;

import java.io.Serializable;

/**
 * Stand-in for the playback SDK's room outline entry: a document heading (type 0) or one of its
 * pages, with the page's start as an offset in ms into the recording.
 */
public class RoomOutlineBean implements Serializable {
    private int type;
    private String docId;
    private String docName;
    private String text;
    private String pageUrl;
    private int offsetTimeStampMs;
    private boolean selected;

    public RoomOutlineBean(int type, String docId, String docName, String text, String pageUrl, int offsetTimeStampMs) {
        this.type = type;
        this.docId = docId;
        this.docName = docName;
        this.text = text;
        this.pageUrl = pageUrl;
        this.offsetTimeStampMs = offsetTimeStampMs;
    }

    public int getType() {
        return type;
    }

    public String getDocId() {
        return docId;
    }

    public String getDocName() {
        return docName;
    }

    public String getText() {
        return text;
    }

    public String getPageUrl() {
        return pageUrl;
    }

    public int getOffsetTimeStampMs() {
        return offsetTimeStampMs;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
