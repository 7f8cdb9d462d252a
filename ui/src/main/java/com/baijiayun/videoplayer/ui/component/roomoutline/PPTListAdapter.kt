/*
 * Shows a room outline as a vertical list that mixes document-name header rows with page rows.
 * Each page row shows its text, its start offset, a rounded page thumbnail and a background that
 * marks the selected page. updateSelectedItem keeps at most one row flagged through isSelected and
 * lastIndex, and setNewData clears that tracking. Row clicks go to the listener with the bound
 * adapter position.
 */
package com.baijiayun.videoplayer.ui.component.roomoutline

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.baijiayun.bjyutils.kt.dp
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.baijiayun.playback.bean.roomOutline.RoomOutlineBean
import com.baijiayun.videoplayer.ui.R
import com.baijiayun.videoplayer.util.VideoPlayerUtils

/**
 * The list is held by reference, so the isSelected flags set here change the caller's beans.
 */
class PPTListAdapter(private var context:Context,
                     internal var roomOutlineBeanList: List<RoomOutlineBean> = arrayListOf()
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Position of the row currently flagged as selected, or -1 when no row is flagged.
     */
    private var lastIndex = -1
    private var itemClickListener : ((View, Int) -> Unit)? = null
    fun setNewData(roomOutlineBeanList: List<RoomOutlineBean>) {
        this.roomOutlineBeanList = roomOutlineBeanList
        // Resets the index because a position from the old list would point at an unrelated bean
        // in the new one.
        lastIndex = -1
        notifyDataSetChanged()
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder
        // Type 0 rows are document headers that show only the document name. Every other type is a
        // page row.
        if (viewType == 0) {
            val view: View = LayoutInflater.from(context)
                .inflate(R.layout.bjy_pb_player_item_ppt_room_outline, parent, false)
            holder = PPTTextViewHolder(view)
        } else {
            val view: View = LayoutInflater.from(context)
                .inflate(R.layout.bjy_pb_player_item_room_outline_text, parent, false)
            holder = PPTListViewHolder(view)
        }
        return holder
    }

    /**
     * Rows are fully re-styled on every bind because RecyclerView reuses holders across positions.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, @SuppressLint("RecyclerView") position: Int) {
        if (holder is PPTTextViewHolder) {
            holder.tvPPTName.text = roomOutlineBeanList[position].docName
        } else {
            holder as PPTListViewHolder
            holder.tvPageText.text = roomOutlineBeanList[position].text
            holder.tvPageTime.text =
                VideoPlayerUtils.formatDurationMs(roomOutlineBeanList[position].offsetTimeStampMs)
            // A null isSelected counts as not selected.
            if (roomOutlineBeanList[position].isSelected == true) {
                holder.container.setBackgroundResource(R.drawable.bg_ppt_catalogue_item_selected)
            } else {
                holder.container.setBackgroundResource(R.drawable.bg_ppt_catalogue_item_normal)
            }
            holder.tvPageText.setTextColor(context.getResources().getColor(R.color.live_white))
            holder.tvPageTime.setTextColor(context.getResources().getColor(R.color.live_white))
            // The bean's hash is used as a token so that a late image load can tell whether this
            // holder still shows the same bean.
            holder.ivPage.tag = roomOutlineBeanList[position].hashCode()
            // The placeholder stays visible until the bitmap arrives. The image view is hidden so
            // a recycled holder never shows the previous row's page.
            holder.placeHolder.visibility = View.VISIBLE
            holder.ivPage.visibility = View.GONE
            if (!TextUtils.isEmpty(roomOutlineBeanList[position].pageUrl)) {
                Glide.with(context)
                    .asBitmap()
                    .load(roomOutlineBeanList[position].pageUrl)
                    .thumbnail(0.1f)
                    .apply(RequestOptions.bitmapTransform(RoundedCorners(12.dp)))
                    .into(object : SimpleTarget<Bitmap>() {
                        override fun onResourceReady(
                            resource: Bitmap,
                            transition: Transition<in Bitmap>?
                        ) {
                            // Ignore the result if the holder has since been bound to another item
                            if (holder.ivPage.tag == roomOutlineBeanList[position].hashCode()) {
                                holder.placeHolder.visibility = View.GONE
                                holder.ivPage.visibility = View.VISIBLE
                                holder.ivPage.setImageBitmap(resource)
                            }
                        }
                    })
            } else {
                // With no page URL there is nothing to load, so both the placeholder and the image
                // stay hidden.
                holder.placeHolder.visibility = View.GONE
                holder.ivPage.visibility = View.GONE
            }
            holder.itemView.setOnClickListener { v: View -> itemClickListener?.invoke(v, position) }
        }
    }

    /**
     * Flags the new row and unflags the old one, then refreshes only those two rows. For example,
     * with lastIndex -1, selecting 3 refreshes row 3 only. Selecting 5 next flags 5, clears 3 and
     * refreshes both. Repeating the current index does nothing. selectedIndex must be a valid
     * position.
     */
    fun updateSelectedItem(selectedIndex: Int) {
        if (lastIndex != selectedIndex) {
            roomOutlineBeanList[selectedIndex].isSelected = true
            notifyItemChanged(selectedIndex)
            if (lastIndex != -1) {
                roomOutlineBeanList[lastIndex].isSelected = false
                notifyItemChanged(lastIndex)
            }
            lastIndex = selectedIndex
        }
    }

    fun setOnItemClickListener(itemClickListener : ((View, Int) -> Unit)?) {
        this.itemClickListener = itemClickListener
    }

    override fun getItemCount(): Int {
        return roomOutlineBeanList.size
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

    inner class PPTTextViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tvPPTName: TextView

        init {
            tvPPTName = itemView.findViewById(R.id.bjplayer_tv_ppt_name)
        }
    }

    /**
     * The bean decides the row type, which picks the layout in onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return roomOutlineBeanList[position].getType()
    }
}
