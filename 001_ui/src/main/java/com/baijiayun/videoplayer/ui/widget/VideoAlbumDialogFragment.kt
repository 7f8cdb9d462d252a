/*
 * Shows a list of albums in a dialog docked to the bottom and end edge. In portrait it is half the
 * long screen side tall; in landscape it is 40% of that side wide. The host passes the album list
 * and a flag that picks the title, then calls updateList with the playing index. The inner adapter
 * binds each row from that list, dims expired covers and highlights the row at currentIndex.
 * Tapping a row that is neither current nor expired moves the highlight and reports the new
 * position to the registered listener.
 */
package com.baijiayun.videoplayer.ui.widget

import android.content.Context
import android.content.res.Configuration
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.baijiayun.bjyutils.drawable.DrawableBuilder
import com.baijiayun.bjyutils.kt.dp
import com.baijiayun.bjyutils.screen.DisplayUtils
import com.baijiayun.glide.Glide
import com.baijiayun.livebase.base.BaseDialogFragment
import com.baijiayun.videoplayer.bean.AlbumInfoModel
import com.baijiayun.videoplayer.ui.R

class VideoAlbumDialogFragment(private val list: List<AlbumInfoModel>, private val isVideoPlay: Boolean) : BaseDialogFragment() {
    /**
     * For the fragment manager, which makes the dialog again after a rotation or a restore: it
     * lists nothing until the host shows a new one.
     */
    constructor() : this(emptyList(), false)

    /**
     * Built lazily, so the context is read when init or updateList first uses the adapter, not
     * when the fragment is constructed.
     */
    private val adapter: AlbumAdapter by lazy {
        AlbumAdapter(contextReference)
    }

    /**
     * Optional; when unset, taps still move the highlight but report nothing.
     */
    private var onAlbumItemClickListener: OnAlbumItemClickListener? = null

    fun setOnAlbumItemClickListener(onAlbumItemClickListener: OnAlbumItemClickListener) {
        this.onAlbumItemClickListener = onAlbumItemClickListener
    }

    override fun getLayoutId(): Int {
        return R.layout.bjy_layout_video_album_dialog
    }

    override fun init(savedInstanceState: Bundle?, arguments: Bundle?) {
        // The flag only picks the title string; the list is shown the same way either way.
        title(if (isVideoPlay) getString(R.string.bjy_pb_menu) else getString(R.string.bjy_pb_video_list))
        setTitleTextColor(ContextCompat.getColor(contextReference, R.color.base_theme_window_main_text_color_dark))
        showCross()
        contentBackgroundColor(ContextCompat.getColor(contextReference, R.color.pb_window_color))
        val albumRecycler = contentView.findViewById<RecyclerView>(R.id.album_recycler)
        albumRecycler.layoutManager = LinearLayoutManager(contextReference, RecyclerView.VERTICAL, false)
        albumRecycler.adapter = adapter
    }

    /**
     * Index of the highlighted row; -1 matches no position, so no row is highlighted until
     * updateList or a tap sets it.
     */
    private var currentIndex = -1
    /**
     * Rebinds every row rather than just the old and new ones, since the previous index is
     * overwritten here first.
     */
    fun updateList(currentIndex: Int) {
        this.currentIndex = currentIndex
        adapter.notifyDataSetChanged()
    }

    //设置弹框的位置在底部
    override fun setWindowParams(windowParams: WindowManager.LayoutParams) {
        super.setWindowParams(windowParams)
        windowParams.dimAmount = 0.5f
        windowParams.flags = windowParams.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
        if (hasWindowAnim()) {
            windowParams.windowAnimations = com.baijiayun.livebase.R.style.LiveBaseDialogAnim
        }
        // Takes the longer screen side, so the size does not depend on which side the display
        // reports as width. Example: on 1080x2340, portrait gives full width and height 1170, and
        // landscape gives width 936 and full height.
        val max = Math.max(DisplayUtils.getScreenHeightPixels(contextReference), DisplayUtils.getScreenWidthPixels(contextReference))
        if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            windowParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            windowParams.height = (max / 2)
        } else {
            windowParams.width = (max * 0.4f).toInt()
            windowParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        }
        // Docks the window to the bottom and the end edge, so the landscape panel sits on the
        // right in left-to-right layouts.
        windowParams.gravity = Gravity.END or Gravity.BOTTOM
    }

    /**
     * Reads list and currentIndex from the enclosing fragment, so its row count and highlight
     * follow them.
     */
    inner class AlbumAdapter(private val context: Context) : RecyclerView.Adapter<AlbumAdapter.AlbumHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AlbumHolder {
            val itemView = LayoutInflater.from(context).inflate(R.layout.bjy_item_video_album_recycler, parent, false)
            return AlbumHolder(itemView)
        }

        override fun onBindViewHolder(holder: AlbumHolder, position: Int) {
            val bean = list[position]
            holder.albumTv.text = bean.name
            val prefaceUrl = bean.prefaceUrl
            // A null cover URL clears the cover a recycled holder still shows.
            if (null != prefaceUrl) {
                Glide.with(context).load(prefaceUrl).into(holder.albumIv)
            } else {
                Glide.with(context).clear(holder.albumIv)
            }

            val matrix = ColorMatrix()
            //判断是否过期来设置
            if (bean.isExpired == 1) {
                // Scales red, green and blue to 0.4 and keeps alpha, so an expired cover shows
                // darker; a red value of 200 becomes 80.
                matrix.set(floatArrayOf(
                    0.4f, 0f, 0f, 0f, 0f,
                    0f, 0.4f, 0f, 0f, 0f,
                    0f, 0f, 0.4f, 0f, 0f,
                    0f, 0f, 0f, 1f, 0f
                ))
            } else {
                // Non-expired rows get the identity matrix, which clears any dimming a recycled
                // holder still carries.
                matrix.reset()
            }
            holder.albumIv.colorFilter = ColorMatrixColorFilter(matrix)
            // Color and icon are set in both branches, so a reused holder never keeps the previous
            // row's highlight.
            if (position == currentIndex) {
                holder.albumTv.setTextColor(ContextCompat.getColor(context, R.color.live_blue))
                holder.albumIconIv.visibility = View.VISIBLE
            } else {
                holder.albumTv.setTextColor(ContextCompat.getColor(context, R.color.white))
                holder.albumIconIv.visibility = View.GONE
            }

            holder.itemView.setOnClickListener {
                //判断是否过期
                if (position == currentIndex) {
                    // Tapping the current row does nothing, not even a callback.
                    return@setOnClickListener
                }
                // An expired item shows a toast and leaves both the highlight and the listener
                // untouched.
                if (bean.isExpired == 1) {
                    Toast.makeText(it.context, it.context.getString(R.string.bjy_pb_is_expired), Toast.LENGTH_SHORT).show()
                    return@setOnClickListener
                }
                val oldIndex = currentIndex
                currentIndex = holder.absoluteAdapterPosition
                // Rebinds just the old and new rows so their colors and icons swap.
                notifyItemChanged(oldIndex)
                notifyItemChanged(currentIndex)
                // The listener gets the adapter position, which is also the index into list.
                onAlbumItemClickListener?.let { it.onAlbumItemClick(currentIndex) }
            }

        }

        override fun getItemCount(): Int {
            return list.size
        }

        inner class AlbumHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val albumIv: ImageView = itemView.findViewById(R.id.album_item_iv)

            val albumTv: TextView = itemView.findViewById(R.id.album_item_tv)
            val albumIconIv: ImageView = itemView.findViewById(R.id.album_selected_icon_iv)

            init {
                // The 4dp rounded background is built once per holder, not on each bind.
                val drawable = DrawableBuilder().cornerRadius(4.dp).build()
                albumIv.background = drawable
            }
        }

    }

    interface OnAlbumItemClickListener {
        fun onAlbumItemClick(position: Int)
    }

}
