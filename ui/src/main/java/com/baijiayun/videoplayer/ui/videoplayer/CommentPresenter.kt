/*
 * Presenter for a video's comment list that loads comments in pages of 10 through
 * PlayerDataLoader, sending "Bearer " plus loginToken with every call. It keeps the comments in
 * one mutable list that the view reads through getComments, and it tells the view to redraw
 * through its update callbacks. Each kind of request (list, send, like, delete) has its own
 * Disposable, so starting a new one of the same kind cancels the one still pending, and
 * unSubscribe cancels all four. subscribe begins with a refresh. Posting a comment reloads from
 * page 1, while like and delete change the list in place by position.
 */
package com.baijiayun.videoplayer.ui.videoplayer

import com.baijiayun.bjyutils.reactivex.RxUtils
import com.baijiayun.livebase.models.LPExpressionModel
import com.baijiayun.playback.bean.models.LPCommentDataModel
import com.baijiayun.playback.dataloader.PlayerDataLoader
import com.baijiayun.videoplayer.ui.activity.PBRoomRouterListener
import io.reactivex.disposables.Disposable

class CommentPresenter(val view:CommentContract.View,val videoId:String, private val loginToken:String, private var avatar:String? = null) :CommentContract.Presenter{
    /**
     * Being lazy, view.viewContext is first read when a request is made, not when the presenter is
     * built.
     */
    private val playerDataLoader: PlayerDataLoader by lazy {
        PlayerDataLoader.getInstance(view.viewContext)
    }
    private var expressions: List<LPExpressionModel>? = null
    private var page = 1
    private val PAGE_SIZE = 10
    private var hasMore = false
    /**
     * The view reads this same list instance, so every change here must be followed by one of the
     * view's update calls.
     */
    private var comments = ArrayList<LPCommentDataModel.LPCommentItemModel>()
    private var disposeOfGetComments: Disposable? = null
    private var disposeOfSendComment: Disposable? = null
    private var disposeOfLikeComment: Disposable? = null
    private var disposeOfDeleteComment: Disposable? = null

    override fun setRouter(pbRoomRouterListener: PBRoomRouterListener?) {

    }

    override fun subscribe() {
        refreshComments()
    }

    fun unSubscribe() {
        RxUtils.dispose(disposeOfGetComments)
        RxUtils.dispose(disposeOfSendComment)
        RxUtils.dispose(disposeOfLikeComment)
        RxUtils.dispose(disposeOfDeleteComment)
    }

    override fun destroy() {

    }

    /**
     * Page and hasMore reset before the request, and updateView runs before any data arrives; the
     * old list is cleared only on success, so a failed refresh leaves it shown.
     */
    override fun refreshComments() {
        page = 1
        hasMore = true
        view.updateView()
        // Cancelling a pending load-more here keeps a late older page from being appended to the
        // fresh first page.
        RxUtils.dispose(disposeOfGetComments)
        disposeOfGetComments = playerDataLoader.getVideoCommentList("Bearer $loginToken", videoId,page,PAGE_SIZE)
                .subscribe({ lpCommentDataModel: LPCommentDataModel ->
                    comments.clear()
                    comments.addAll(lpCommentDataModel.comments)
                    view.updateList()
                }, { throwable: Throwable ->
                    view.showMessage(throwable.message)
                })
    }


    override fun loadMoreComments() {
        // The page advances before the request and goes back when it fails, and the list only
        // grows when the response is non-empty.
        page++
        RxUtils.dispose(disposeOfGetComments)
        disposeOfGetComments = playerDataLoader.getVideoCommentList("Bearer $loginToken", videoId,page,PAGE_SIZE)
                .subscribe({ lpCommentDataModel: LPCommentDataModel ->
                    if (lpCommentDataModel.total <= page * PAGE_SIZE) {
                        hasMore = false
                    }
                    if (lpCommentDataModel.comments.isNotEmpty()) {
                        comments.addAll(lpCommentDataModel.comments)
                        view.updateList()
                    }
                }, { throwable: Throwable ->
                    page--
                    view.showMessage(throwable.message)
                })
    }

    override fun hasMore(): Boolean {
        return hasMore
    }

    override fun getComments(): ArrayList<LPCommentDataModel.LPCommentItemModel> {
        return comments
    }

    override fun getExpressions(): List<LPExpressionModel>? {
        return expressions
    }

    override fun sendComment(comment: String) {
        RxUtils.dispose(disposeOfSendComment)
        disposeOfSendComment = playerDataLoader.postComment("Bearer $loginToken",videoId,comment,avatar).subscribe({b->
            if(b){
                // On success the list reloads from page 1 so the new comment appears, and a false
                // result changes nothing.
                refreshComments()
            }
        },{throwable: Throwable ->
            view.showMessage(throwable.message)
        })
    }

    override fun likeComment(commentId: String?, isLike: Boolean, position: Int) {
        RxUtils.dispose(disposeOfLikeComment)
        disposeOfLikeComment = playerDataLoader.likeComment("Bearer $loginToken",videoId,commentId,isLike).subscribe({b->
            if(b && comments.size > position){
                comments[position].isLike = isLike
                view.updateLike(position)
            }
        },{throwable: Throwable ->
            view.showMessage(throwable.message)
        })
    }

    override fun deleteComment(commentId: String?, position: Int) {
        RxUtils.dispose(disposeOfDeleteComment)
        disposeOfDeleteComment = playerDataLoader.deleteComment("Bearer $loginToken",videoId,commentId).subscribe({b->
            if(b && comments.size > position){
                comments.removeAt(position)
                // Removing the last comment (size 1 to 0) redraws the whole list instead of
                // animating a single removal.
                if(comments.size == 0){
                    view.updateList()
                }else{
                    view.updateDelete(position)
                }
            }
        },{throwable: Throwable ->
            view.showMessage(throwable.message)
        })
    }

}
