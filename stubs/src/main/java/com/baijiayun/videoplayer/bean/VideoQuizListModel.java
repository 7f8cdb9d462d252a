package com.baijiayun.videoplayer.bean;

import java.util.List;

/**
 * Stand-in for the player SDK's video quiz list: the questions a video asks while it plays.
 */
public class VideoQuizListModel {

    /**
     * A question, asked once the video has played to showTime (seconds).
     */
    public static class VideoQuizModel {
        public long videoId;
        public int showTime;
        public String title;
        /**
         * Picture shown above the options, or empty for none.
         */
        public String illustrationUrl;
        /**
         * 2 for multiple choice, anything else for single choice.
         */
        public int optionType;
        public boolean hasSkip;
        /**
         * Back-off time in seconds after a wrong answer, or -1 for none.
         */
        public int backoffTimeIfWrong;
        public boolean isShowAnalysis;
        public String correctAnalysis;
        public String wrongAnalysis;
        public List<VideoQuizOptionModel> optionList;
    }

    /**
     * An option of a question; displayOrder 0 is shown as A.
     */
    public static class VideoQuizOptionModel {
        public long questionId;
        public int displayOrder;
        public String value;
        /**
         * 1 for a right option, 0 for a wrong one.
         */
        public int isRight;
    }
}
