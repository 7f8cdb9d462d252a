/*
 * Robolectric tests that drive KeyFrameAdapter through a real RecyclerView laid out in a blank
 * activity. They check row text, Glide image requests, which row is selected for a playback offset
 * in seconds, folding of long names and the tap callback. The show helper builds and attaches the
 * list, and moveTo changes the offset. Both idle the main looper so that posted work and layout
 * finish before rows are read. Every test calls show first, because the other helpers read the
 * lateinit fields it sets.
 */
package com.baijiayun.videoplayer.ui.widget.adapter

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.baijiayun.videoplayer.bean.keyframe.KeyFrameModel.KeyFrameInfo
import com.bumptech.glide.Glide
import org.junit.After
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // real text layout, for the folded name
class KeyFrameAdapterTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private lateinit var adapter: KeyFrameAdapter
    private lateinit var list: RecyclerView

    @After
    fun tearDown() = Glide.tearDown()

    private fun frame(time: String, name: String = "Frame $time") =
        KeyFrameInfo().apply { timeOffset = time; description = name; imageUrl = "file:///nowhere/$time.png" }

    private fun show(frames: List<KeyFrameInfo>, offset: Int, action: (KeyFrameInfo) -> Unit = {}) {
        adapter = KeyFrameAdapter(activity, offset, action)
        list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity); adapter = this@KeyFrameAdapterTest.adapter }
        adapter.bindRecycler(list)
        adapter.setData(frames)
        // A fixed 400 by 300 size gives the list real bounds, so rows are laid out and attached as
        // children.
        activity.setContentView(list, ViewGroup.LayoutParams(400, 300))
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun moveTo(offset: Int): List<Int> {
        adapter.update(offset)
        shadowOf(Looper.getMainLooper()).idle()
        return highlighted()
    }

    /**
     * Only attached children are inspected, so a selected row that is scrolled out of view would
     * not be reported.
     */
    private fun highlighted() = (0 until list.childCount).map { list.getChildAt(it) }.filter { it.isSelected }.map { list.getChildAdapterPosition(it) }

    private fun row(position: Int) = (list.findViewHolderForAdapterPosition(position) as KeyFrameAdapter.KeyFrameViewHolder).binding

    @Test
    fun listsHighlightsFoldsAndHandsOnFrames() {
        val longName = "A very long key frame name that goes on and on. ".repeat(6)
        // Frame i sits at i times 10 seconds, so frame 18 is 00:03:00 (180 s). Offset 185
        // therefore selects row 18, and offset 15 selects row 1.
        val frames = listOf(frame("00:00:00", longName)) + (1 until 20).map { frame(String.format("00:%02d:%02d", it / 6, it * 10 % 60)) }
        val tapped = mutableListOf<KeyFrameInfo>()
        show(frames, 15) { tapped += it }
        with(row(1)) {
            assertEquals("00:00:10 Frame 00:00:10", "${keyframeTimeTv.text} ${keyFrameNameTv.text}")
            assertNotNull(keyFrameImageIv.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag))
        }
        assertEquals(listOf(1), highlighted())

        assertEquals(View.VISIBLE, row(0).openName.visibility)
        assertTrue(row(0).keyFrameNameTv.text.length < longName.length)
        row(0).keyFrameNameTv.performClick()
        assertEquals(longName, row(0).keyFrameNameTv.text.toString())

        assertEquals(listOf(18), moveTo(185))
        row(18).root.performClick()
        assertSame(frames[18], tapped.single())
    }

    @Test
    fun nothingBeforeTheFirstFrameAndTheLastAfterIt() {
        // Frames sit at 10, 20 and 30 s. Offset 5 precedes all of them and selects nothing, while
        // 9999 selects the last row.
        show((1..3).map { frame("00:00:${it}0") }, 5)
        assertEquals(emptyList<Int>(), highlighted())
        assertEquals(listOf(2), moveTo(9999))
        assertEquals(emptyList<Int>(), moveTo(5))

        moveTo(25)
        // The new frames start at 30 s, so the current offset of 25 precedes them and no row stays
        // selected.
        adapter.setData((3..5).map { frame("00:00:${it}0") })
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(emptyList<Int>(), highlighted())
    }

    @Test
    fun aRowThatFitsDropsTheFoldOfItsRecycledView() {
        show(listOf(frame("00:00:00", "A very long key frame name that goes on and on. ".repeat(6))), 0)
        val name = row(0).keyFrameNameTv
        adapter.setData(listOf(frame("00:00:00", "Short")))
        shadowOf(Looper.getMainLooper()).idle()
        // The same TextView is reused for the short name, so tapping it must not bring back the
        // earlier long text.
        name.performClick()
        assertEquals("Short", name.text.toString())
    }

    @Test
    fun timesAreReadAsHoursMinutesSeconds() {
        // "0:0:1" is 1 s and "01:02:03" is 3723 s. So 3722 selects row 0, and reaching 3723
        // exactly moves the selection to row 1.
        show(listOf(frame("0:0:1"), frame("01:02:03")), 3722)
        assertEquals(listOf(0), highlighted())
        assertEquals(listOf(1), moveTo(3723))
    }
}
