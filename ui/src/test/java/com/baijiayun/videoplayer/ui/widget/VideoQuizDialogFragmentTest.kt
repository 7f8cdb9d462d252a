/*
 * Drives VideoQuizDialogFragment through due questions. isShowTime picks the question due at a
 * play time, and the dialog shows it, grades the chosen options and hands the result to a listener
 * that records commits, skips and finishes. One dialog instance is reused across show and dismiss
 * within a test, so answered questions stay answered. The activity is built lazily, on the first
 * show, so qualifiers set earlier in a test apply to it.
 */
package com.baijiayun.videoplayer.ui.widget

import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.baijiayun.network.request.VideoQuizAnswerModel
import com.baijiayun.videoplayer.bean.VideoQuizListModel.VideoQuizModel
import com.baijiayun.videoplayer.bean.VideoQuizListModel.VideoQuizOptionModel
import com.baijiayun.videoplayer.ui.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class VideoQuizDialogFragmentTest {
    private val committed = mutableListOf<VideoQuizAnswerModel>()
    private val skipped = mutableListOf<VideoQuizAnswerModel>()
    private val finished = mutableListOf<Int>()
    private val dialog = VideoQuizDialogFragment(object : VideoQuizDialogFragment.SubmitClickListener {
        override fun skip(videoQuizAnswerModel: VideoQuizAnswerModel) { skipped += videoQuizAnswerModel }
        override fun commit(videoQuizAnswerModel: VideoQuizAnswerModel) { committed += videoQuizAnswerModel }
        override fun finish(backoffTimeIfWrong: Int) { finished += backoffTimeIfWrong }
    })
    private val activity by lazy { Robolectric.buildActivity(FragmentActivity::class.java).setup().get() }

    // A question due at [time], multiple choice for [type] 2, option i right when rights[i] is 1.
    private fun quiz(time: Int, type: Int, vararg rights: Int) = VideoQuizModel().apply {
        // Question ids are showTime + 1, so the questions due at 10 and 30 carry ids 11 and 31;
        // every question allows skipping and backs off 4 seconds when wrong.
        videoId = 100; showTime = time; title = "Q$time"; optionType = type; hasSkip = true
        backoffTimeIfWrong = 4; isShowAnalysis = true; correctAnalysis = "since so"; wrongAnalysis = "not so"
        optionList = rights.mapIndexed { i, right ->
            VideoQuizOptionModel().apply { questionId = time + 1L; displayOrder = i; value = "O$i"; isRight = right }
        }
    }

    private fun show() {
        dialog.show(activity.supportFragmentManager, "quiz")
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun choose(vararg positions: Int) = positions.forEach { row(it).performClick() }

    private fun row(position: Int): View {
        shadowOf(Looper.getMainLooper()).idle()
        val recycler = dialog.requireView().findViewById<RecyclerView>(R.id.video_quiz_options_recycler)
        return recycler.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * Positions among the first count rows whose selected mark is visible.
     */
    private fun chosen(count: Int) = (0 until count).filter { row(it).findViewById<View>(R.id.item_selected_iv).visibility == View.VISIBLE }

    private fun view(id: Int) = dialog.requireView().findViewById<TextView>(id)

    private fun text(id: Int) = view(id).text.toString()

    private fun confirm() = view(R.id.video_quiz_confirm_tv).performClick()

    /**
     * Resource id of the right-or-wrong mark image.
     */
    private fun mark() = shadowOf(dialog.requireView().findViewById<ImageView>(R.id.video_quiz_result_iv).drawable).createdFromResId

    @Test
    fun asksTheDueQuestionGradesItAndHandsOnTheOutcome() {
        dialog.initQuizMap(listOf(quiz(30, 1, 1, 0), quiz(10, 1, 1, 0)))
        // Nothing is due at 5; at 12 the question due at 10 is chosen, though it was listed
        // second.
        assertEquals(-1, dialog.isShowTime(5))
        assertEquals(10, dialog.isShowTime(12))
        show()
        assertEquals("Q10", text(R.id.video_quiz_title_tv))
        assertEquals(dialog.getString(R.string.bjy_player_video_quiz_option_type_single), text(R.id.video_quiz_type_tv))
        // Confirming with nothing chosen only toasts.
        confirm()
        assertEquals(dialog.getString(R.string.bjy_player_video_quiz_not_select_tip), ShadowToast.getTextOfLatestToast())
        assertEquals(0, committed.size)

        choose(1)
        confirm()
        // The solution is the chosen position as text; option 1 is wrong, so isRight is 0, and the
        // wrong analysis and a 4-second backoff tip show.
        assertEquals(listOf(100L, 11L, "1", 0), committed.single().run { listOf(videoId, questionId, solution, isRight) })
        assertEquals(R.drawable.bjy_pb_ic_video_quiz_answer_wrong, mark())
        assertEquals(dialog.getString(R.string.bjy_player_video_quiz_analysis_content, "not so"), text(R.id.video_quiz_result_analysis_tv))
        assertEquals(dialog.getString(R.string.bjy_player_video_quiz_backoff_tip, 4), text(R.id.video_quiz_backoff_tip))
        assertEquals(View.VISIBLE, view(R.id.video_quiz_backoff_tip).visibility)
        // The second confirm finishes with the backoff, and a wrong answer leaves the question
        // due.
        confirm()
        assertEquals(listOf(4), finished)
        assertEquals(10, dialog.isShowTime(12))

        // The host seeks back, plays on and asks again.
        dialog.dismiss()
        show()
        choose(0)
        confirm()
        assertEquals(R.drawable.bjy_pb_ic_video_quiz_answer_right, mark())
        assertEquals(View.GONE, view(R.id.video_quiz_backoff_tip).visibility)
        confirm()
        // A right answer finishes with -1 and retires the question, so 12 finds nothing and 30
        // finds the next one.
        assertEquals(listOf(4, -1), finished)
        assertEquals(-1, dialog.isShowTime(12))
        assertEquals(30, dialog.isShowTime(30))

        dialog.dismiss()
        show()
        view(R.id.video_quiz_skip_tv).performClick()
        // Skipping reports solution -1; with both questions settled, nothing is due even at 100.
        assertEquals(31L to "-1", skipped.single().run { questionId to solution })
        assertEquals(-1, dialog.isShowTime(100))
    }

    @Test
    fun multipleChoiceIsRightOnlyWithExactlyTheRightOptions() {
        // Options 0 and 1 are right: exactly those score 1, while a subset or an extra option
        // scores 0.
        for ((choice, right) in listOf(listOf(0, 1) to 1, listOf(0) to 0, listOf(0, 1, 2) to 0)) {
            // initQuizMap and isShowTime run again each round so the same question is due once
            // more.
            dialog.initQuizMap(listOf(quiz(10, 2, 1, 1, 0)))
            dialog.isShowTime(10)
            show()
            assertEquals(dialog.getString(R.string.bjy_player_video_quiz_option_type_multi), text(R.id.video_quiz_type_tv))
            choose(*choice.toIntArray())
            assertEquals(choice, chosen(3))
            confirm()
            // The solution joins the chosen positions with commas.
            assertEquals(choice.joinToString(",") to right, committed.last().run { solution to isRight })
            dialog.dismiss()
        }
    }

    @Test
    fun multipleChoiceCountsTheRightOptionsOutOfView() {
        // Landscape and an illustration cut the list short, so the last option is never bound.
        RuntimeEnvironment.setQualifiers("+land")
        dialog.initQuizMap(listOf(quiz(10, 2, 1, 0, 0, 0, 0, 0, 0, 1).apply { illustrationUrl = "file:///quiz.png" }))
        dialog.isShowTime(10)
        show()
        choose(0)
        confirm()
        // Option 7 is right too, so choosing only 0 is graded wrong even without option 7's row.
        assertEquals("0" to 0, committed.single().run { solution to isRight })
    }

    @Test
    fun singleChoiceKeepsOnlyTheLastOption() {
        dialog.initQuizMap(listOf(quiz(10, 1, 0, 1)))
        dialog.isShowTime(10)
        show()
        // In single choice a second click replaces the first, and only position 1 is committed, as
        // a right answer.
        choose(0, 1)
        assertEquals(listOf(1), chosen(2))
        confirm()
        assertEquals("1" to 1, committed.single().run { solution to isRight })
    }
}
