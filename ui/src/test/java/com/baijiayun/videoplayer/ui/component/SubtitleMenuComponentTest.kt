/*
 * Tests the subtitle menu inside BJYVideoView by sending it requests from a component of the
 * test's own. setUp builds the view with a player and a HostComponent, and records every component
 * event the view forwards, in order, in events. load sets up a video carrying the given subtitles,
 * then sends the toggle request that opens the menu. The row helpers idle the main looper before
 * reading subtitle_list_view, and a row counts as checked when its check icon is visible.
 */
package com.baijiayun.videoplayer.ui.component

import android.content.Context
import android.os.Bundle
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.Switch
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.baijiayun.BJYPlayerSDK
import com.baijiayun.videoplayer.BJYVideoPlayerImpl
import com.baijiayun.videoplayer.bean.SubtitleItem
import com.baijiayun.videoplayer.bean.VideoItem
import com.baijiayun.videoplayer.ui.R
import com.baijiayun.videoplayer.ui.widget.BJYVideoView
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A host's own component, added with addComponent as the README does: it sends menu requests. */
class HostComponent(context: Context) : BaseComponent(context) {
    override fun onCreateComponentView(context: Context) = View(context)
    override fun setKey() { key = "host" }
    /**
     * Forwards any code and bundle through notifyComponentEvent, so the test speaks to the view
     * the way a component does.
     */
    fun request(code: Int, bundle: Bundle = Bundle()) = notifyComponentEvent(code, bundle)
}

@RunWith(RobolectricTestRunner::class)
class SubtitleMenuComponentTest {
    private val events = mutableListOf<Pair<Int, Bundle>>()
    private lateinit var videoView: BJYVideoView
    private lateinit var player: BJYVideoPlayerImpl
    private lateinit var host: HostComponent

    @Before
    fun setUp() {
        BJYPlayerSDK.isVideoList = false
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        videoView = BJYVideoView(activity)
        activity.setContentView(videoView)
        videoView.setComponentEventListener { code, bundle -> events += code to bundle }
        player = BJYVideoPlayerImpl(activity, false, false)
        videoView.initPlayer(player)
        host = HostComponent(activity).also { videoView.addComponent(it) }
    }

    private fun load(vararg subtitles: SubtitleItem) {
        player.setupOnlineVideoWithVideoItem(VideoItem().apply { videoId = 2; duration = 60; subtitleList = subtitles.toList() })
        toggle()
    }

    private fun subtitle(name: String, url: String? = null, isDefault: Boolean = false) =
        SubtitleItem().also { it.name = name; it.url = url; it.isDefault = isDefault }

    /**
     * The menu is the list's grandparent, and its visibility is what toggles.
     */
    private fun menu() = videoView.findViewById<View>(R.id.subtitle_list_view).parent.parent as View

    private fun toggle() {
        host.request(-80020, Bundle().apply { putBoolean("req_toggle_subtitle", true) })
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun row(position: Int): View {
        shadowOf(Looper.getMainLooper()).idle()
        // !! fails the test outright if the row was not laid out.
        return videoView.findViewById<RecyclerView>(R.id.subtitle_list_view).findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun checkedRows() = (0 until videoView.findViewById<RecyclerView>(R.id.subtitle_list_view).adapter!!.itemCount).filter { row(it).findViewById<View>(R.id.subtitle_check_iv).visibility == View.VISIBLE }

    private fun switchTo(on: Boolean) {
        // Setting isChecked fires the switch's change listener, as a user flip would.
        videoView.findViewById<Switch>(R.id.subtitle_switch).isChecked = on
    }

    @Test
    fun menuTogglesSwitchesAndChoosesSubtitles() {
        val both = subtitle("Both").apply { zhUrl = "zh.srt"; enUrl = "en.srt" }
        load(subtitle("A", "a.srt"), subtitle("B", "b.srt", isDefault = true), both)
        assertEquals(View.VISIBLE, menu().visibility)
        // B is marked default, so row 1 starts checked.
        assertEquals(listOf(1), checkedRows())

        // Choosing a row sends -80022 with its url under string_data.
        row(0).performClick()
        assertEquals(-80022 to "a.srt", events.last().let { it.first to it.second.getString("string_data") })
        // Switching off and on again leaves the check on the row last chosen. Each flip sends
        // -80021 with the new state under bool_data.
        switchTo(false)
        assertEquals(listOf(0), checkedRows())
        switchTo(true)
        assertEquals(listOf(false, true), events.filter { it.first == -80021 }.map { it.second.getBoolean("bool_data") })
        assertEquals(listOf(0), checkedRows())

        // A row with both zhUrl and enUrl sends them under string_data and string_data2.
        row(2).performClick()
        assertEquals(listOf("zh.srt", "en.srt"), events.last().second.let { listOf(it.getString("string_data"), it.getString("string_data2")) })

        toggle()
        assertEquals(View.GONE, menu().visibility)
        // Once reopened, the menu closes on a tap on the video view.
        toggle()
        videoView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5f, 5f, 0))
        videoView.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 5f, 5f, 0))
        assertEquals(View.GONE, menu().visibility)
    }

    @Test
    fun rowsAnswerOnlyWhileOnWithAChoice() {
        load(subtitle("A", "a.srt", isDefault = true), subtitle("B", "b.srt"))
        switchTo(false)
        // A row tapped while the switch is off sends nothing, even after the switch is turned back
        // on.
        row(1).performClick()
        switchTo(true)
        assertEquals(0, events.count { it.first == -80022 })
        row(1).performClick()
        assertEquals(1, events.count { it.first == -80022 })

        load(subtitle("C", "c.srt"), subtitle("D", "d.srt"))
        // With no default subtitle nothing is checked. Taps still send nothing after the switch is
        // flipped, so the count stays at one.
        assertEquals(emptyList<Int>(), checkedRows())
        switchTo(false)
        switchTo(true)
        row(0).performClick()
        assertEquals(1, events.count { it.first == -80022 })
    }
}
