/*
 * Shows key frames as a list of rows and highlights the row whose time covers the current playback
 * offset. setData turns each row's "H:M:S" offset into seconds and stores them in an
 * insertion-ordered map from seconds to row index. update walks that map to find the row to
 * highlight, repaints the old and new rows, and scrolls to the new one if a RecyclerView was
 * bound. Row binding shortens long descriptions once the text has been laid out and lets a tap
 * toggle the full text, while a tap on the row passes its frame to the optional action.
 */
package com.baijiayun.videoplayer.ui.widget.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.baijiayun.bjyutils.drawable.DrawableBuilder
import com.baijiayun.bjyutils.drawable.StateListDrawableBuilder
import com.baijiayun.bjyutils.kt.getDp
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.baijiayun.videoplayer.bean.keyframe.KeyFrameBean
import com.baijiayun.videoplayer.bean.keyframe.KeyFrameModel
import com.baijiayun.videoplayer.ui.R
import com.baijiayun.videoplayer.ui.databinding.BjyPbPlayerItemKeyFrameBinding

class KeyFrameAdapter(private val context: Context, private var currentOffset: Int, private val action: ((KeyFrameModel.KeyFrameInfo) -> Unit)? = null) : BaseAdapter<KeyFrameAdapter.KeyFrameViewHolder>() {
    /**
     * Keys are offsets in seconds and values are row indexes, in list order; a repeated offset
     * keeps its first place in the order but points at its later row.
     */
    private val map = LinkedHashMap<Int, Int>()
    /**
     * Index of the highlighted row, or -1 when no frame starts at or before the current offset.
     */
    private var lastPosition = -1
    private var recycler: RecyclerView?=null

    override fun setData(data: List<KeyFrameBean?>?) {
        list = data
        convertOffset2PositionMap()
        notifyDataSetChanged()
    }

    private fun convertOffset2PositionMap() {
        map.clear()
        lastPosition = -1
        // Every element must be a KeyFrameInfo or the cast throws. This loop does not stop early,
        // so lastPosition ends as the last row at or before currentOffset.
        for (i in list.indices) {
            val target = (list[i] as KeyFrameModel.KeyFrameInfo)
            val offset = timeToSecond(target.timeOffset)
            map[offset] = i
            if (offset <= currentOffset) {
                lastPosition = i
            }
        }
    }

    /**
     * Splits on ":" and needs at least three numeric parts, so "01:02:03" gives 3600+120+3 = 3723;
     * fewer parts or non-digit parts throw.
     */
    private fun timeToSecond(time: String): Int {
        val s = time.split(":")
        val hour = s[0].toInt() * 3600
        val minute = s[1].toInt() * 60
        val second = s[2].toInt()
        return hour + minute + second
    }

    /**
     * Stops at the first offset past currentOffset, so it agrees with the setData result only when
     * offsets ascend in list order; with offsets 0, 60, 120 and currentOffset 90 it returns 1.
     */
    private fun findRangePosition(): Int {
        var itemLastPosition = -1
        for (offset in map.keys) {
            if (offset > currentOffset) {
                break
            }
            itemLastPosition = map[offset]!!
        }
        return itemLastPosition
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): KeyFrameViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.bjy_pb_player_item_key_frame, parent, false)
        val binding = BjyPbPlayerItemKeyFrameBinding.bind(view)
        return KeyFrameViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: KeyFrameViewHolder, position: Int) {
        val target = (list[position] as KeyFrameModel.KeyFrameInfo)
        val binding = holder.binding
        // Selection drives the state-list background built in KeyFrameViewHolder.
        binding.root.isSelected = lastPosition == position
        binding.keyframeTimeTv.text = target.timeOffset
        binding.keyFrameNameTv.text= target.description

        // post waits until the TextView has a Layout, because line counts are not known before it
        // is measured.
        binding.keyFrameNameTv.post {
            binding.keyFrameNameTv.layout?.let {
                // collapse to roughly two lines when the description is longer
                if(it.lineCount>2) {
                    val offset = it.getLineEnd(0)
                    // Each row keeps its own count for its fold listener.
                    var firstLineCount = offset-it.getLineStart(0)
                    if(firstLineCount>target.description.length){
                        firstLineCount=target.description.length
                    }
                    // The collapsed text is twice the first line's length minus one, so a
                    // 20-character first line keeps 39 characters.
                    val text= target.description.substring(0,(firstLineCount*2-1).coerceAtMost(target.description.length))
                    binding.keyFrameNameTv.text=text
                    binding.openName.visibility=View.VISIBLE
                    binding.openName.rotation=-90f
                    binding.openName.isSelected=false
                    // The arrow's isSelected records whether the row is expanded, so each tap
                    // flips between the collapsed and the full text.
                    binding.keyFrameNameTv.setOnClickListener {
                        if(binding.openName.isSelected){
                            binding.keyFrameNameTv.text=  target.description.substring(0,(firstLineCount*2-1).coerceAtMost(target.description.length))
                            binding.openName.rotation=-90f
                            binding.openName.isSelected=false
                        }else{
                            binding.keyFrameNameTv.text=  target.description.substring(0,target.description.length)
                            binding.openName.rotation=90f
                            binding.openName.isSelected=true
                        }
                    }
                }else{
                    // Both are reset because a recycled view may still carry the arrow and
                    // listener from a longer description.
                    binding.openName.visibility=View.GONE
                    binding.keyFrameNameTv.setOnClickListener(null)
                }
            }
        }

        Glide.with(context).load(target.imageUrl).apply(RequestOptions.bitmapTransform(RoundedCorners(getDp(4)))).into(binding.keyFrameImageIv)
        binding.root.setOnClickListener {
            action?.invoke(target)
        }
    }

    /**
     * Repaints only when the highlighted row changes, so repeated calls with offsets inside the
     * same frame leave the list untouched.
     */
    override fun update(offset: Int) {
        currentOffset = offset
        val tempPosition = findRangePosition()
        if (tempPosition != lastPosition) {
            notifyItemChanged(lastPosition)
            lastPosition = tempPosition
            notifyItemChanged(lastPosition)
            // Scrolling happens only after bindRecycler has supplied the RecyclerView.
            recycler?.layoutManager?.scrollToPosition(lastPosition)
        }
    }

    class KeyFrameViewHolder(val binding: BjyPbPlayerItemKeyFrameBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            // Unselected rows get a translucent fill and the selected row a solid one, both with
            // 4dp corners.
            binding.root.background = StateListDrawableBuilder()
                .normal(DrawableBuilder().solidColor(Color.parseColor("#1AC7D0E6")).cornerRadius(getDp(4)).build())
                .selected(DrawableBuilder().solidColor(Color.parseColor("#FF1E5EFF")).cornerRadius(getDp(4)).build())
                .build()
        }
    }

    fun bindRecycler(recyclerView: RecyclerView) {
        this.recycler = recyclerView
    }
}
