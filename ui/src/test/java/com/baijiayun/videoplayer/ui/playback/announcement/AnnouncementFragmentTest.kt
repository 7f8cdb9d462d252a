/*
 * Shows two AnnouncementFragment dialogs on one PBRoom, one built with a notice and a link and one
 * with none. It checks what each shows before and after the room announces a new notice.
 */
package com.baijiayun.videoplayer.ui.playback.announcement

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.baijiayun.playback.PBRoom
import com.baijiayun.playback.bean.models.roomresponse.LPResRoomNoticeModel
import com.baijiayun.videoplayer.ui.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AnnouncementFragmentTest {

    @Test
    fun showsTheNoticeOrTheEmptyViewAndFollowsTheRoom() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val room = PBRoom()
        val linked = AnnouncementFragment.newInstance(LPResRoomNoticeModel("Class at 8", "https://example.com/a"))
        val empty = AnnouncementFragment.newInstance(null)
        // Both fragments share the room before they are shown.
        linked.setPbRoom(room)
        empty.setPbRoom(room)
        linked.show(activity.supportFragmentManager, "linked")
        empty.show(activity.supportFragmentManager, "empty")
        shadowOf(Looper.getMainLooper()).idle()

        val info = linked.requireView().findViewById<TextView>(R.id.tv_announcement_notice_info)
        assertEquals("Class at 8", info.text.toString())
        // With a link, the tips line shows, and tapping the notice starts an ACTION_VIEW intent
        // for that link.
        assertEquals(View.VISIBLE, linked.requireView().findViewById<View>(R.id.tv_announcement_notice_info_tips).visibility)
        info.performClick()
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals(Uri.parse("https://example.com/a"), opened.data)

        val emptyView = empty.requireView().findViewById<View>(R.id.empty_announcement_view)
        // With no notice, the empty view shows instead.
        assertEquals(View.VISIBLE, emptyView.visibility)

        // The new notice has no link. Both fragments show its text with the tips hidden, the empty
        // view goes, and a tap starts nothing.
        room.announce(LPResRoomNoticeModel("Class moved to 9", null))
        shadowOf(Looper.getMainLooper()).idle()
        for (fragment in listOf(linked, empty)) {
            val view = fragment.requireView()
            assertEquals("Class moved to 9", view.findViewById<TextView>(R.id.tv_announcement_notice_info).text.toString())
            assertEquals(View.GONE, view.findViewById<View>(R.id.tv_announcement_notice_info_tips).visibility)
        }
        assertEquals(View.GONE, emptyView.visibility)
        info.performClick()
        // nextStartedActivity consumes each intent it returns, so null here means the second tap
        // started no activity.
        assertEquals(null, shadowOf(activity).nextStartedActivity)
    }
}
