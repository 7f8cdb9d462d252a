/*
 * Tests the room outline panel in BJYVideoView. Custom event -80029 delivers pages, marks and an
 * optional page-change cache, which fill PPTPointsFragment and MarkFragment. The panel then
 * highlights the row that matches the play time or a reported page, and seeks when a row is
 * tapped. setUp builds the view without a player, so each test attaches its own. A row counts as
 * selected when Robolectric's shadow shows its background was created from
 * bg_ppt_catalogue_item_selected.
 */
package com.baijiayun.videoplayer.ui.component.roomoutline

import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.baijiayun.BJYPlayerSDK
import com.baijiayun.constant.VideoType
import com.baijiayun.playback.bean.models.LPKeyFrameModel
import com.baijiayun.playback.bean.roomOutline.RoomOutlineBean
import com.baijiayun.playback.ppt.animppt.LPAnimChangeModel
import com.baijiayun.videoplayer.BJYVideoPlayerImpl
import com.baijiayun.videoplayer.bean.VideoItem
import com.baijiayun.videoplayer.ui.R
import com.baijiayun.videoplayer.ui.component.HostComponent
import com.baijiayun.videoplayer.ui.widget.BJYVideoView
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class RoomOutlineComponentTest {
    private lateinit var activity: AppCompatActivity
    private lateinit var videoView: BJYVideoView
    private lateinit var panel: View
    private lateinit var host: HostComponent

    @Before
    fun setUp() {
        BJYPlayerSDK.isVideoList = false
        activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        videoView = BJYVideoView(activity)
        activity.setContentView(videoView)
        panel = videoView.findViewById(R.id.bjplayer_rl_room_outline_container)
        host = HostComponent(activity).also { videoView.addComponent(it) }
        idle()
    }

    private fun idle(ms: Long = 20) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /**
     * Pages carry 1 as the first argument, while headings in these tests carry 0. The last
     * argument is the page's offset in ms, which also appears in its title.
     */
    private fun page(docId: String, ms: Int) = RoomOutlineBean(1, docId, docId, "Page $ms", null, ms)

    /**
     * The same hh:mm:ss string serves as both the mark's text and its time offset.
     */
    private fun mark(offset: String) = LPKeyFrameModel().apply { desc = offset; timeOffset = offset }

    /**
     * The lists go in as ArrayList because putSerializable needs a Serializable; the cache may be
     * null.
     */
    private fun sendOutline(outline: List<RoomOutlineBean>, marks: List<LPKeyFrameModel>, cache: LPAnimChangeModel? = null) {
        videoView.sendCustomEvent(-80029, Bundle().apply {
            putSerializable("room_outline_data", ArrayList(outline))
            putSerializable("mark_data", ArrayList(marks))
            putSerializable("page_change_cache", cache)
        })
        idle()
    }

    private fun menuRequest(command: Int) =
        host.request(-80023, Bundle().apply { putInt("req_toggle_menu", command) })

    /**
     * single() requires exactly one attached fragment of the type, and !! fails if a row was not
     * laid out.
     */
    private inline fun <reified F : Fragment> rows(): List<View> {
        idle()
        val list = activity.supportFragmentManager.fragments.filterIsInstance<F>().single()
            .requireView().findViewById<RecyclerView>(R.id.recycler_view)
        return (0 until list.adapter!!.itemCount).map { list.findViewHolderForAdapterPosition(it)!!.itemView }
    }

    private inline fun <reified F : Fragment> selectedRows() = rows<F>().let { rows ->
        rows.indices.filter { rows[it].background?.let { bg -> shadowOf(bg).createdFromResId } == R.drawable.bg_ppt_catalogue_item_selected }
    }

    @Test
    fun hostOutlineSeeksHighlightsAndShowsOnRequest() {
        // This player reports HeadAdVideo. The test expects the outline container to stay hidden
        // until a video is set up, and to show after.
        val player = object : BJYVideoPlayerImpl(activity, false, false) {
            override fun getVideoType() = VideoType.HeadAdVideo
        }
        videoView.initPlayer(player)
        assertEquals(View.GONE, (panel.parent as View).visibility)
        player.setupOnlineVideoWithVideoItem(VideoItem().apply { videoId = 1; duration = 100 })
        assertEquals(View.VISIBLE, (panel.parent as View).visibility)

        val heading = RoomOutlineBean(0, "d1", "Deck", null, null, 0)
        // A heading is followed by pages at 0, 5000 and 9000 ms. The cache puts d1 at 6000 ms, so
        // the 5000 ms page, row 2 after the heading, is selected as the last page not after it.
        sendOutline(listOf(heading, page("d1", 0), page("d1", 5000), page("d1", 9000)),
            listOf(mark("00:00:10"), mark("00:00:20")),
            LPAnimChangeModel().apply { docId = "d1"; offsetTimeStampMs = 6000 })
        assertEquals(View.VISIBLE, videoView.findViewById<View>(R.id.tab_layout).visibility)
        assertEquals(listOf(2), selectedRows<PPTPointsFragment>())

        assertEquals(View.INVISIBLE, panel.visibility)
        menuRequest(-80030)
        assertEquals(View.VISIBLE, panel.visibility)

        // Of the two taps in a row, the page tap at 9000 ms wins, so after 310 ms the player is at
        // 9 seconds.
        rows<MarkFragment>()[0].performClick()
        rows<PPTPointsFragment>()[3].performClick()
        idle(310)
        assertEquals(9, player.currentPosition)
        idle(100)
        // At 9 s, before the first mark at 10 s, mark row 0 is still the one selected.
        assertEquals(listOf(3), selectedRows<PPTPointsFragment>())
        assertEquals(listOf(0), selectedRows<MarkFragment>())

        // Twelve more seconds bring playback past the 20 s mark, which selects row 1.
        idle(12_000)
        assertEquals(listOf(1), selectedRows<MarkFragment>())

        // A page change to d1 at 1000 ms selects the 0 ms page, row 1.
        videoView.sendCustomEvent(-80031, Bundle().apply { putString("doc_id", "d1"); putInt("offset_timestamp_ms", 1000) })
        assertEquals(listOf(1), selectedRows<PPTPointsFragment>())

        menuRequest(-80027)
        assertEquals(View.GONE, panel.visibility)
        menuRequest(-80030)
        host.request(-80034)
        assertEquals(View.GONE, panel.visibility)
        menuRequest(-80030)
        videoView.findViewById<View>(R.id.close_iv).performClick()
        assertEquals(View.GONE, panel.visibility)
    }

    @Test
    fun markForProgressIsTheLastNotAfterIt() {
        val player = BJYVideoPlayerImpl(activity, false, false)
        videoView.initPlayer(player)
        player.setupOnlineVideoWithVideoItem(VideoItem().apply { videoId = 1; duration = 100 })
        sendOutline(emptyList(), listOf(mark("00:00:10"), mark("00:00:20"), mark("00:00:30")))
        // Each step seeks one second short and lets a second of play land on the progress. At 5 s,
        // before any mark, row 0 is selected; 25 s selects row 1 and 99 s the last row, 2.
        for ((progress, row) in listOf(5 to 0, 25 to 1, 99 to 2)) {
            player.seek(progress - 1)
            idle(1000)
            assertEquals(listOf(row), selectedRows<MarkFragment>())
        }
    }

    @Test
    fun pageLookupKeepsToTheDocumentAndPassesHeadings() {
        val d1 = RoomOutlineBean(0, "d1", "Deck 1", null, null, 0)
        val d2 = RoomOutlineBean(0, "d2", "Deck 2", null, null, 0)
        sendOutline(listOf(d1, page("d1", 0), page("d1", 5000), d2, page("d2", 0), page("d2", 4000)), emptyList())
        assertEquals(View.INVISIBLE, videoView.findViewById<View>(R.id.tab_layout).visibility)
        // Rows 0 to 2 belong to d1 and rows 3 to 5 to d2. An offset looks only at its own
        // document's pages, so d2 at 5000 ms stays on row 5, and d1 at 7000 ms stops at row 2
        // rather than passing into d2's heading.
        for ((docId, offset, row) in listOf(Triple("d1", 2000, 1), Triple("d2", 1000, 4), Triple("d2", 5000, 5), Triple("d1", 7000, 2))) {
            videoView.sendCustomEvent(-80031, Bundle().apply { putString("doc_id", docId); putInt("offset_timestamp_ms", offset) })
            assertEquals(listOf(row), selectedRows<PPTPointsFragment>())
        }
    }

    @Test
    fun newPagesStartWithNoSelection() {
        // Selection is stored on the beans. After setNewData, selecting 1 marks only the new
        // second page, and nothing from the old selection of 2 carries over.
        val adapter = PPTListAdapter(activity, listOf(page("d1", 0), page("d1", 1), page("d1", 2)))
        adapter.updateSelectedItem(2)
        val pages = listOf(page("d2", 0), page("d2", 1))
        adapter.setNewData(pages)
        adapter.updateSelectedItem(1)
        assertEquals(listOf(false, true), pages.map { it.isSelected })
    }
}
