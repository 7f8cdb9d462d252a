/*
 * Shows VideoAlbumDialogFragment over a list of three albums. It checks the window size and title
 * in each orientation, the cover dimming of expired albums, the highlight and the click callback.
 * show hosts a fresh fragment in a new activity and records clicked positions; row idles the main
 * looper first so the RecyclerView has bound the holder it returns.
 */
package com.baijiayun.videoplayer.ui.widget

import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager.LayoutParams.MATCH_PARENT
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.baijiayun.videoplayer.bean.AlbumInfoModel
import com.baijiayun.videoplayer.ui.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class VideoAlbumDialogFragmentTest {
    private val albums = listOf("One", "Two", "Old").mapIndexed { i, title ->
        AlbumInfoModel().apply { name = title; prefaceUrl = "https://example.com/$i.png"; isExpired = i / 2 }
    }
    private val clicked = mutableListOf<Int>()

    private fun show(isVideoPlay: Boolean) = VideoAlbumDialogFragment(albums, isVideoPlay).apply {
        setOnAlbumItemClickListener(object : VideoAlbumDialogFragment.OnAlbumItemClickListener {
            override fun onAlbumItemClick(position: Int) { clicked += position }
        })
        show(Robolectric.buildActivity(FragmentActivity::class.java).setup().get().supportFragmentManager, "album")
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun VideoAlbumDialogFragment.row(position: Int): View {
        shadowOf(Looper.getMainLooper()).idle()
        return requireView().findViewById<RecyclerView>(R.id.album_recycler).findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun VideoAlbumDialogFragment.highlighted() =
        albums.indices.filter { row(it).findViewById<View>(R.id.album_selected_icon_iv).visibility == View.VISIBLE }

    /**
     * Collects the text of every TextView in the tree, depth first.
     */
    private fun texts(view: View): List<String> = if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else listOfNotNull((view as? TextView)?.text?.toString())

    @Test
    fun sizesByOrientationAndMovesTheHighlight() {
        val portrait = show(isVideoPlay = true)
        val cover = albums.indices.map { portrait.row(it).findViewById<ImageView>(R.id.album_item_iv) }
        val longSide = portrait.resources.displayMetrics.run { maxOf(widthPixels, heightPixels) }
        portrait.dialog!!.window!!.attributes.run {
            // The portrait sheet spans the full width and half the long side of the screen,
            // anchored bottom-end.
            assertEquals(listOf(MATCH_PARENT, longSide / 2, Gravity.BOTTOM or Gravity.END), listOf(width, height, gravity))
        }
        assertTrue(texts(portrait.requireView()).contains(portrait.getString(R.string.bjy_pb_menu)))
        assertEquals("Two", portrait.row(1).findViewById<TextView>(R.id.album_item_tv).text.toString())
        cover.forEach { assertNotNull(it.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag)) }
        // Reads the red scale of each cover's color filter: 1 for the live albums and 0.4 for the
        // expired one.
        val dim = cover.map { ColorMatrix().apply { (it.colorFilter as ColorMatrixColorFilter).getColorMatrix(this) }.array[0] }
        assertEquals(listOf(1f, 1f, 0.4f), dim)

        // Clicking a live row reports its position and moves the highlight there; updateList moves
        // it from outside.
        portrait.row(1).performClick()
        assertEquals(listOf(1), clicked)
        assertEquals(listOf(1), portrait.highlighted())
        portrait.updateList(0)
        assertEquals(listOf(0), portrait.highlighted())

        // With the landscape qualifier and isVideoPlay false, the dialog is a side panel 40% of
        // the long side wide, titled as a video list.
        RuntimeEnvironment.setQualifiers("+land")
        val landscape = show(isVideoPlay = false)
        landscape.dialog!!.window!!.attributes.run { assertEquals((longSide * 0.4f).toInt() to MATCH_PARENT, width to height) }
        assertTrue(texts(landscape.requireView()).contains(landscape.getString(R.string.bjy_pb_video_list)))
    }

    @Test
    fun theActivityCanBeMadeAgainWhileItShows() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        VideoAlbumDialogFragment(albums, true).show(controller.get().supportFragmentManager, "album")
        shadowOf(Looper.getMainLooper()).idle()
        // Recreating the activity restores the shown dialog under its tag as a
        // VideoAlbumDialogFragment.
        controller.recreate()
        assertTrue(controller.get().supportFragmentManager.findFragmentByTag("album") is VideoAlbumDialogFragment)
    }

    @Test
    fun clicksOnTheCurrentOrAnExpiredRowChangeNothing() {
        val dialog = show(isVideoPlay = true)
        dialog.updateList(0)
        // Row 0 is already current and row 2 is expired: neither reports a click, the expired one
        // toasts, and the highlight stays on 0.
        dialog.row(0).performClick()
        dialog.row(2).performClick()
        assertEquals(emptyList<Int>(), clicked)
        assertEquals(dialog.getString(R.string.bjy_pb_is_expired), ShadowToast.getTextOfLatestToast())
        assertEquals(listOf(0), dialog.highlighted())
    }
}
