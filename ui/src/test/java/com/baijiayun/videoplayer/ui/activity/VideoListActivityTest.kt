/*
 * Drives VideoListActivity under Robolectric. Each test registers VideoItems with
 * PlayerDataLoader, passes the matching models as JSON in the intent and builds the activity. It
 * then moves time on, either by idling the main looper or by advancing the shared TestScheduler
 * that RxJava hands out for its computation scheduler. Private state is read by reflection: the
 * keys of videoItemMap give the preloaded ids, and BJYVideoView's componentEventListener lets a
 * test fire component events.
 */
package com.baijiayun.videoplayer.ui.activity

import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.baijiayun.playback.dataloader.PlayerDataLoader
import com.baijiayun.videoplayer.bean.VideoItem
import com.baijiayun.videoplayer.player.PlayerStatus
import com.baijiayun.videoplayer.ui.R
import com.baijiayun.videoplayer.ui.bean.VideoInfoModel
import com.baijiayun.videoplayer.ui.listener.CallbackManager
import com.baijiayun.videoplayer.ui.listener.IComponentEventListener
import com.baijiayun.videoplayer.ui.videoplayer.adapter.VideoViewHolder
import com.baijiayun.videoplayer.ui.widget.BJYVideoView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class VideoListActivityTest {
    /**
     * Time on this scheduler moves only when a test calls advanceTimeBy, so delays on the
     * computation scheduler, such as the controller hiding, fire exactly when the test says.
     */
    private val timer = TestScheduler()

    @Before
    fun setUp() {
        // Every later request for the computation scheduler gets timer, so this must run before
        // start builds the activity.
        RxJavaPlugins.setComputationSchedulerHandler { timer }
    }

    @After
    fun tearDown() {
        RxJavaPlugins.reset()
        // CallbackManager is one shared instance. Without clearing it, a listener from one test,
        // with its captured counters, would still answer in the next.
        CallbackManager.getInstance().clearListener()
    }

    /**
     * Registers one VideoItem per index with the loader, with id firstId plus index and a
     * 600-second duration, and returns the matching models. For example, models(3) gives ids 100,
     * 101 and 102, titled Video 0 to Video 2, with tokens t0 to t2. The registration is a side
     * effect, so even a call made inside a listener makes its ids loadable.
     */
    private fun models(count: Int, firstId: Int = 100) = (0 until count).map {
        PlayerDataLoader.getInstance(null).putVideo(VideoItem().apply { videoId = firstId + it.toLong(); title = "Video $it"; duration = 600 })
        VideoInfoModel().apply { videoId = firstId + it.toLong(); title = "Video $it"; token = "t$it" }
    }

    private fun start(count: Int, position: Int = 0): VideoListActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), VideoListActivity::class.java)
            .putExtra("pb_room_video_model_list", com.google.gson.Gson().toJson(models(count)))
            .putExtra("pb_room_video_position", position)
        // setup runs the activity through create, start and resume. idle then runs the main-looper
        // tasks those posted, so the starting item is bound and playing on return.
        val activity = Robolectric.buildActivity(VideoListActivity::class.java, intent).setup().get()
        idle()
        return activity
    }

    /**
     * idleFor runs due main-looper tasks and moves Robolectric's clock forward by the given
     * seconds, which is what lets playback progress. With 0 it only runs what is already due, and
     * it never advances timer.
     */
    private fun idle(seconds: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    private fun VideoListActivity.list() = findViewById<RecyclerView>(R.id.recycler_view)

    /**
     * findViewHolderForAdapterPosition gives null for a position that is not laid out, and the
     * cast then throws, so call this only for items on screen.
     */
    private fun VideoListActivity.holder(position: Int) = list().findViewHolderForAdapterPosition(position) as VideoViewHolder

    /**
     * Turns the String keys of the private map into a set of Long ids; comparing sets ignores the
     * order the items were cached in.
     */
    @Suppress("UNCHECKED_CAST")
    private fun VideoListActivity.cachedIds() = VideoListActivity::class.java.getDeclaredField("videoItemMap")
        .apply { isAccessible = true }.get(this).let { (it as Map<String, VideoItem>).keys.map(String::toLong).toSet() }

    private fun VideoListActivity.videoView() = holder(0).videoContainer.getChildAt(0) as BJYVideoView

    /**
     * Twenty one-second idles give the smooth scroll, the snap and the switch of playback to the
     * snapped item time to finish before the test checks.
     */
    private fun settleOn(activity: VideoListActivity, position: Int) {
        activity.list().smoothScrollToPosition(position)
        repeat(20) { idle(1) }
    }

    @Test
    fun listsPlaysAndSwitchesVideos() {
        val activity = start(3)
        // The listener is installed after start, so the counters see only the paging the test
        // itself triggers.
        var refreshed = 0
        var loadedMore = 0
        CallbackManager.getInstance().onVideoListRefreshListener = object : CallbackManager.OnVideoListRefreshListener {
            override fun onRefresh() { refreshed++ }
            override fun onLoadMore() { loadedMore++ }
        }
        val first = activity.holder(0)
        assertEquals("Video 0", first.titleTv.text.toString())
        assertTrue(first.videoContainer.getChildAt(0) is BJYVideoView)
        assertEquals(View.GONE, first.prefaceIv.visibility)
        assertEquals(100L, activity.bjyVideoPlayer.videoInfo.videoId)
        assertEquals(PlayerStatus.STATE_STARTED, activity.bjyVideoPlayer.playerStatus)
        // Starting at the first item caches it and the next one only.
        assertEquals(setOf(100L, 101L), activity.cachedIds())

        settleOn(activity, 1)
        assertEquals(101L, activity.bjyVideoPlayer.videoInfo.videoId)
        assertTrue(activity.holder(1).videoContainer.getChildAt(0) is BJYVideoView)
        assertEquals(View.GONE, activity.holder(1).prefaceIv.visibility)

        val refreshLayout = activity.findViewById<SmartRefreshLayout>(R.id.refresh_layout)
        refreshLayout.autoLoadMore()
        idle(2)
        assertEquals(0, refreshed)
        assertEquals(1, loadedMore)
        CallbackManager.getInstance().onVideoListCallback.onLoadNoMoreData()
        assertTrue(SmartRefreshLayout::class.java.getDeclaredField("mFooterNoMoreData").apply { isAccessible = true }.getBoolean(refreshLayout))

        // Taken from item 1's player view, since that item plays after the snap.
        val host = BJYVideoView::class.java.getDeclaredField("componentEventListener")
            .apply { isAccessible = true }.get(activity.holder(1).videoContainer.getChildAt(0)) as IComponentEventListener
        // The test expects code -80007 with an empty bundle to make the activity finish.
        host.onReceiverEvent(-80007, Bundle())
        assertTrue(activity.isFinishing)
    }

    @Test
    fun simpleControllerTapsSeeksHidesAndRewinds() {
        val activity = start(1)
        val videoView = activity.videoView()
        val pause = videoView.findViewById<ImageView>(R.id.pause_iv)
        val seekBar = videoView.findViewById<SeekBar>(R.id.seek_bar)
        val total = videoView.findViewById<TextView>(R.id.total_tv)
        val value = videoView.findViewById<TextView>(R.id.value_tv)
        assertEquals("/10:00", total.text.toString())
        assertEquals(600, seekBar.max)

        // Each call stamps downTime with the current uptime and eventTime that many ms later,
        // always at y = 100. A DOWN followed by an UP 50 ms later therefore reads as a short tap.
        fun touch(action: Int, x: Float, time: Long) {
            val now = SystemClock.uptimeMillis()
            videoView.dispatchTouchEvent(MotionEvent.obtain(now, now + time, action, x, 100f, 0))
        }
        touch(MotionEvent.ACTION_DOWN, 10f, 0)
        touch(MotionEvent.ACTION_UP, 10f, 50)
        idle(1)
        assertEquals(PlayerStatus.STATE_PAUSED, activity.bjyVideoPlayer.playerStatus)
        assertEquals(View.VISIBLE, pause.visibility)
        touch(MotionEvent.ACTION_DOWN, 10f, 0)
        touch(MotionEvent.ACTION_UP, 10f, 50)
        idle(1)
        assertEquals(PlayerStatus.STATE_STARTED, activity.bjyVideoPlayer.playerStatus)
        assertEquals(View.GONE, pause.visibility)

        val before = activity.bjyVideoPlayer.currentPosition
        touch(MotionEvent.ACTION_DOWN, 10f, 0)
        touch(MotionEvent.ACTION_MOVE, 130f, 50)
        touch(MotionEvent.ACTION_MOVE, 250f, 100)
        touch(MotionEvent.ACTION_UP, 250f, 200)
        val seeked = activity.bjyVideoPlayer.currentPosition
        // The expected jump is a tenth of the dragged fraction of the bar's width, applied to max.
        // On a 1200 px bar that is 0.1 * 240 / 1200 * 600 = 12 seconds past before.
        assertEquals((before + 0.1f * 240f / seekBar.width * seekBar.max).toInt(), seeked)
        assertTrue(seeked > before)
        assertEquals(seeked, seekBar.progress)
        assertEquals(View.VISIBLE, value.visibility)

        // Five seconds on the TestScheduler fire the controller's hide timer, and idle then runs
        // the main-thread work it posts.
        timer.advanceTimeBy(5, TimeUnit.SECONDS)
        idle()
        assertEquals(View.GONE, seekBar.visibility)
        assertEquals(View.GONE, total.visibility)

        // Playing out the remaining seconds reaches the end. The test expects completion to rewind
        // both the position and the bar to 0 and to show the bar and the pause icon again.
        idle(600L - seeked)
        assertEquals(PlayerStatus.STATE_PLAYBACK_COMPLETED, activity.bjyVideoPlayer.playerStatus)
        assertEquals(0, activity.bjyVideoPlayer.currentPosition)
        assertEquals(0, seekBar.progress)
        assertEquals(View.VISIBLE, seekBar.visibility)
        assertEquals(View.VISIBLE, pause.visibility)
    }

    @Test
    fun preloadsTheNeighbourAtEachEndAndInEachDirection() {
        // At the first item the next one is preloaded, at the last item the one before, and in the
        // middle, before any scroll, the next one.
        assertEquals(setOf(100L, 101L), start(4, 0).cachedIds())
        assertEquals(setOf(103L, 102L), start(4, 3).cachedIds())
        assertEquals(setOf(101L, 102L), start(4, 1).cachedIds())
        // Starting at 2 caches 102 and 103. Scrolling back to 1 adds 101 and also 100, the
        // neighbour in the direction of travel, and the earlier entries stay.
        val backwards = start(4, 2)
        settleOn(backwards, 1)
        assertEquals(101L, backwards.bjyVideoPlayer.videoInfo.videoId)
        assertEquals(setOf(102L, 103L, 101L, 100L), backwards.cachedIds())
    }

    @Test
    fun refreshedDataRestartsPlaybackOnTheSnappedItem() {
        val activity = start(2)
        CallbackManager.getInstance().onVideoListRefreshListener = object : CallbackManager.OnVideoListRefreshListener {
            // The refresh is answered at once with two new models, ids 200 and 201, which models
            // also registers so that they can load.
            override fun onRefresh() = CallbackManager.getInstance().onVideoListCallback.onDataChange(models(2, firstId = 200))
            override fun onLoadMore() {}
        }
        activity.findViewById<SmartRefreshLayout>(R.id.refresh_layout).autoRefresh()
        idle(2)
        assertEquals(200L, activity.bjyVideoPlayer.videoInfo.videoId)
        assertEquals(PlayerStatus.STATE_STARTED, activity.bjyVideoPlayer.playerStatus)
        assertEquals("Video 0", activity.holder(0).titleTv.text.toString())
        assertTrue(activity.holder(0).videoContainer.getChildAt(0) is BJYVideoView)
    }

    @Test
    fun aFailedPreloadRaisesNoUnhandledError() {
        val errors = mutableListOf<Throwable>()
        RxJavaPlugins.setErrorHandler { errors += it }
        // Id 999 is never registered with the loader, so its preload fails.
        val missing = VideoInfoModel().apply { videoId = 999; title = "Gone"; token = "t" }
        val intent = Intent(RuntimeEnvironment.getApplication(), VideoListActivity::class.java)
            .putExtra("pb_room_video_model_list", com.google.gson.Gson().toJson(models(1) + missing))
        val activity = Robolectric.buildActivity(VideoListActivity::class.java, intent).setup().get()
        idle()
        // The failure stays handled: nothing reaches the global handler, only id 100 is cached and
        // playback still starts.
        assertEquals(emptyList<Throwable>(), errors)
        assertEquals(setOf(100L), activity.cachedIds())
        assertEquals(PlayerStatus.STATE_STARTED, activity.bjyVideoPlayer.playerStatus)
    }

    @Test
    fun oneItemListPlaysWithNothingToPreload() {
        val activity = start(1)
        assertEquals(PlayerStatus.STATE_STARTED, activity.bjyVideoPlayer.playerStatus)
        assertEquals(setOf(100L), activity.cachedIds())
    }
}
