/*
 * Tests the PPT outline panel inside PPTTripleFragment, hosted by OutlineHostActivity, which sets
 * up a video whose TripartiteScreen lists page times and outline text. The panel's two child
 * fragments, told apart by the is_outline argument, hold an Outline list of text rows and a
 * Preview list of page images. The Outline row for the current play time is selected, and tapping
 * a row seeks to its time. outline builds that content from (time, text) pairs, and
 * findIndexWithTimes is also tested directly on it.
 */
package com.baijiayun.videoplayer.ui.playback.ppt

import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.util.Base64
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.baijiayun.livebase.base.BaseViewModelFactory
import com.baijiayun.playback.dataloader.PlayerDataLoader
import com.baijiayun.videoplayer.bean.TripartiteScreen
import com.baijiayun.videoplayer.bean.VideoItem
import com.baijiayun.videoplayer.ui.R
import com.baijiayun.videoplayer.ui.activity.BaseActivity
import com.baijiayun.videoplayer.ui.utils.findIndexWithTimes
import com.baijiayun.videoplayer.ui.viewmodel.VideoPlayViewModel
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

/** A host: the player's view model at activity scope, the panel, then the video. */
class OutlineHostActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ViewModelProvider(this, BaseViewModelFactory { VideoPlayViewModel() })
            .get(VideoPlayViewModel::class.java).subscribe(this, bjyVideoPlayer)
        // commitNow attaches the panel at once, so it is in place before the video is set up on
        // the next line.
        supportFragmentManager.beginTransaction().add(android.R.id.content, PPTTripleFragment.newInstance()).commitNow()
        bjyVideoPlayer.setupOnlineVideoWithId(intent.getLongExtra("videoId", 0), "token")
    }

    val player get() = bjyVideoPlayer
}

/**
 * Pages are numbered from 1 in argument order, whatever their times. For example, outline(20 to
 * "Summary", 0 to "Intro", 10 to null) gives page 1 at 20 s, page 2 at 0 s and page 3 at 10 s.
 */
fun outline(vararg entries: Pair<Int, String?>) = TripartiteScreen().apply {
    entries.forEachIndexed { i, (t, text) ->
        txt.content.add(TripartiteScreen.ContentBean().apply { time = t; page = i + 1; outline = text })
    }
}

@RunWith(RobolectricTestRunner::class)
class PPTOutlinePanelTest {
    private fun idle(ms: Long = 100) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    @Test
    fun panelListsOutlineFollowsPlayingTimeAndSeeksOnTap() {
        val dir = File(RuntimeEnvironment.getApplication().cacheDir, "ppt").apply { mkdirs() }
        val png = Base64.decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGOQi/sPAAIZAXwrmpaDAAAAAElFTkSuQmCC", 0)
        (1..3).forEach { File(dir, "f_s_$it.png").writeBytes(png) }
        val screen = outline(20 to "Summary", 0 to "Intro", 10 to null)
        screen.ppt.url.baseUrl = "file://" + dir.path
        screen.ppt.fid = "f"
        screen.ppt.sn = "s"
        PlayerDataLoader.getInstance(null).putVideo(VideoItem().apply { videoId = 401; duration = 60; tripartiteScreen = screen })
        val intent = Intent(RuntimeEnvironment.getApplication(), OutlineHostActivity::class.java).putExtra("videoId", 401L)
        val activity = Robolectric.buildActivity(OutlineHostActivity::class.java, intent).setup().get()
        idle()

        val triple = activity.supportFragmentManager.fragments.filterIsInstance<PPTTripleFragment>().single()
        val tabs = triple.requireView().findViewById<TabLayout>(R.id.tab)
        assertEquals(listOf("Outline", "Preview"), (0..1).map { tabs.getTabAt(it)!!.text.toString() })
        // Sorting on the negated flag puts the outline list first, at index 0, and the preview
        // list at index 1.
        val lists = triple.childFragmentManager.fragments.sortedBy { !it.requireArguments().getBoolean("is_outline") }
            .map { it.requireView().findViewById<RecyclerView>(R.id.recycler_view) }
        fun row(list: Int, i: Int) = lists[list].findViewHolderForAdapterPosition(i) as PPTOutlineAdapter.PPTOutlineViewHolder
        fun checked() = (0..2).filter { row(0, it).itemView.isSelected }

        // Outline rows run in time order, and the page with no text shows as Page 3.
        assertEquals(listOf("Intro", "Page 3", "Summary"), (0..2).map { row(0, it).contentTv.text.toString() })
        assertEquals(View.GONE, row(0, 0).playContentIv.visibility)
        assertEquals(View.VISIBLE, row(1, 0).playContentIv.visibility)
        // The preview image loads asynchronously, so this waits up to 50 rounds of a real 100 ms
        // sleep plus an idle.
        repeat(50) { if (row(1, 0).playContentIv.drawable == null) { Thread.sleep(100); idle() } }
        assertNotNull(row(1, 0).playContentIv.drawable)
        assertEquals(listOf(0), checked())

        // At 10 s the row with time 10 is selected. After pausing and seeking to 25 s, the row for
        // 20 s is selected, as the last row not after the time.
        idle(10_000)
        assertEquals(listOf(1), checked())
        activity.player.pause()
        activity.player.seek(25)
        idle()
        assertEquals(listOf(2), checked())

        // Tapping the first row seeks to its time, 0.
        row(0, 0).itemView.performClick()
        idle()
        assertEquals(0, activity.player.currentPosition)
        assertEquals(listOf(0), checked())
    }

    @Test
    fun anotherVideoStartsItsOutlineAtTheFirstRow() {
        PlayerDataLoader.getInstance(null).putVideo(VideoItem().apply {
            videoId = 402; duration = 60; tripartiteScreen = outline(0 to "a", 1 to "b", 2 to "c", 3 to "d")
        })
        val intent = Intent(RuntimeEnvironment.getApplication(), OutlineHostActivity::class.java).putExtra("videoId", 402L)
        val activity = Robolectric.buildActivity(OutlineHostActivity::class.java, intent).setup().get()
        // The first video plays for 5 s, past its first rows, before a second video with a two-row
        // outline replaces it. The new outline starts selected on row 0.
        idle(5_000)
        activity.player.setupOnlineVideoWithVideoItem(VideoItem().apply { videoId = 403; duration = 60; tripartiteScreen = outline(0 to "x", 10 to "y") })
        idle(2_000)
        val list = activity.supportFragmentManager.fragments.filterIsInstance<PPTTripleFragment>().single().childFragmentManager.fragments
            .single { it.requireArguments().getBoolean("is_outline") }.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        assertEquals(listOf(true, false), (0..1).map { list.findViewHolderForAdapterPosition(it)!!.itemView.isSelected })
    }

    @Test
    fun findIndexWithTimesAtTheEdges() {
        val content = outline(5 to "a", 10 to "b", 20 to "c").txt.content
        // The index is the last entry whose time is not after the given one, and times before the
        // first entry give 0.
        assertEquals(listOf(0, 0, 1, 1, 2, 2), listOf(0, 5, 10, 19, 20, 99).map { findIndexWithTimes(content, it) })
    }
}
