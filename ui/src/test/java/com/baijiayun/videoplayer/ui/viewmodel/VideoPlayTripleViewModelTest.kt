/*
 * Checks that VideoPlayTripleViewModel republishes the player's tripartite outline sorted by time,
 * tracks the play position and seeks the player. It also checks that a failing video-info load
 * reaches RxJava's global error handler from neither view model.
 */
package com.baijiayun.videoplayer.ui.viewmodel

import android.os.Looper
import com.baijiayun.livebase.context.LPError
import com.baijiayun.videoplayer.BJYVideoPlayerImpl
import com.baijiayun.videoplayer.bean.VideoItem
import com.baijiayun.videoplayer.ui.playback.ppt.outline
import io.reactivex.Observable
import io.reactivex.plugins.RxJavaPlugins
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class VideoPlayTripleViewModelTest {
    @Test
    fun publishesSortedOutlineAndPlayingTimeAndSeeks() {
        val player = BJYVideoPlayerImpl(RuntimeEnvironment.getApplication(), false, false)
        val viewModel = VideoPlayTripleViewModel()
        viewModel.subscribe(player)
        // The outline is given out of order, 30 before 3.
        player.setupOnlineVideoWithVideoItem(VideoItem().apply { duration = 60; tripartiteScreen = outline(30 to "b", 3 to "a") })
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(listOf(3, 30), viewModel.tripartiteScreenLiveData.value!!.txt.content.map { it.time })
        // Two seconds of looper time leave the published play position at 2.
        assertEquals(2, viewModel.playingTimeLiveData.value)

        // seek moves the player to 40, and the published time follows.
        viewModel.seek(40)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(40, player.currentPosition)
        assertEquals(40, viewModel.playingTimeLiveData.value)
    }

    @Test
    fun aFailedVideoInfoLoadRaisesNoUnhandledError() {
        val errors = mutableListOf<Throwable>()
        // The global handler receives errors that no subscriber handled, so an empty list means
        // both view models consumed the failure.
        RxJavaPlugins.setErrorHandler { errors += it }
        val context = RuntimeEnvironment.getApplication()
        val player = object : BJYVideoPlayerImpl(context, false, false) {
            override fun getLoadVideoInfoObservable() = Observable.error<VideoItem>(LPError(500, "no video info"))
        }
        try {
            VideoPlayTripleViewModel().subscribe(player)
            VideoPlayViewModel().subscribe(context, player)
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(emptyList<Throwable>(), errors)
        } finally {
            // The reset runs in finally, so the collecting handler reaches no other test even when
            // the assertion fails.
            RxJavaPlugins.reset()
        }
    }
}
