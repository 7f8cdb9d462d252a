package com.baijiayun.playback.bean.models;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the vendor's page of a video's comments: the page's comments and the video's total.
 */
public class LPCommentDataModel {
    public int total;
    public List<LPCommentItemModel> comments = new ArrayList<>();

    /**
     * A comment as the requesting user sees it.
     */
    public static class LPCommentItemModel {
        public String id;
        public String name;
        public String avatar;
        public String comment;
        public String updateTime;
        /**
         * Pinned to the head of the list.
         */
        public boolean isTop;
        /**
         * Liked by the requesting user.
         */
        public boolean isLike;
        /**
         * Written by the requesting user.
         */
        public boolean currentUserComment;
    }
}
