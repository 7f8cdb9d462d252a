/*
 * Shows the outline entries of a TripartiteScreen as a clickable list, with one row highlighted
 * through each entry's isChecked flag. The highlight moves two ways: a tap on a row reports that
 * entry's time to the listener, and setChecked follows the playback time. Both ways share the
 * index field and the content flags. Both do nothing until setData has supplied a screen.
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
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.baijiayun.videoplayer.bean.TripartiteScreen
import com.baijiayun.videoplayer.ui.R
import com.baijiayun.videoplayer.ui.utils.findIndexWithTimes

/**
 * When hasImg is true, each row also shows a rounded thumbnail of its page.
 */
class PPTOutlineAdapter(
    private val hasImg: Boolean = false,
) : RecyclerView.Adapter<PPTOutlineAdapter.PPTOutlineViewHolder>() {

    private var tripartiteScreen: TripartiteScreen? = null;
    /**
     * Position of the highlighted row. The click handler and setChecked clear the flag at this
     * position before they mark the new row.
     */
    private var index = 0
    private var listener: ((time: Int) -> Unit)? = null

    inner class PPTOutlineViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val contentTv: TextView = itemView.findViewById(R.id.content_tv)
        val playStatusIv: ImageView = itemView.findViewById(R.id.play_status_iv)
        val playContentIv: ImageView = itemView.findViewById(R.id.play_content_iv)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): PPTOutlineViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.bjy_pb_item_outline_triple, parent, false)
        return PPTOutlineViewHolder(itemView)
    }

    override fun onBindViewHolder(
        holder: PPTOutlineViewHolder, @SuppressLint("RecyclerView") position: Int
    ) {
        // Binding does nothing until setData has been called.
        val tripartiteScreen = tripartiteScreen ?: return
        val contentBean = tripartiteScreen.txt.content[position]
        // Fall back to a page title when the outline text is missing
        holder.contentTv.text = if (TextUtils.isEmpty(contentBean.outline)) {
            holder.itemView.context.getString(
                R.string.bjy_player_video_ppt_page_title, contentBean.page
            )
        } else {
            contentBean.outline
        }
        // When hasImg is false, the thumbnail's visibility is left as the layout sets it.
        if (hasImg) {
            holder.playContentIv.visibility = View.VISIBLE
            val imageUrl =
                "${tripartiteScreen.ppt.url.baseUrl}/${tripartiteScreen.ppt.fid}_${tripartiteScreen.ppt.sn}_${contentBean.page}.png"
            Glide.with(holder.itemView.context).load(imageUrl).apply(
                RequestOptions.bitmapTransform(
                    RoundedCorners(getDp(4))
                )
            ).into(holder.playContentIv)
        }
        // The row, the text and the icon take their selected look from the entry's flag, so a
        // rebind after notifyItemChanged redraws the highlight.
        holder.itemView.isSelected = contentBean.isChecked
        holder.contentTv.isSelected = contentBean.isChecked
        holder.playStatusIv.isSelected = contentBean.isChecked
        holder.itemView.setOnClickListener {
            // The position is fixed when the row is bound. Tapping the row that is already
            // highlighted does nothing.
            if (this.index == position) return@setOnClickListener
            tripartiteScreen.txt.content[this.index].isChecked = false
            contentBean.isChecked = true
            notifyItemChanged(this.index)
            notifyItemChanged(position)
            this.index = position
            listener?.invoke(contentBean.time)
        }
    }

    override fun getItemCount(): Int {
        return tripartiteScreen?.txt?.content?.size ?: 0
    }

    fun setData(tripartiteScreen: TripartiteScreen) {
        this.tripartiteScreen = tripartiteScreen
        // Resets the highlight to the first row. Flags on other entries are not cleared.
        index = 0
        // Select the first item initially
        if (index == 0 && tripartiteScreen.txt.content.isNotEmpty()) {
            tripartiteScreen.txt.content[0].isChecked = true
        }
        notifyDataSetChanged()
    }

    fun setChecked(currentTime: Int) {
        val tripartiteScreen = tripartiteScreen ?: return
        val content = tripartiteScreen.txt?.content
        if (content.isNullOrEmpty()) return
        // findIndexWithTimes maps the playback time to an entry, and its result is used directly
        // as a list index.
        val newIndex = findIndexWithTimes(content, currentTime)
        // The same entry is still current, so the rows are not redrawn.
        if (newIndex == this.index) return
        content[this.index].isChecked = false
        content[newIndex].isChecked = true
        notifyItemChanged(this.index)
        notifyItemChanged(newIndex)
        this.index = newIndex
    }

    fun setListener(listener: ((time: Int) -> Unit)?) {
        this.listener = listener
    }
}
