/*
 * Feeds a RecyclerView with video rows from its own list of VideoInfoModel items, inflating one
 * item layout per row and binding the title and a Glide-loaded cover image. The cover is shown
 * when a row attaches to the window and set to GONE when it detaches. setNewData replaces the
 * whole list and redraws every row.
 */
package com.baijiayun.videoplayer.ui.videoplayer.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.baijiayun.videoplayer.ui.R
import com.baijiayun.videoplayer.ui.bean.VideoInfoModel

class VideoAdapter : RecyclerView.Adapter<VideoViewHolder>() {

    /**
     * Filled only through setNewData, which copies the given items in, so later adds or removes on
     * the caller's list don't change it.
     */
    private val videoModelList = ArrayList<VideoInfoModel>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VideoViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.bjy_pb_item_video, parent, false)
        return VideoViewHolder(view)
    }

    override fun getItemCount(): Int {
        return videoModelList.size
    }

    override fun onBindViewHolder(holder: VideoViewHolder, position: Int) {
        val videoInfoModel = videoModelList[position]
        holder.titleTv.text = videoInfoModel.title
        Glide.with(holder.itemView.context).load(videoInfoModel.prefaceUrl).into(holder.prefaceIv)
    }

    override fun onViewAttachedToWindow(holder: VideoViewHolder) {
        super.onViewAttachedToWindow(holder)
        holder.setCoverVisibility(View.VISIBLE)
    }

    override fun onViewDetachedFromWindow(holder: VideoViewHolder) {
        super.onViewDetachedFromWindow(holder)
        holder.setCoverVisibility(View.GONE)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setNewData(data: ArrayList<VideoInfoModel>) {
        videoModelList.clear()
        videoModelList.addAll(data)
        // Redraws every row because the list was swapped as a whole.
        notifyDataSetChanged()
    }
}
