/*
 * Shows the slides of a TripartiteScreen as a list, one row per txt.content entry, with one row
 * marked as checked. setData installs the data and checks row 0. setChecked moves the check to the
 * row that findIndexWithTimes picks for a playing time. A row click also moves the check and
 * passes that row's time to the listener. The field index holds the checked row, and the isChecked
 * flags live in the content list itself.
 */
package com.baijiayun.videoplayer.ui.playback.ppt

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.baijiayun.bjyutils.kt.getDp
import com.baijiayun.glide.Glide
import com.baijiayun.glide.load.resource.bitmap.RoundedCorners
import com.baijiayun.glide.request.RequestOptions
import com.baijiayun.videoplayer.bean.TripartiteScreen
import com.baijiayun.videoplayer.ui.R
import com.baijiayun.videoplayer.ui.utils.findIndexWithTimes

/**
 * When hasImg is true each row also loads a slide thumbnail; otherwise the image view's visibility
 * is left as the layout sets it.
 */
class PPTOutlineAdapter(private val hasImg: Boolean = false) : RecyclerView.Adapter<PPTOutlineAdapter.PPTOutlineViewHolder>() {
    private var tripartiteScreen: TripartiteScreen? = null
    /**
     * Position of the checked row; it starts at 0, which matches the row that setData checks.
     */
    private var index = 0
    private var listener: ((time: Int) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PPTOutlineViewHolder {
        return PPTOutlineViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.bjy_pb_item_outline_triple, parent, false))
    }

    override fun onBindViewHolder(holder: PPTOutlineViewHolder, @SuppressLint("RecyclerView") position: Int) {
        val tripartiteScreen = tripartiteScreen ?: return
        val content = tripartiteScreen.txt.content[position]

        // Rows with an empty outline fall back to a title built from the page number, for example
        // page 3 fills the page-title string with 3.
        holder.contentTv.text = if (TextUtils.isEmpty(content.outline)) holder.itemView.context.getString(R.string.bjy_player_video_ppt_page_title, content.page)
        else
            content.outline
        if (hasImg) {
            holder.playContentIv.visibility = View.VISIBLE
            // The thumbnail address is baseUrl/fid_sn_page.png, one image per page.
            val picUrl = "${tripartiteScreen.ppt.url.baseUrl}/${tripartiteScreen.ppt.fid}_${tripartiteScreen.ppt.sn}_${content.page}.png"
            Glide.with(holder.itemView.context).load(picUrl).apply(RequestOptions.bitmapTransform(RoundedCorners(4.getDp))).into(holder.playContentIv)
        }
        // The item, the text and the status icon all follow isChecked, so a rebind refreshes all
        // three.
        holder.itemView.isSelected = content.isChecked
        holder.contentTv.isSelected = content.isChecked
        holder.playStatusIv.isSelected = content.isChecked
        holder.itemView.setOnClickListener {
            // Clicking the row that is already checked does nothing, so it neither rebinds nor
            // seeks.
            if (index != position) {
                tripartiteScreen.txt.content[index].isChecked = false
                content.isChecked = true
                notifyItemChanged(index)
                notifyItemChanged(position)
                index = position
                listener?.invoke(content.time)
            }
        }
    }

    override fun getItemCount() = tripartiteScreen?.txt?.content?.size ?: 0

    fun setData(tripartiteScreen: TripartiteScreen) {
        this.tripartiteScreen = tripartiteScreen
        if (tripartiteScreen.txt.content.isNotEmpty()) {
            tripartiteScreen.txt.content[0].isChecked = true
        }
        notifyDataSetChanged()
    }


    fun setChecked(currentTime: Int) {
        // With no data or an empty list there is no row to check, and content[index] would throw.
        if (this.tripartiteScreen == null || this.tripartiteScreen?.txt?.content.isNullOrEmpty()) {
            return
        }
        val content=tripartiteScreen!!.txt.content
        val current = content.findIndexWithTimes(currentTime)
        // Flags and views change only when the time maps to a different row, so repeated updates
        // within one slide do no work.
        if (current != index) {
            content[index].isChecked = false
            content[current].isChecked = true
            notifyItemChanged(index)
            notifyItemChanged(current)
            index = current
        }
    }


    fun setListener(listener: ((time: Int) -> Unit)?) {
        this.listener = listener
    }

    inner class PPTOutlineViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val contentTv: TextView
        val playStatusIv: ImageView
        val playContentIv: ImageView

        init {
            contentTv = itemView.findViewById(R.id.content_tv)
            playStatusIv = itemView.findViewById(R.id.play_status_iv)
            playContentIv = itemView.findViewById(R.id.play_content_iv)
        }
    }
}
