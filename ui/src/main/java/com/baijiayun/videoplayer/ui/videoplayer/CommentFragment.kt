package com.baijiayun.videoplayer.ui.videoplayer

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.DynamicDrawableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.baijiayun.livebase.base.BaseFragment
import com.baijiayun.livebase.widgets.BaseMessageSendFragment
import com.baijiayun.videoplayer.ui.R
import com.baijiayun.videoplayer.ui.databinding.BjyPbItemCommentBinding
import com.baijiayun.videoplayer.ui.widget.VideoMessageSendFragment
import com.scwang.smart.refresh.layout.api.RefreshLayout

class CommentFragment : BaseFragment(), CommentContract.View {
    private var messageSendFragment: VideoMessageSendFragment? = null
    private var presenter: CommentContract.Presenter? = null
    private var commentAdapter: CommentAdapter? = null

    override fun setPresenter(presenter: CommentContract.Presenter) {
        setBasePresenter(presenter)
        this.presenter = presenter
    }

    override fun getLayoutId(): Int {
        return R.layout.bjy_pb_fragment_comment
    }

    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)

        presenter?.let { presenter ->
            commentAdapter = CommentAdapter(context, presenter)
            val recyclerView = `$`.id(R.id.comment_recycler).view() as RecyclerView
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
            recyclerView.adapter = commentAdapter
        }

        updateView()
    }

    override fun getViewContext(): Context? {
        return context
    }

    override fun showMessage(message: String?) {
        showToast(message)
    }

    override fun updateList() {
        presenter?.let {
            if (it.comments.size == 0) {
                `$`.id(R.id.comment_recycler).visibility(View.GONE)
                `$`.id(R.id.comment_empty_iv).visibility(View.VISIBLE)
                `$`.id(R.id.comment_empty_tv).visibility(View.VISIBLE)
            } else {
                `$`.id(R.id.comment_recycler).visibility(View.VISIBLE)
                `$`.id(R.id.comment_empty_iv).visibility(View.GONE)
                `$`.id(R.id.comment_empty_tv).visibility(View.GONE)
            }

            commentAdapter?.notifyDataSetChanged()
        }
    }

    override fun updateLike(position: Int) {
        commentAdapter?.notifyItemChanged(position)
    }

    override fun updateDelete(position: Int) {
        commentAdapter?.notifyDataSetChanged()
    }

    override fun updateView() {
        //load more
        val refreshLayout = `$`.id(R.id.refreshLayout).view() as RefreshLayout
        refreshLayout.setNoMoreData(presenter?.let { !it.hasMore() } ?: false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        `$`.id(R.id.open_comment_tv)
            .clicked {
                if (presenter == null) return@clicked
                if (messageSendFragment == null) {
                    messageSendFragment = VideoMessageSendFragment.newInstance()
                }

                if (messageSendFragment != null) {
                    messageSendFragment!!.setCallback(object : BaseMessageSendFragment.Callback {
                        override fun dismiss() {
                            messageSendFragment?.dismissAllowingStateLoss()
                            messageSendFragment = null
                        }

                        override fun sendMsg(msg: String?) {
                            if (presenter == null) return
                            if (TextUtils.isEmpty(msg)) {
                                showMessage("文字内容不能为空")
                                return
                            }
                            presenter!!.sendComment(msg!!)
                        }
                    })
                    messageSendFragment!!.setEmojiList(presenter?.expressions)
                    showDialogFragment(messageSendFragment!!)
                }
            }
        `$`.id(R.id.open_comment_expression_iv)
            .clicked {
                if (presenter == null) return@clicked
                if (messageSendFragment == null) {
                    messageSendFragment = VideoMessageSendFragment.newInstance(true)
                }

                if (messageSendFragment != null) {
                    messageSendFragment!!.setCallback(object : BaseMessageSendFragment.Callback {
                        override fun dismiss() {
                            messageSendFragment?.dismissAllowingStateLoss()
                            messageSendFragment = null
                        }

                        override fun sendMsg(msg: String?) {
                            if (presenter == null) return
                            if (TextUtils.isEmpty(msg)) {
                                showMessage("文字内容不能为空")
                                return
                            }
                            presenter!!.sendComment(msg!!)
                        }
                    })
                    messageSendFragment!!.setEmojiList(presenter?.expressions)
                    showDialogFragment(messageSendFragment!!)
                }
            }
        val refreshLayout = `$`.id(R.id.refreshLayout).view() as RefreshLayout
        refreshLayout.setOnRefreshListener {
            refreshLayout.setNoMoreData(false)
            presenter?.refreshComments()
            refreshLayout.finishRefresh()
        }
        refreshLayout.setOnLoadMoreListener {
            presenter?.loadMoreComments()
            refreshLayout.finishLoadMore()
            if (presenter?.hasMore() == false) {
                refreshLayout.setNoMoreData(true)
            }
        }
    }

    private fun showDialogFragment(dialogFragment: DialogFragment): Boolean {
        closeExistSameDialog(dialogFragment)
        return try {
            dialogFragment.show(childFragmentManager, dialogFragment.javaClass.simpleName)
            childFragmentManager.executePendingTransactions()
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    private fun closeExistSameDialog(dialogFragment: DialogFragment) {
        val fragment: Fragment? = childFragmentManager.findFragmentByTag(dialogFragment.javaClass.simpleName)
        if (fragment is DialogFragment) {
            fragment.dismissAllowingStateLoss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        messageSendFragment?.dismissAllowingStateLoss()
        messageSendFragment = null
    }

    private class CommentAdapter(
        val context: Context?,
        val presenter: CommentContract.Presenter
    ) : RecyclerView.Adapter<CommentAdapter.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return ViewHolder(
                BjyPbItemCommentBinding.bind(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.bjy_pb_item_comment, parent, false
                    )
                )
            )
        }

        override fun getItemCount(): Int {
            return presenter.comments.size
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val model = presenter.comments[position]
            val binding = holder.binding


            if (TextUtils.isEmpty(model.avatar)) {
                binding.itemCommentAvatarIv.setImageResource(R.drawable.bjy_icon_item_comment_default_avatar)
            } else {
                Glide.with(binding.itemCommentAvatarIv.context)
                    .load(model.avatar).into(binding.itemCommentAvatarIv)
            }

            val spannableStringBuilder = SpannableStringBuilder()
            if (position == 0 && model.isTop) {
                ContextCompat.getDrawable(
                    binding.itemCommentContentTv.context,
                    R.drawable.bjy_icon_item_comment_top
                )
                    ?.let {
                        it.setBounds(0, 0, it.intrinsicWidth, it.intrinsicHeight)
                        spannableStringBuilder.append("top ")
                        spannableStringBuilder.setSpan(
                            ImageSpan(it, DynamicDrawableSpan.ALIGN_BOTTOM),
                            0,
                            spannableStringBuilder.length - 1,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
            }
            val start = spannableStringBuilder.length
            spannableStringBuilder
                .append(model.name)
                .append("：")
            spannableStringBuilder.setSpan(
                ForegroundColorSpan(
                    Color.parseColor("#FF1E5EFF")
                ),
                start,
                spannableStringBuilder.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannableStringBuilder.append(model.comment)

            binding.itemCommentContentTv.text = spannableStringBuilder
            binding.itemCommentTimeTv.text = model.updateTime

            if (model.isLike) {
                binding.itemCommentLikeIv.setImageResource(R.drawable.bjy_icon_item_comment_like_blue)
            } else {
                binding.itemCommentLikeIv.setImageResource(R.drawable.bjy_icon_item_comment_like)
            }

            binding.itemCommentLikeIv.setOnClickListener {
                presenter.likeComment(model.id, !model.isLike, position)
            }

            binding.itemCommentDeleteIv.setOnClickListener {
                model.id.let {
                    showDeleteTipDialog(it, position)
                }
            }

            binding.itemCommentDeleteIv.visibility = if (model.currentUserComment) View.VISIBLE else View.GONE
        }

        private fun showDeleteTipDialog(commentId: String, position: Int) {
            if (context != null) {
                val builder = AlertDialog.Builder(context!!)
                builder.setTitle("确定删除吗？")
                builder.setCancelable(true)
                builder.setPositiveButton("确定") { dialog, _ ->
                    presenter.deleteComment(commentId, position)
                    dialog.dismiss()
                }
                builder.setNegativeButton("取消") { dialog, _ ->
                    dialog.dismiss()
                }
                val dialog = builder.create()
                dialog.show()

                dialog.getButton(DialogInterface.BUTTON_NEGATIVE)
                    .setTextColor(ContextCompat.getColor(context!!, R.color.pb_live_red))

                dialog.getButton(DialogInterface.BUTTON_POSITIVE)
                    .setTextColor(ContextCompat.getColor(context!!, R.color.pb_live_red))
            }
        }

        data class ViewHolder(
            val binding: BjyPbItemCommentBinding
        ) : RecyclerView.ViewHolder(binding.root)

    }

    companion object {
        fun newInstance(): CommentFragment {
            return CommentFragment()
        }
    }
}
