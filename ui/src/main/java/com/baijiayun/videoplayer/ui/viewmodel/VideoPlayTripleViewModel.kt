/*
 * Connects an IBJYVideoPlayer to LiveData for a screen. subscribe stores the player, sorts each
 * loaded video's three-screen content by time and posts it on the main thread, and copies playing
 * and seek positions into playingTimeLiveData. seek only acts after subscribe has stored a player,
 * and onCleared disposes the video-info subscription.
 */
package com.baijiayun.videoplayer.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.baijiayun.bjyutils.reactivex.RxUtils
import com.baijiayun.videoplayer.IBJYVideoPlayer
import com.baijiayun.videoplayer.bean.TripartiteScreen
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

class VideoPlayTripleViewModel : ViewModel() {

    private var bjyVideoPlayer: IBJYVideoPlayer? = null

    private var subscriptionOfVideoInfo: Disposable? = null

    val tripartiteScreenLiveData = MutableLiveData<TripartiteScreen>()

    val playingTimeLiveData = MutableLiveData<Int>()

    fun subscribe(bjyVideoPlayer: IBJYVideoPlayer) {
        this.bjyVideoPlayer = bjyVideoPlayer
        subscriptionOfVideoInfo =
            this.bjyVideoPlayer
                ?.loadVideoInfoObservable
                ?.map {
                    val list: MutableList<TripartiteScreen.ContentBean> = it.tripartiteScreen.txt.content
                    // The list is sorted in place, so the TripartiteScreen posted below carries
                    // the sorted order; for times 30 and 10 the order becomes 10, 30.
                    if (list.isNotEmpty()) {
                        // 根据时间的顺序排序
                        list.sortWith(Comparator { old, new -> old.time - new.time })
                    }
                    it
                }
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe({
                    tripartiteScreenLiveData.value = it.tripartiteScreen
                }, {})
        this.bjyVideoPlayer?.addOnPlayingTimeChangeListener { currentTime, _ ->
            playingTimeLiveData.value = currentTime
        }
        // After a seek, the playing time is set to the seek's target position.
        this.bjyVideoPlayer?.addOnSeekCompleteListener { oldPosition, newPosition -> playingTimeLiveData.value = newPosition }
    }

    fun seek(time: Int) {
        bjyVideoPlayer?.seek(time)
    }

    override fun onCleared() {
        super.onCleared()
        RxUtils.dispose(subscriptionOfVideoInfo)
    }
}
