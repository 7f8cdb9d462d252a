/*
 * Shows in-video quiz questions in a dialog, one at a time, in ascending showTime order. The host
 * loads the questions with initQuizMap and polls isShowTime with the playback position. When a
 * time comes back, it shows the dialog, and updateViewBeforeShow then draws the head question.
 * Confirm works in two stages, keyed on the button's text: the first collects the adapter's
 * selection and reports commit, the second reports finish, while skip reports skip. The head of
 * sortedModelList is the current question; it is dropped on skip and on finish, except when a
 * wrong answer sends playback back, which keeps it for another try.
 */
package com.baijiayun.videoplayer.ui.widget

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.text.TextUtils
import android.text.method.ScrollingMovementMethod
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.baijiayun.bjyutils.kt.dp
import com.baijiayun.bjyutils.screen.DisplayUtils
import com.bumptech.glide.Glide
import com.baijiayun.livebase.base.BaseDialogFragment
import com.baijiayun.network.request.VideoQuizAnswerModel
import com.baijiayun.videoplayer.bean.VideoQuizListModel.VideoQuizModel
import com.baijiayun.videoplayer.bean.VideoQuizListModel.VideoQuizOptionModel
import com.baijiayun.videoplayer.ui.R
import com.baijiayun.videoplayer.ui.databinding.BjyPbDialogVideoQuizBinding
import com.baijiayun.videoplayer.ui.databinding.BjyPbDialogVideoQuizOptionsBinding

/**
 * The listener is passed in the constructor, so every user action is handed to the host.
 */
class VideoQuizDialogFragment(private val submitClickListener: SubmitClickListener) :
    BaseDialogFragment() {

    /**
     * The host gets skip with solution "-1", commit with the chosen answer, and finish with a
     * backoff time; -1 means no backoff.
     */
    interface SubmitClickListener {
        fun skip(videoQuizAnswerModel: VideoQuizAnswerModel)
        fun commit(videoQuizAnswerModel: VideoQuizAnswerModel)
        fun finish(backoffTimeIfWrong: Int = -1)
    }

    /**
     * Its head is always the next question due; the whole queue is consumed only by removing index
     * 0.
     */
    private var sortedModelList: ArrayList<VideoQuizModel>? = null
    private var currentShowModel: VideoQuizModel? = null //当前展示的答题题目
    private var binding: BjyPbDialogVideoQuizBinding? = null
    /**
     * Filled from the adapter on every confirm press, and read again in the result stage.
     */
    private var selectAnswerModel: VideoQuizAnswerModel? = null
    /**
     * Created once and then reused through updateOptions, so a new question resets the selection
     * state instead of building a new adapter.
     */
    private var optionsAdapter: OptionsAdapter? = null

    /**
     * Sorting here lets isShowTime look only at index 0. For example, questions at 90 and 30
     * become [30, 90].
     */
    fun initQuizMap(list: List<VideoQuizModel>) {
        val sortedList = list.sortedBy { it.showTime } //按照showTime升序排序
        sortedModelList = ArrayList(sortedList)
    }

    /**
     * Returns the head's showTime once playback reaches it, and -1 otherwise or when there is
     * nothing left. It sets currentShowModel to the head even when that question is not yet due.
     * With the queue [30, 90], a time of 25 gives -1 and a time of 31 gives 30.
     */
    fun isShowTime(currentTime: Int): Int {
        sortedModelList?.apply {
            if (isEmpty()) return -1
            currentShowModel = get(0)
            if (currentTime >= currentShowModel!!.showTime)
                return currentShowModel!!.showTime
        }
        return -1
    }

    /**
     * The dialog can't be dismissed by touching outside or by cancelling, so it ends only through
     * skip or finish.
     */
    override fun isCanceledOnTouchOutside(): Boolean {
        return false
    }

    override fun isCanceled(): Boolean {
        return false
    }

    override fun getLayoutId(): Int {
        return R.layout.bjy_pb_dialog_video_quiz
    }

    override fun init(savedInstanceState: Bundle?, arguments: Bundle?) {
        hideTitleBar()
        binding = BjyPbDialogVideoQuizBinding.bind(contentView)
        binding?.apply {
            // The skip answer takes its questionId from the first option, so the current question
            // needs at least one option.
            videoQuizSkipTv.setOnClickListener {
                val selectedAnswerModel = VideoQuizAnswerModel().apply {
                    videoId = currentShowModel!!.videoId
                    questionId = currentShowModel!!.optionList[0].questionId
                    solution = "-1"
                }
                // The head is dropped before the host is told, so a later isShowTime already sees
                // the next question.
                sortedModelList?.removeAt(0)
                submitClickListener.skip(selectedAnswerModel)
            }
            videoQuizConfirmTv.setOnClickListener {
                selectAnswerModel = optionsAdapter?.getSelectedOrders();
                // The button's text tells the commit stage from the result stage, because
                // updateViewBeforeShow and updateViewAfterCommit each set it to a different
                // string.
                if (getString(R.string.bjy_player_video_quiz_commit) == videoQuizConfirmTv.text) {
                    // An empty solution means nothing was picked, so the toast is shown and the
                    // dialog stays in the commit stage.
                    if (TextUtils.isEmpty(selectAnswerModel?.solution)) {
                        showToast(getString(R.string.bjy_player_video_quiz_not_select_tip))
                    } else {
                        selectAnswerModel!!.videoId = currentShowModel!!.videoId
                        submitClickListener.commit(selectAnswerModel!!)
                        updateViewAfterCommit()
                    }
                } else {
                    // A wrong answer on a question with a backoff time keeps that question at the
                    // head, so seeking back to it shows it again. In every other case the question
                    // is removed and -1 is passed on.
                    val backoffTimeIfWrong: Int =
                        if (null != selectAnswerModel && selectAnswerModel!!.isRight == 0 && currentShowModel != null && currentShowModel!!.backoffTimeIfWrong != -1) {
                            currentShowModel!!.backoffTimeIfWrong
                        } else {
                            sortedModelList?.removeAt(0)
                            -1
                        }
                    submitClickListener.finish(backoffTimeIfWrong)
                }
            }
            // Lets a long analysis text scroll inside its own view.
            videoQuizResultAnalysisTv.movementMethod = ScrollingMovementMethod.getInstance()
            updateViewBeforeShow()
        }
    }

    /**
     * Public so the host can redraw the dialog for a new head question when the fragment already
     * exists. It does nothing while currentShowModel is null.
     */
    fun updateViewBeforeShow() {
        currentShowModel?.apply {
            binding?.apply {
                // Without an illustration, the options list may grow to 236dp; with one, it is
                // held to 80dp so that the image and the options both fit.
                if (TextUtils.isEmpty(illustrationUrl)) {
                    videoQuizIllustrationIv.visibility = View.GONE
                    (videoQuizOptionsRecycler.layoutParams as ConstraintLayout.LayoutParams).apply {
                        matchConstraintMaxHeight = 236.dp
                        videoQuizOptionsRecycler.layoutParams = this
                    }
                } else {
                    Glide.with(requireContext()).load(illustrationUrl)
                        .into(videoQuizIllustrationIv)
                    videoQuizIllustrationIv.visibility = View.VISIBLE
                    (videoQuizOptionsRecycler.layoutParams as ConstraintLayout.LayoutParams).apply {
                        matchConstraintMaxHeight = 80.dp
                        videoQuizOptionsRecycler.layoutParams = this
                    }
                }

                // An optionType of 2 means multiple choice; any other value is treated as single
                // choice.
                videoQuizTypeTv.text = if (optionType == 2) {
                    getString(R.string.bjy_player_video_quiz_option_type_multi)
                } else {
                    getString(R.string.bjy_player_video_quiz_option_type_single)
                }
                videoQuizTitleTv.text = title
                if (optionsAdapter == null) {
                    optionsAdapter = OptionsAdapter(requireContext(), optionList, optionType);
                } else {
                    optionsAdapter!!.updateOptions(optionList, optionType)
                }
                // The layout manager and adapter are set again on every call, which makes the
                // recycler rebind with the current options.
                videoQuizOptionsRecycler.layoutManager = LinearLayoutManager(requireContext())
                videoQuizOptionsRecycler.adapter = optionsAdapter
                videoQuizSkipTv.visibility = if (hasSkip) View.VISIBLE else View.GONE
                // Resetting the text returns the confirm button to the commit stage for the new
                // question.
                videoQuizConfirmTv.text = getString(R.string.bjy_player_video_quiz_commit)
                videoQuizResultContainer.visibility = View.GONE
                videoQuizContentContainer.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Called only after commit, so selectAnswerModel is not null here. The result shows as right
     * only when isRight is exactly 1.
     */
    private fun updateViewAfterCommit() {
        binding?.apply {
            videoQuizConfirmTv.text = getString(R.string.bjy_player_video_quiz_complete)
            videoQuizSkipTv.visibility = View.GONE
            currentShowModel?.apply {
                videoQuizResultIv.setImageDrawable(
                    ResourcesCompat.getDrawable(
                        resources,
                        if (selectAnswerModel != null && selectAnswerModel!!.isRight == 1) {
                            R.drawable.bjy_pb_ic_video_quiz_answer_right
                        } else {
                            R.drawable.bjy_pb_ic_video_quiz_answer_wrong
                        },
                        requireContext().theme
                    )
                )
                // The analysis text is chosen the same way as the icon: correctAnalysis when the
                // answer is right, and wrongAnalysis otherwise.
                videoQuizResultAnalysisTv.visibility = if (isShowAnalysis) {
                    videoQuizResultAnalysisTv.text =
                        getString(
                            R.string.bjy_player_video_quiz_analysis_content,
                            if (selectAnswerModel != null && selectAnswerModel!!.isRight == 1) {
                                correctAnalysis
                            } else {
                                wrongAnalysis
                            }
                        )
                    View.VISIBLE
                } else {
                    View.GONE
                }
                // The backoff tip shows only when the answer is wrong and the question has a
                // backoff time, matching the case in which finish later passes that time on.
                videoQuizBackoffTip.visibility =
                    if (backoffTimeIfWrong != -1 && selectAnswerModel!!.isRight != 1) {
                        videoQuizBackoffTip.text =
                            getString(
                                R.string.bjy_player_video_quiz_backoff_tip,
                                backoffTimeIfWrong
                            )
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                videoQuizResultContainer.visibility = View.VISIBLE
                videoQuizContentContainer.visibility = View.GONE
            }
        }
    }

    override fun setWindowParams(windowParams: WindowManager.LayoutParams?) {
        super.setWindowParams(windowParams)
        windowParams!!.apply {
            gravity = Gravity.CENTER
            // In portrait, the width is four fifths of the screen, using integer division first.
            // For example, 1080 / 5 * 4 gives 864 pixels. In landscape, the width is fixed at
            // 480dp.
            if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                width =
                    (context?.let { DisplayUtils.getScreenWidthPixels(it) } ?: 0) / 5 * 4
                height = WindowManager.LayoutParams.WRAP_CONTENT
            } else {
                width = 480.dp
                height = WindowManager.LayoutParams.WRAP_CONTENT
            }
        }
    }

    /**
     * Clearing the binding drops the view references once the fragment is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    /**
     * Keys every state by displayOrder instead of by position, and labels each option A, B, C and
     * so on from that order.
     */
    class OptionsAdapter(
        private val context: Context,
        private var optionList: List<VideoQuizOptionModel>,
        private var optionType: Int
    ) : RecyclerView.Adapter<OptionsAdapter.OptionsViewHolder>() {
        private val displayOrder2SelectStatus = HashMap<Int, Boolean>() //选择状态
        private val displayOrder2Model = HashMap<Int, VideoQuizOptionModel>()   //用于记录displayOrder与模型的对应关系

        class OptionsViewHolder(
            val binding: BjyPbDialogVideoQuizOptionsBinding
        ) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionsViewHolder {
            return OptionsViewHolder(
                BjyPbDialogVideoQuizOptionsBinding.bind(
                    LayoutInflater.from(
                        context
                    ).inflate(R.layout.bjy_pb_dialog_video_quiz_options, parent, false)
                )
            )
        }

        override fun onBindViewHolder(holder: OptionsViewHolder, position: Int) {
            with(optionList[position]) {
                // Both maps are filled only as rows are bound, so options that were never bound
                // have no entry in them.
                displayOrder2Model[displayOrder] = optionList[position]
                if (displayOrder2SelectStatus[displayOrder] == null) {
                    displayOrder2SelectStatus[displayOrder] = false
                }
                if (displayOrder2SelectStatus[displayOrder]!!) {
                    holder.binding.itemSelectedIv.visibility = View.VISIBLE
                    holder.itemView.setBackgroundColor(
                        ResourcesCompat.getColor(
                            context.resources,
                            R.color.live_gray,
                            context.theme
                        )
                    )
                } else {
                    holder.binding.itemSelectedIv.visibility = View.INVISIBLE
                    holder.itemView.setBackgroundColor(
                        ResourcesCompat.getColor(
                            context.resources,
                            R.color.live_transparent,
                            context.theme
                        )
                    )
                }
                //设置选择事件
                holder.itemView.setOnClickListener {
                    //多选
                    if (optionType == 2) {
                        displayOrder2SelectStatus[displayOrder] =
                            !displayOrder2SelectStatus[displayOrder]!!
                    }
                    //单选
                    else {
                        // In single choice, tapping the chosen option does nothing, so an answer
                        // can be changed but not cleared. Clearing the map drops the false
                        // entries, but notifyDataSetChanged rebinds the rows and puts them back.
                        if (!displayOrder2SelectStatus[displayOrder]!!) {
                            displayOrder2SelectStatus.clear()
                            displayOrder2SelectStatus[displayOrder] = true
                        } else {
                            return@setOnClickListener
                        }
                    }
                    notifyDataSetChanged()
                }
                // A displayOrder of 0 gives "A" and 2 gives "C".
                holder.binding.alphabeticOptions.text =
                    ('A'.code + displayOrder).toChar().toString()
                holder.binding.optionsContent.text = value
            }
        }

        override fun getItemCount(): Int {
            return optionList.size
        }

        /**
         * Clears both maps so that no selection carries over from the previous question.
         */
        fun updateOptions(optionList: List<VideoQuizOptionModel>, optionType: Int) {
            displayOrder2SelectStatus.clear()
            displayOrder2Model.clear()
            this.optionList = optionList
            this.optionType = optionType
            notifyDataSetChanged()
        }

        /**
         * Reads the first option for questionId, so optionList must not be empty.
         */
        fun getSelectedOrders(): VideoQuizAnswerModel {
            return VideoQuizAnswerModel().apply {
                questionId = optionList[0].questionId
                //多选
                if (optionType == 2) {
                    // isRight is the product of the selected options' isRight, so a single wrong
                    // pick makes it 0.
                    var isRight = 1
                    var selectNum = 0
                    var answerNum = 0
                    // Every option counts, bound or not, so an answer that misses a right option
                    // scrolled out of view is wrong.
                    optionList.associateByTo(HashMap()) { it.displayOrder }.forEach { (order, model) ->
                        if (model.isRight == 1) answerNum++
                        if (displayOrder2SelectStatus[order] == true) {
                            // solution becomes a comma-separated list of the selected
                            // displayOrders, such as "0,2", in the map's iteration order.
                            if (selectNum == 0) {
                                solution = order.toString()
                            } else {
                                solution += ",$order"
                            }
                            selectNum++
                            isRight *= model.isRight
                        }
                    }
                    // Picking only some of the right options also counts as wrong. For example,
                    // with right options 0 and 2, selecting only 0 gives a selectNum of 1 against
                    // an answerNum of 2, so isRight becomes 0.
                    if (selectNum != answerNum) {
                        isRight = 0
                    }
                    // When nothing is selected, isRight and solution are left untouched on the new
                    // answer model.
                    if (selectNum != 0) this.isRight = isRight
                } else {
                    // In single choice, at most one entry is true, and it has a model, because a
                    // row can only be clicked after it has been bound.
                    displayOrder2SelectStatus.forEach { (order, selectStatus) ->
                        if (selectStatus) {
                            displayOrder2Model[order]?.let {
                                isRight = it.isRight
                                solution = order.toString()
                            }
                        }
                    }
                }
            }
        }
    }
}
