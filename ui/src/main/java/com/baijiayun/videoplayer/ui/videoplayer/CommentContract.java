/*
 * Contract pairing a comment list view with its presenter. The view is handed its presenter
 * through setPresenter and reads the comments through getComments and the paging state through
 * hasMore. It is told what changed: updateList for the whole list, updateLike and updateDelete for
 * one position, and updateView for paging. The presenter also supplies the expressions list and
 * takes a router through setRouter.
 */
package com.baijiayun.videoplayer.ui.videoplayer;

import android.content.Context;

import com.baijiayun.livebase.base.BasePresenter;
import com.baijiayun.livebase.models.LPExpressionModel;
import com.baijiayun.playback.bean.models.LPCommentDataModel;
import com.baijiayun.videoplayer.ui.activity.PBRoomRouterListener;

import java.util.ArrayList;
import java.util.List;

/**
 * A video's comment list: the view shows the presenter's comments and is told what changed; the
 * presenter loads them by pages and sends, likes and deletes them.
 */
public interface CommentContract {
    /**
     * The update calls carry no comment data, at most a position. The list itself is reached
     * through the presenter.
     */
    interface View {
        void setPresenter(Presenter presenter);

        Context getViewContext();

        void showMessage(String message);

        /**
         * The whole list changed (or became empty).
         */
        void updateList();

        void updateLike(int position);

        void updateDelete(int position);

        /**
         * Whether more pages can be loaded changed.
         */
        void updateView();
    }

    interface Presenter extends BasePresenter {
        void setRouter(PBRoomRouterListener pbRoomRouterListener);

        /**
         * Loads the first page again, replacing the list.
         */
        void refreshComments();

        /**
         * Appends the next page.
         */
        void loadMoreComments();

        boolean hasMore();

        ArrayList<LPCommentDataModel.LPCommentItemModel> getComments();

        List<LPExpressionModel> getExpressions();

        void sendComment(String comment);

        /**
         * position names the row in getComments that the like or unlike is about, matching
         * updateLike's argument.
         */
        void likeComment(String commentId, boolean isLike, int position);

        /**
         * position names the row in getComments that is being deleted, matching updateDelete's
         * argument.
         */
        void deleteComment(String commentId, int position);
    }
}
