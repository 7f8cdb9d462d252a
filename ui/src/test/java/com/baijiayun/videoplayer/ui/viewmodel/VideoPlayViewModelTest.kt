/*
 * Drives VideoPlayViewModel on a real BJYVideoPlayerImpl: sign points and the visitor limit pause
 * playback when reached, and album loading fetches play tokens from PlayerDataLoader. seconds lets
 * the main looper play on for whole seconds, and seek idles once so the view model reacts before
 * the checks. album stores an album with a play token per video id, which the view model later
 * looks up.
 */
package com.baijiayun.videoplayer.ui.viewmodel

import android.os.Looper
import com.baijiayun.playback.dataloader.PlayerDataLoader
import com.baijiayun.videoplayer.BJYVideoPlayerImpl
import com.baijiayun.videoplayer.bean.AlbumInfoModel
import com.baijiayun.videoplayer.bean.VideoItem
import com.baijiayun.videoplayer.ui.bean.SignModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class VideoPlayViewModelTest {
    private val context = RuntimeEnvironment.getApplication()
    private val player = BJYVideoPlayerImpl(context, true, false)
    private val video = VideoItem().apply { videoId = 402; duration = 60 }
    private fun seconds(s: Int) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(s.toLong()))
    private fun seek(to: Int) = player.seek(to).also { shadowOf(Looper.getMainLooper()).idle() }
    private fun sign(s: Int) = SignModel().apply { seconds = s }

    @Test
    fun signPointsAndVisitorLimitPauseThePlayer() {
        player.setupOnlineVideoWithVideoItem(video)
        seconds(6)
        val viewModel = VideoPlayViewModel()
        val (at8, at12) = listOf(sign(8), sign(12))
        viewModel.setSignModelList(listOf(at12, sign(3), at8))
        viewModel.visitorModel.seconds = 20
        viewModel.subscribe(context, player)
        player.setupOnlineVideoWithVideoItem(video) // resumes at 6: the point at 3 is dropped
        seconds(2)
        // Playing on from 6 stops at the point at 8, pauses and asks for a sign there.
        assertEquals(8, player.currentPosition)
        assertFalse(player.isPlaying)
        assertEquals(at8, viewModel.showSignDialog.value)

        viewModel.onSign(at8)
        assertTrue(player.isPlaying)
        seek(1)
        seconds(8)
        // The signed point at 8 no longer stops playback: from 1, eight seconds reach 9.
        assertEquals(9, player.currentPosition)
        assertTrue(player.isPlaying)

        seek(14)
        // A forward seek from 9 to 14 crosses 12 and is pulled back to it.
        assertEquals(12, player.currentPosition)
        assertFalse(player.isPlaying)
        assertEquals(at12, viewModel.showSignDialog.value)

        viewModel.onSign(at12)
        seek(30)
        // The visitor limit of 20 acts the same way on a seek to 30; once played again, the next
        // seek to 30 goes through.
        assertEquals(20, player.currentPosition)
        assertFalse(player.isPlaying)
        assertEquals(viewModel.visitorModel, viewModel.showVisitorDialog.value)
        player.play()
        seek(30)
        assertTrue(player.isPlaying)
        assertEquals(30, player.currentPosition)
    }

    @Test
    fun onlyAForwardSeekOverASignPointReturnsToIt() {
        val viewModel = VideoPlayViewModel()
        viewModel.setSignModelList(listOf(sign(10), sign(20)))
        viewModel.subscribe(context, player)
        player.setupOnlineVideoWithVideoItem(video)
        fun stopsAt(from: Int, to: Int): Int? {
            seek(from)
            viewModel.showSignDialog.value = null
            seek(to)
            // Clears the dialog value after the first seek so only the second seek can set it,
            // then returns the point shown and checks that the player sits on it.
            return viewModel.showSignDialog.value?.seconds?.also { assertEquals(it, player.currentPosition) }
        }
        // A point at the start or at the target is not crossed, and a backward seek never stops; 9
        // to 11 stops at 10, and 0 to 50 stops at the first point, 10.
        assertNull(stopsAt(0, 10))
        assertNull(stopsAt(10, 20))
        assertNull(stopsAt(30, 5))
        assertEquals(10, stopsAt(9, 11))
        assertEquals(10, stopsAt(0, 50))
    }

    private fun album(no: String, vararg ids: Long) {
        PlayerDataLoader.getInstance(context).putAlbum(no, ids.map { AlbumInfoModel().apply { videoUnique = it } })
        ids.forEach { PlayerDataLoader.getInstance(context).putAlbumPlayToken(no, it, "token$it") }
    }

    private fun loadAlbum(no: String, index: Int = 0) = VideoPlayViewModel().apply {
        albumNo = no
        defaultAlbumIndex = index
        subscribe(context, player)
    }

    @Test
    fun albumLoadsTheDefaultVideoThenSwitchesAndSignalsErrors() {
        album("A1", 1, 2)
        val viewModel = loadAlbum("A1")
        assertEquals(Unit, viewModel.albumReady.value)
        // Only the default video gets its token at load; the other stays null until fetched.
        assertEquals(listOf("token1", null), viewModel.albumInfoModelList.map { it.playerToken })
        viewModel.getPlayInfoByAlbum(context, "A1", "2")
        assertEquals(Unit, viewModel.albumUpdate.value)
        assertEquals("token2", viewModel.albumInfoModelList[1].playerToken)
        assertNull(viewModel.albumError.value)
        // A video unique outside the album signals albumError.
        viewModel.getPlayInfoByAlbum(context, "A1", "9")
        assertEquals(Unit, viewModel.albumError.value)

        album("A2")
        assertEquals(Unit, loadAlbum("A2").albumError.value)
        assertEquals(Unit, loadAlbum("missing").albumError.value)
    }

    @Test
    fun defaultAlbumIndexWrapsAroundTheList() {
        album("A3", 1, 2, 3)
        val picked = listOf(2, 3, 7).map { index -> loadAlbum("A3", index).albumInfoModelList.indexOfFirst { it.playerToken != null } }
        // The default index wraps by the list size: with 3 videos, 2 stays 2, 3 becomes 0 and 7
        // becomes 1.
        assertEquals(listOf(2, 0, 1), picked)
    }
}
