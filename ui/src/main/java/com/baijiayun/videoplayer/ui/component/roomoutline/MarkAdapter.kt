/*
 * Shows a list of key-frame marks as rows of description and time, and highlights one selected
 * row. Each row's look is rebuilt in onBindViewHolder from the model's isSelected flag.
 * updateSelectedItem moves that flag from the previous row to the new one, then rebinds every row.
 * Row clicks are passed to the listener set with setOnItemClickListener, together with the row
 * position captured when the row was bound.
 */
package com.baijiayun.videoplayer.ui.component.roomoutline

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.baijiayun.playback.bean.models.LPKeyFrameModel
import com.baijiayun.videoplayer.ui.R

class MarkAdapter(private val context: Context) : RecyclerView.Adapter<MarkAdapter.PPTListViewHolder>() {

    /**
     * The constructor stores a reference to the caller's list, not a copy, so the isSelected flags
     * written here change the caller's model objects too.
     */
    private var keyFrameModelList: List<LPKeyFrameModel> = ArrayList()
    private var itemClickListener: ((View, Int) -> Unit)? = null
    /**
     * -1 means no row has been selected yet, so the first selection has no previous flag to clear.
     */
    private var lastIndex = -1

    constructor(context: Context, keyFrameModelList: List<LPKeyFrameModel>) : this(context) {
        this.keyFrameModelList = keyFrameModelList
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PPTListViewHolder {
        val pptListView =
            LayoutInflater.from(context).inflate(R.layout.bjy_pb_player_item_room_outline_text, parent, false)
        return PPTListViewHolder(pptListView)
    }

    /**
     * The click lambda keeps the position from bind time. That position stays correct while the
     * list contents stay unchanged.
     */
    override fun onBindViewHolder(holder: PPTListViewHolder, @SuppressLint("RecyclerView") i: Int) {
        holder.tvPageText.text = keyFrameModelList[i].desc
        holder.tvPageTime.text = keyFrameModelList[i].timeOffset
        // The background is set in both branches because a recycled holder would otherwise keep
        // the drawable from its previous row.
        if (keyFrameModelList[i].isSelected) {
            holder.container.setBackgroundResource(R.drawable.bg_ppt_catalogue_item_selected)
        } else {
            holder.container.setBackgroundResource(R.drawable.bg_ppt_catalogue_item_normal)
        }
        holder.tvPageText.setTextColor(context.resources.getColor(R.color.live_white))
        holder.tvPageTime.setTextColor(context.resources.getColor(R.color.live_white))
        holder.ivPage.tag = keyFrameModelList[i].hashCode()
        // The thumbnail and its placeholder are hidden on every bind, so each row shows only its
        // text and time.
        holder.placeHolder.visibility = View.GONE
        holder.ivPage.visibility = View.GONE

        holder.itemView.setOnClickListener { v -> itemClickListener?.invoke(v, i) }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateSelectedItem(selectedIndex: Int) {
        // Selecting the row that is already current does nothing and skips the refresh. Example:
        // with lastIndex 2, selecting 5 sets row 5's flag, clears row 2's flag and makes lastIndex
        // 5. An index outside the list throws at the list lookup.
        if (lastIndex == selectedIndex) return
        keyFrameModelList[selectedIndex].isSelected = true
        if (lastIndex != -1) {
            keyFrameModelList[lastIndex].isSelected = false
        }
        lastIndex = selectedIndex
        // Every row is rebound, not only the two rows whose flags changed.
        notifyDataSetChanged()
    }

    fun setOnItemClickListener(itemClickListener: ((View, Int) -> Unit)?) {
        this.itemClickListener = itemClickListener
    }

    override fun getItemCount(): Int {
        return keyFrameModelList.size
    }

    inner class PPTListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tvPageText: TextView
        var tvPageTime: TextView
        var container: RelativeLayout
        var ivPage: ImageView
        var placeHolder: LinearLayout

        init {
            tvPageText = itemView.findViewById(R.id.bjplayer_tv_ppt_room_outline_name)
            tvPageTime = itemView.findViewById(R.id.bjplayer_tv_ppt_room_outline_time)
            container = itemView.findViewById(R.id.bjplayer_ppt_room_out_line_item_container)
            ivPage = itemView.findViewById(R.id.bjplayer_iv_ppt_room_outline_page)
            placeHolder = itemView.findViewById(R.id.bjplayer_ppt_place_holder)
        }
    }

}
