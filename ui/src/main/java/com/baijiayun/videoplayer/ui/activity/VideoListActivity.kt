/*
 * Shows a vertical, page-snapping list of videos and plays whichever item has snapped into view,
 * moving one shared BJYVideoView into that row's container. The list arrives as JSON in the
 * intent. Video info from the player's loads and from neighbour preloads is cached by video id, so
 * play() can start from a cached item instead of fetching by id and token. Scrolling to rest
 * triggers play(), and the first rendered frame hides the snapped row's cover. Refresh and
 * load-more are passed to the CallbackManager listener, and new data returns through onDataChange,
 * which replaces the list and forces a replay.
 */
package com.baijiayun.videoplayer.ui.activity

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.baijiayun.BJYPlayerSDK
import com.baijiayun.bjyutils.kt.immersiveStatusBar
import com.baijiayun.bjyutils.kt.removeViewFromParent
import com.baijiayun.bjyutils.reactivex.RxUtils
import com.baijiayun.playback.dataloader.PlayerDataLoader
import com.baijiayun.playback.util.PBJsonUtils
import com.baijiayun.videoplayer.bean.VideoItem
import com.baijiayun.videoplayer.event.BundlePool
import com.baijiayun.videoplayer.render.AspectRatio
import com.baijiayun.videoplayer.ui.bean.VideoInfoModel
import com.baijiayun.videoplayer.ui.databinding.BjyPbActivityVideoListBinding
import com.baijiayun.videoplayer.ui.listener.CallbackManager
import com.baijiayun.videoplayer.ui.videoplayer.adapter.VideoAdapter
import com.baijiayun.videoplayer.ui.videoplayer.adapter.VideoViewHolder
import com.baijiayun.videoplayer.ui.widget.BJYVideoView
import com.google.gson.reflect.TypeToken
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

/**
 * 演示视频列表界面实现，通过库提供的视频列表使用方法，实现视频列表多个视频之间的切换播放
 *
 * 注意：需要通过[CallbackManager.getInstance].[CallbackManager.setOnVideoListCallback]来获取控制回调，改变数据时要调用回调中的方法，以进行视频切换播放
 */
class VideoListActivity : BaseActivity() {
    /**
     * Nullable so onDestroy can drop it; the binding getter throws if it is used after that.
     */
    private var _binding: BjyPbActivityVideoListBinding? = null
    private val binding get() = _binding!!

    /**
     * Holds -1 while no item has been played; play() compares against it to skip replaying the
     * item that is already showing.
     */
    private var currentPosition = -1
    private var videoInfoModelList: ArrayList<VideoInfoModel> = arrayListOf()
    /**
     * Keyed by the video id as a string and filled both by the player's own loads and by
     * preloadNextItem; nothing here removes entries.
     */
    private var videoItemMap = hashMapOf<String, VideoItem>()
    private val adapter by lazy { VideoAdapter() }

    /**
     * A single view shared by every row; play() detaches it and attaches it to whichever row is
     * current.
     */
    private val videoView by lazy {
        BJYVideoView(this).apply {
            setAspectRatio(AspectRatio.AspectRatio_FIT_PARENT)
            setRenderType(0)
        }
    }
    private val snapHelper: PagerSnapHelper by lazy { PagerSnapHelper() }
    private val layoutManager by lazy { LinearLayoutManager(this) }

    private var disposableOfLoadVideoInfo: Disposable? = null
    private var loadVideoInfoDisposable: Disposable? = null
    /**
     * True when the last scroll had a negative dy, that is, the list moved toward earlier items;
     * play() uses it to pick the preload direction.
     */
    private var isDownScroll = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        BJYPlayerSDK.isVideoList = true
        _binding = BjyPbActivityVideoListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        immersiveStatusBar(window)
        initData()
        initView()
    }

    private fun initData() {
        // Defaults to 0 when the extra is absent, so the later -1 check skips the initial play
        // only when a caller passes -1 explicitly.
        currentPosition = intent.getIntExtra("pb_room_video_position", 0)
        val json = intent.getStringExtra("pb_room_video_model_list")
        // The TypeToken keeps the generic element type so Gson builds VideoInfoModel objects
        // rather than maps.
        videoInfoModelList = PBJsonUtils.gson
            .fromJson<ArrayList<VideoInfoModel>>(json, object : TypeToken<ArrayList<VideoInfoModel>>() {}.type)
    }

    private fun initView() {
        // The player is attached before the config event is sent, so the view has a player when
        // the event reaches it.
        videoView.initPlayer(bjyVideoPlayer)

        val bundle = BundlePool.obtain()
        bundle.putSerializable("videoConfig", videoPlayerConfig)
        videoView.sendCustomEvent(-80049, bundle)

        snapHelper.attachToRecyclerView(binding.recyclerView)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adapter

        // Caches every video info the player loads, so returning to that item can set up from the
        // cached object; errors are ignored.
        disposableOfLoadVideoInfo = bjyVideoPlayer.getLoadVideoInfoObservable()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ item ->
                videoItemMap[item.videoId.toString()] = item
            }, {})
        // Posted so the lookup runs after layout; if no view has snapped yet, the cover stays as
        // it is.
        bjyVideoPlayer.addOnFirstFrameListener {
            binding.recyclerView.post {
                val snapView = snapHelper.findSnapView(layoutManager) ?: return@post
                (binding.recyclerView.getChildViewHolder(snapView) as VideoViewHolder).setCoverVisibility(
                    View.GONE
                )
            }
        }

        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Plays only when scrolling has settled, so the snapped view is final; play()
                // ignores a snap back to the same item.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    play()
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // A dy of 0 counts as not scrolling toward earlier items.
                isDownScroll = dy < 0
            }
        })


        // Event -80007 closes the activity; all other events are ignored here.
        videoView.setComponentEventListener { eventCode, _ ->
            when (eventCode) {
                -80007 -> finish()
                else -> {}
            }
        }

        //初始化数据时，scrollToPosition的滑动时处理是异步的，所以如果直接使用play()的话，
        //snapHelper.findSnapView(layoutManager)会为空，所以使用板方法post(Runnable 接口)使代码延后执行。
        if (currentPosition != -1) {
            binding.recyclerView.scrollToPosition(currentPosition)
            binding.recyclerView.post {
                play(true)
            }
        }
        // The posted play(true) above runs on a later main-loop pass, after this call has filled
        // the adapter.
        adapter.setNewData(videoInfoModelList)

        //刷新 当调用完成外部获取数据函数，再把新的数据onDataChange接口传回去，调用以下代码，来进行视频切换播放
        binding.refreshLayout.setOnRefreshListener {
            // Clears the no-more-data state so that load-more works again after a refresh.
            binding.refreshLayout.setNoMoreData(false)
            CallbackManager.getInstance().onVideoListRefreshListener?.onRefresh()
            // Ends the spinner at once; the new data arrives later through onDataChange.
            binding.refreshLayout.finishRefresh()
        }
        //加载更多，当调用完成外部获取数据函数，再把新的数据onDataChange接口传回去，调用以下代码，来进行视频切换播放
        binding.refreshLayout.setOnLoadMoreListener {
            CallbackManager.getInstance().onVideoListRefreshListener?.onLoadMore()
            binding.refreshLayout.finishLoadMore()
        }
        CallbackManager.getInstance()
            .setOnVideoListCallback(object : CallbackManager.OnVideoListCallback {
                override fun onLoadNoMoreData() {
                    // Callbacks can come after the activity has closed, when the binding may
                    // already be null.
                    if (isDestroyed || isFinishing) {
                        return
                    }
                    binding.refreshLayout.setNoMoreData(true)
                }

                override fun onDataChange(videoInfoModelList: MutableList<VideoInfoModel>) {
                    if (isDestroyed || isFinishing) {
                        return
                    }
                    this@VideoListActivity.videoInfoModelList.clear()
                    this@VideoListActivity.videoInfoModelList.addAll(videoInfoModelList)
                    adapter.setNewData(this@VideoListActivity.videoInfoModelList)

                    // Together with play(true), this ensures the snapped item is set up again even
                    // if its position matches the old one.
                    currentPosition = -1
                    binding.recyclerView.post {
                        play(true)
                    }
                }
            })
    }

    /**
     * 切换视频播放并设置视频信息
     */
    private fun play(forcePlay: Boolean = false) {
        // Returns without playing if no row has snapped, for example when the list is empty or not
        // laid out yet.
        val snapView = snapHelper.findSnapView(layoutManager) ?: return
        val position = binding.recyclerView.getChildAdapterPosition(snapView)
        if (!forcePlay && currentPosition == position) {
            return
        }
        currentPosition = position
        // Stops the running video and resets the view so that the old source does not carry over
        // to the new item.
        if (bjyVideoPlayer.isPlaying) {
            bjyVideoPlayer.stop()
        }
        videoView.reset()

        val videoInfoModel = videoInfoModelList[position]
        // A cached item avoids a fresh info request; otherwise the view loads the video by id and
        // token.
        videoItemMap[videoInfoModel.videoId.toString()]?.let {
            videoView.setupOnlineVideoWithVideoItem(it)
        } ?: run {
            videoView.setupOnlineVideoWithId(videoInfoModel.videoId, videoInfoModel.token)
        }
        // A view can have only one parent, so it is detached from the previous row before being
        // added to the current one.
        removeViewFromParent(videoView)
        (binding.recyclerView.getChildViewHolder(snapView) as VideoViewHolder).videoContainer.addView(
            videoView,
            FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
            )
        )

        // Example with 5 items: position 0 preloads 1, position 4 preloads 3, and position 2
        // preloads 3 after scrolling toward later items or 1 after scrolling toward earlier ones.
        val preloadPosition =
            if (currentPosition == 0) 1 // 首个预加载后项
            else if (currentPosition == videoInfoModelList.size - 1) currentPosition - 1 // 末位预加载前项
            else if (!isDownScroll) currentPosition + 1 else currentPosition - 1 // 考虑上拉加载和下拉加载
        // 列表只有一项时没有可预加载的视频
        if (preloadPosition in videoInfoModelList.indices) {
            preloadNextItem(videoInfoModelList[preloadPosition])
        }
    }

    /**
     * 预加载下一个视频，可提升视频切换速度
     */
    private fun preloadNextItem(videoInfoModel: VideoInfoModel) {
        // Nothing to fetch when the item is already cached.
        if (videoItemMap[videoInfoModel.videoId.toString()] != null) {
            return
        }
        // A preload that is still running for an earlier neighbour is no longer needed.
        RxUtils.dispose(loadVideoInfoDisposable)
        loadVideoInfoDisposable = PlayerDataLoader.getInstance(this)
            .getLoadVideoInfoObservable(
                videoInfoModel.videoId,
                videoInfoModel.token,
                "",
                true
            )
            // A failed preload caches nothing: play() asks for the video again.
            .subscribe({ item ->
                videoItemMap[item.videoId.toString()] = item
            }, {})
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing both subscriptions stops late results from writing to the cache after destroy;
        // the shared video view is released before the binding is dropped.
        RxUtils.dispose(disposableOfLoadVideoInfo)
        RxUtils.dispose(loadVideoInfoDisposable)
        videoView.onDestroy()
        _binding = null
    }
}
