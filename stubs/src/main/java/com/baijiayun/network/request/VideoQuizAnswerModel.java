package com.baijiayun.network.request;

/**
 * Stand-in for the vendor SDK's quiz answer, as it is sent to the server.
 */
public class VideoQuizAnswerModel {
    public long videoId;
    public long questionId;
    /**
     * The chosen display orders joined with commas, or "-1" for a skipped question.
     */
    public String solution;
    /**
     * 1 for a right answer, 0 for a wrong one.
     */
    public int isRight;
}
