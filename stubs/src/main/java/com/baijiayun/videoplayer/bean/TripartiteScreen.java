package com.baijiayun.videoplayer.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the player SDK's outline of a video with slides: the text outline (one entry per
 * point in time) and where the page images of the slides are.
 */
public class TripartiteScreen {
    public TxtBean txt = new TxtBean();
    public PptBean ppt = new PptBean();

    public static class TxtBean {
        public List<ContentBean> content = new ArrayList<>();
    }

    public static class ContentBean {
        /**
         * Seconds into the video.
         */
        public int time;
        public int page;
        public String outline;
        public boolean isChecked;
    }

    /**
     * Page images live at url.baseUrl + "/" + fid + "_" + sn + "_" + page + ".png".
     */
    public static class PptBean {
        public UrlBean url = new UrlBean();
        public String fid;
        public String sn;
    }

    public static class UrlBean {
        public String baseUrl;
    }
}
