/*
 * Connects one video player to the UI through LiveData. subscribe stores the player, forwards each
 * loaded video item and its optional tripartite screen, and registers status, playing-time and
 * seek listeners. Those listeners check a map of sign points and a single visitor second, pausing
 * playback and raising a dialog when one is reached or skipped. When albumNo is set before
 * subscribe, the album list loads first, then a player token is fetched for one entry. onCleared
 * disposes the three Rx subscriptions.
 */
package com.baijiayun.videoplayer.ui.viewmodel

import android.content.Context
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.baijiayun.bjyutils.reactivex.RxUtils
import com.baijiayun.constant.VideoType
import com.baijiayun.playback.dataloader.PlayerDataLoader
import com.baijiayun.videoplayer.IBJYVideoPlayer
import com.baijiayun.videoplayer.bean.AlbumInfoModel
import com.baijiayun.videoplayer.bean.TripartiteScreen
import com.baijiayun.videoplayer.bean.VideoItem
import com.baijiayun.videoplayer.player.PlayerStatus
import com.baijiayun.videoplayer.ui.bean.SignModel
import com.baijiayun.videoplayer.ui.bean.VisitorModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.Collections
import java.util.TreeMap

/**
 *
 * 播放交互中转配置
 */
class VideoPlayViewModel : ViewModel() {
  val tripartiteScreenLiveData = MutableLiveData<TripartiteScreen>()
  val playingTimeLiveData = MutableLiveData<Int>()
  val showSignDialog = MutableLiveData<SignModel>()
  private var subscriptionOfVideoInfo: Disposable? = null
  private var bjyVideoPlayer: IBJYVideoPlayer? = null
  /**
   * Keyed by second; TreeMap keeps keys ascending, so the seek loop meets the earliest skipped
   * point first.
   */
  private val signModelMap = TreeMap<Int, SignModel>()
  var visitorModel = VisitorModel()
  val showVisitorDialog = MutableLiveData<VisitorModel>()
  /**
   * Holds the highest playing time reported so far; starting at -1 lets the first tick, even at 0,
   * replace it.
   */
  var cacheTime=-1
  private var disposableOfVideoAlbumInfo: Disposable? = null
  private var disposableOfVideoToken:Disposable?=null
  var albumNo: String? = null
  val albumError= MutableLiveData<Unit>()
  val albumInfoModelList = arrayListOf<AlbumInfoModel>()
  val albumReady= MutableLiveData<Unit>()
  val albumUpdate= MutableLiveData<Unit>()
  var defaultAlbumIndex = 0
  val videoItemLiveData= MutableLiveData<VideoItem>()

  /**
   * With isVideoPlayTriple false, video items still reach videoItemLiveData but the tripartite
   * screen is never posted.
   */
  fun subscribe(context: Context, bjyVideoPlayer: IBJYVideoPlayer,isVideoPlayTriple:Boolean=true) {
    this.bjyVideoPlayer = bjyVideoPlayer
    subscriptionOfVideoInfo = bjyVideoPlayer.getLoadVideoInfoObservable().map {
      videoItemLiveData.value=it
      it
    }.filter {
      isVideoPlayTriple
    }.filter {
      it.tripartiteScreen != null
    }.map {
      // Sorts the text content in place by ascending time before it is posted on the main thread.
      it.tripartiteScreen.txt.content.let { list -> if (list.isNotEmpty()) list.sortWith { t0, t1 -> t0.time-t1.time } }
      it
    }.observeOn(AndroidSchedulers.mainThread()).subscribe({
      tripartiteScreenLiveData.value = it.tripartiteScreen
    }, {})
    bjyVideoPlayer.addOnPlayerStatusChangeListener {
    if (it==PlayerStatus.STATE_PREPARED) {
      // Once prepared, drops sign points before the resume point; removing through the key
      // iterator removes map entries, e.g. memory point 120 removes keys 30 and 90 and keeps 150.
      bjyVideoPlayer.videoMemoryPoint.let { memoryTime->
        if (signModelMap.isNotEmpty()){
          signModelMap.keys.run {
            val iterator=this.iterator()
            while (iterator.hasNext()){
              val signTime=iterator.next()
              if (signTime < memoryTime) {
                iterator.remove()
              }
            }
          }
        }
      }
    }
  }
    bjyVideoPlayer.addOnPlayingTimeChangeListener { currentTime, duration ->
      if (cacheTime<currentTime){
        cacheTime=currentTime
      }
      // Needs an exact second match, so a tick that jumps past a key does not fire here.
      if (signModelMap.isNotEmpty() && signModelMap.containsKey(currentTime)) {
        showSignDialog.value = signModelMap[currentTime]
        bjyVideoPlayer.pause()
      }
      if (visitorModel.seconds == currentTime) {
        showVisitorDialog.value = visitorModel
        bjyVideoPlayer.pause()
        // Setting Int.MAX_VALUE disarms the visitor check, so its dialog shows once.
        visitorModel.seconds = Int.MAX_VALUE
      }
      playingTimeLiveData.value = currentTime
    }
    bjyVideoPlayer.addOnSeekCompleteListener { beforeSeekPosition, seekPosition ->
      playingTimeLiveData.value = seekPosition
      if (signModelMap.isNotEmpty()) {
        for (key in signModelMap.keys) {
          // Only a forward seek that jumps over a sign point matches; a backward seek gives an
          // empty range. The player snaps back to the earliest matched point and pauses, handling
          // at most one point per seek.
          if (beforeSeekPosition+1 <= key && key < seekPosition) {
            showSignDialog.value = signModelMap[key]
            bjyVideoPlayer.seek(key)
            bjyVideoPlayer.pause()
            break
          }
        }
      }
      // Uses <=, so any seek reaching or passing the visitor second snaps back to it and pauses.
      if (visitorModel.seconds <= seekPosition) {
        showVisitorDialog.value = visitorModel
        bjyVideoPlayer.seek(visitorModel.seconds)
        bjyVideoPlayer.pause()
        visitorModel.seconds = Int.MAX_VALUE
      }
    }
    // albumNo must be assigned before subscribe for the album list to load.
    if (!TextUtils.isEmpty(albumNo)) {
      disposableOfVideoAlbumInfo = PlayerDataLoader.getInstance(context).getObservableOfAlbumInfoVideoList(albumNo).subscribe({
        if (it.isEmpty()) {
          albumError.value=Unit
        } else {
          albumInfoModelList.clear()
          albumInfoModelList.addAll(it)
          // The modulo wraps the default index into range, e.g. index 5 over 3 videos picks entry
          // 2; the fetch is marked inner so it signals albumReady.
          getPlayInfoByAlbum(context, albumNo!!, it[defaultAlbumIndex % it.size].videoUnique.toString(), true)
        }
      }, {
        albumError.value=Unit
      })
    }
  }

  /**
   * Stores the token on the first album entry whose videoUnique equals the returned videoId; if
   * none matches, no LiveData is posted.
   */
  fun getPlayInfoByAlbum(context: Context, albumNo: String, vid: String,isInner:Boolean=false) {
    disposableOfVideoToken = PlayerDataLoader.getInstance(context).getObservableOfPlayInfoByAlbum(albumNo, vid).subscribe({
      albumInfoModelList.forEach { info ->
        if (info.videoUnique == it.videoId) {
          info.playerToken = it.playerToken
          if (isInner) {
            albumReady.value=Unit
          } else {
            albumUpdate.value=Unit
          }
          return@subscribe
        }
      }
    }, {
      albumError.value=Unit
    })
  }

  fun setSignModelList(signModelList: List<SignModel>) {
    if (signModelList.isNotEmpty()) {
      // Sorts the passed list in place; entries sharing a second keep only the last one, and
      // existing map entries are kept.
      Collections.sort(signModelList) { p0, p1 ->
        p0.seconds - p1.seconds
      }
      signModelList.forEach {
        signModelMap[it.seconds] = it
      }
    }
  }

  /**
   * Seeks only for ContentVideo; does nothing before subscribe has stored a player.
   */
  fun seek(time:Int){
    bjyVideoPlayer?.run {
      if (videoType==VideoType.ContentVideo){
        seek(time)
      }
    }
  }
  fun onSign(signModel: SignModel){
    // Removing the answered point keeps it from firing again when that second replays.
    signModelMap.remove(signModel.seconds)
    bjyVideoPlayer?.play()
  }
  override fun onCleared() {
    super.onCleared()
    RxUtils.dispose(subscriptionOfVideoInfo)
    RxUtils.dispose(disposableOfVideoAlbumInfo)
    RxUtils.dispose(disposableOfVideoToken)
  }
}
