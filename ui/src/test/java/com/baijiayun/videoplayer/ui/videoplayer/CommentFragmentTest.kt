/*
 * Runs CommentFragment with a real CommentPresenter against comments stored in the
 * PlayerDataLoader singleton, then checks listing, likes, deletes, sending and paging through the
 * views. host registers the user for token t-me as Me before the fragment loads, so only Me's rows
 * show a delete button. seed stores comments in order and marks the first one pinned when top is
 * set. Every action is followed by idle, which runs two seconds of main-looper time so loads and
 * dialogs settle before rows are read. Each test seeds its own video id, so their comments stay
 * apart in the shared loader.
 */
package com.baijiayun.videoplayer.ui.videoplayer

import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.baijiayun.playback.bean.models.LPCommentDataModel.LPCommentItemModel
import com.baijiayun.playback.dataloader.PlayerDataLoader
import com.baijiayun.videoplayer.ui.R
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class CommentFragmentTest {
    private val loader = PlayerDataLoader.getInstance(null)

    private fun seed(videoId: String, vararg comments: Pair<String, String>, top: Boolean = false) =
        comments.forEachIndexed { i, (name, text) ->
            loader.putComment(videoId, LPCommentItemModel().apply {
                // The time text ends in the index i, so each comment's time is distinct; only
                // index 0 can be pinned.
                this.name = name; comment = text; updateTime = "2024-05-01 10:0$i"; isTop = top && i == 0
            })
        }

    private fun host(videoId: String, token: String): CommentFragment {
        loader.putCommentUser("t-me", "Me")
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = CommentFragment.newInstance()
        fragment.setPresenter(CommentPresenter(fragment, videoId, token))
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        idle()
        return fragment
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
    private fun recycler(f: CommentFragment) = f.requireView().findViewById<RecyclerView>(R.id.comment_recycler)
    private fun count(f: CommentFragment) = recycler(f).adapter!!.itemCount
    /**
     * findViewHolderForAdapterPosition returns null for a row that is not laid out, so the !!
     * fails the test rather than reading a wrong row.
     */
    private fun <T : View> row(f: CommentFragment, position: Int, id: Int): T =
        recycler(f).findViewHolderForAdapterPosition(position)!!.itemView.findViewById(id)
    private fun text(f: CommentFragment, position: Int) = row<TextView>(f, position, R.id.item_comment_content_tv).text.toString()
    private fun resId(iv: ImageView) = shadowOf(iv.drawable).createdFromResId
    private fun loadMore(f: CommentFragment) {
        f.requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoLoadMore()
        idle()
    }
    private fun click(f: CommentFragment, position: Int, id: Int) {
        row<View>(f, position, id).performClick()
        idle()
    }
    private fun emptyShown(f: CommentFragment) =
        f.requireView().findViewById<View>(R.id.comment_empty_tv).visibility == View.VISIBLE

    @Test
    fun listsLikesDeletesAndSendsComments() {
        seed("v-job", "Ann" to "pinned", "Me" to "mine", *Array(10) { "Bob" to "c$it" }, top = true)
        val f = host("v-job", "t-me")
        // Twelve comments are stored, but the first page holds 10.
        assertEquals(10, count(f))
        // A pinned row is prefixed with top, and the name and text are joined by a full-width
        // colon.
        assertEquals("top Ann：pinned", text(f, 0))
        assertEquals("2024-05-01 10:00", row<TextView>(f, 0, R.id.item_comment_time_tv).text)
        assertEquals(R.drawable.bjy_icon_item_comment_default_avatar, resId(row(f, 0, R.id.item_comment_avatar_iv)))
        assertEquals("Me：mine", text(f, 1))
        // Only Me's own comment, at row 1, shows a delete button.
        assertEquals(View.GONE, row<View>(f, 0, R.id.item_comment_delete_iv).visibility)
        assertEquals(View.VISIBLE, row<View>(f, 1, R.id.item_comment_delete_iv).visibility)

        // Liking swaps the icon to the blue drawable, and a second click swaps it back.
        click(f, 0, R.id.item_comment_like_iv)
        assertEquals(R.drawable.bjy_icon_item_comment_like_blue, resId(row(f, 0, R.id.item_comment_like_iv)))
        click(f, 0, R.id.item_comment_like_iv)
        assertEquals(R.drawable.bjy_icon_item_comment_like, resId(row(f, 0, R.id.item_comment_like_iv)))

        loadMore(f)
        assertEquals(12, count(f))

        click(f, 1, R.id.item_comment_delete_iv)
        (ShadowAlertDialog.getLatestAlertDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals(11, count(f))
        // Deleting Me's row at index 1 shifts Bob's first comment up into its place.
        assertEquals("Bob：c0", text(f, 1))

        val dialog = openSendDialog(f)
        val send = dialog.findViewById<TextView>(R.id.tvSend)
        val input = dialog.findViewById<EditText>(R.id.etMsgSend)
        assertFalse(send.isEnabled)
        // At 140 characters a toast is shown, yet the send button stays enabled.
        input.setText("x".repeat(140))
        assertTrue(send.isEnabled)
        assertEquals("最多输入140个字", ShadowToast.getTextOfLatestToast())
        input.setText("nice")
        send.performClick()
        idle()
        // Sending dismisses the send dialog and reloads the first page: 10 rows, with the new
        // comment right after the pinned one.
        assertNull(f.childFragmentManager.findFragmentByTag("VideoMessageSendFragment"))
        assertEquals(10, count(f))
        assertEquals("Me：nice", text(f, 1))

        // performClick runs the listener even though the button is disabled on an empty input, so
        // this reaches the empty-text toast.
        openSendDialog(f).findViewById<TextView>(R.id.tvSend).performClick()
        assertEquals("文字内容不能为空", ShadowToast.getTextOfLatestToast())
    }

    private fun openSendDialog(f: CommentFragment): View {
        f.requireView().findViewById<View>(R.id.open_comment_tv).performClick()
        idle()
        return f.childFragmentManager.findFragmentByTag("VideoMessageSendFragment")!!.requireView()
    }

    @Test
    fun pagingStopsAtTheTotal() {
        seed("v-pages", *Array(25) { "Bob" to "c$it" })
        val f = host("v-pages", "t-me")
        // Pages are 10 long: the first load shows 10, the next brings 20, the last 5 bring 25, and
        // a further load adds nothing.
        loadMore(f)
        assertEquals(20, count(f))
        loadMore(f)
        assertEquals(25, count(f))
        loadMore(f)
        assertEquals(25, count(f))
    }

    @Test
    fun deletingTheLastCommentShowsTheEmptyState() {
        seed("v-last", "Me" to "only")
        val f = host("v-last", "t-me")
        assertFalse(emptyShown(f))
        click(f, 0, R.id.item_comment_delete_iv)
        (ShadowAlertDialog.getLatestAlertDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals(0, count(f))
        assertTrue(emptyShown(f))
    }

    @Test
    fun aRefusedTokenShowsTheServersMessage() {
        seed("v-refused", "Bob" to "hidden")
        val f = host("v-refused", "t-unknown")
        // A token with no registered user is refused; the server's message is toasted and nothing
        // is listed.
        assertEquals("login token refused", ShadowToast.getTextOfLatestToast())
        assertEquals(0, count(f))
    }
}
