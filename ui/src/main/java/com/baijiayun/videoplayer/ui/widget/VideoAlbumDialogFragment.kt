/*
 * Shows a list of album entries in a vertical RecyclerView inside a dialog anchored at the
 * bottom-end corner of the screen, and marks one entry as current. The host passes the list and a
 * playback flag when constructing the dialog, registers a click listener, and calls updateList to
 * move the highlight. The dialog and its inner adapter share currentIndex, which starts at -1, so
 * no row is highlighted at first. Tapping a row that is neither current nor expired moves the
 * highlight and reports the row's position to the listener. Expired rows are drawn dimmed, and
 * tapping one only shows a toast.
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
import com.bumptech.glide.Glide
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
     * Built on first access, so contextReference is read then rather than when the fragment is
     * constructed.
     */
    private val adapter by lazy {
        AlbumAdapter(contextReference)
    }

    /**
     * Position of the highlighted row; -1 matches no adapter position.
     */
    private var currentIndex = -1

    override fun setWindowParams(windowParams: WindowManager.LayoutParams) {
        super.setWindowParams(windowParams)
        windowParams.let {
            it.dimAmount = 0.5f
            it.flags = it.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
            if (hasWindowAnim()) {
                it.windowAnimations = com.baijiayun.livebase.R.style.LiveBaseDialogAnim
            }
            // Uses the longer screen side in both orientations. For example, on a 1080x2340 screen
            // the dialog is 1170 px tall in portrait and 936 px wide in landscape.
            val max = Math.max(DisplayUtils.getScreenHeightPixels(contextReference), DisplayUtils.getScreenWidthPixels(contextReference))
            when (resources.configuration.orientation) {
                Configuration.ORIENTATION_PORTRAIT -> {
                    //竖屏展示
                    it.width = WindowManager.LayoutParams.MATCH_PARENT
                    it.height = (max / 2)
                }
                else -> {
                    //横屏按屏幕长边的0.4展示
                    it.width = (max * 0.4f).toInt()
                    it.height = WindowManager.LayoutParams.MATCH_PARENT
                }
            }
            // With the sizes above, this pins the dialog to the bottom edge in portrait and to the
            // right-hand side in landscape.
            it.gravity = Gravity.BOTTOM or Gravity.END
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.bjy_layout_video_album_dialog
    }

    override fun init(savedInstanceState: Bundle?, arguments: Bundle?) {
        // The title depends on the constructor's isVideoPlay flag: the menu string when it is
        // true, the video-list string otherwise.
        title(
            if (isVideoPlay) {
                getString(R.string.bjy_pb_menu)
            } else {
                getString(R.string.bjy_pb_video_list)
            }
        )
        setTitleTextColor(ContextCompat.getColor(contextReference, R.color.base_theme_window_main_text_color_dark))
        showCross()
        contentBackgroundColor(ContextCompat.getColor(contextReference, R.color.pb_window_color))
        contentView.findViewById<RecyclerView>(R.id.album_recycler)
            .let {
                it.layoutManager = LinearLayoutManager(contextReference, RecyclerView.VERTICAL, false)
                it.adapter = adapter
            }
    }

    private var onAlbumItemClickListener: OnAlbumItemClickListener? = null

    fun setOnAlbumItemClickListener(onAlbumItemClickListener: OnAlbumItemClickListener) {
        this.onAlbumItemClickListener = onAlbumItemClickListener
    }

    /**
     * Replaces the highlighted position and rebinds every row; an index outside the list leaves
     * every row unhighlighted.
     */
    fun updateList(currentIndex: Int) {
        this.currentIndex = currentIndex
        adapter.notifyDataSetChanged()
    }

    inner class AlbumAdapter(private val context: Context) : RecyclerView.Adapter<AlbumAdapter.AlbumHolder>() {
        inner class AlbumHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val albumIv: ImageView = itemView.findViewById(R.id.album_item_iv)
            val albumTv: TextView = itemView.findViewById(R.id.album_item_tv)
            val albumIconIv: ImageView = itemView.findViewById(R.id.album_selected_icon_iv)

            init {
                // Gives the cover image a background with 4 dp rounded corners.
                albumIv.background = DrawableBuilder().cornerRadius(4.dp).build()
            }
        }

        override fun onBindViewHolder(holder: AlbumHolder, position: Int) {
            val albumInfoModel = list[position]
            holder.apply {
                albumTv.text = albumInfoModel.name
                // Glide's into() returns a target, so the elvis branch runs only when prefaceUrl
                // is null. Clearing then stops a recycled holder from showing the previous row's
                // cover.
                albumInfoModel.prefaceUrl?.run {
                    Glide
                        .with(context)
                        .load(this)
                        .into(albumIv)
                } ?: Glide.with(context).clear(albumIv)
                val colorMatrix = ColorMatrix()
                if (albumInfoModel.isExpired==1) {
                    // Scales red, green and blue by 0.4 and keeps alpha, so an expired entry's
                    // cover is darkened. For example, a channel value of 200 becomes 80.
                    colorMatrix.set(
                        floatArrayOf(
                            0.4f,0f,0f,0f,0f,
                            0f,0.4f,0f,0f,0f,
                            0f,0f,0.4f,0f,0f,
                            0f,0f,0f,1f,0f
                        )
                    )
                } else {
                    // Resets to the identity matrix so a recycled holder that last showed an
                    // expired row does not stay dimmed.
                    colorMatrix.reset()
                }
                val colorFilter = ColorMatrixColorFilter(colorMatrix)
                albumIv.colorFilter = colorFilter
                // The current row gets blue text and the selected icon; every other row resets to
                // white text with the icon gone, which also covers recycled holders.
                if (position == currentIndex) {
                    albumTv.setTextColor(ContextCompat.getColor(context, R.color.live_blue))
                    albumIconIv.visibility = View.VISIBLE
                } else {
                    albumTv.setTextColor(ContextCompat.getColor(context, R.color.white))
                    albumIconIv.visibility = View.GONE
                }
                // The lambda captures the position at bind time, so comparisons with currentIndex
                // rely on rows being rebound whenever the highlight moves.
                itemView.setOnClickListener {
                    if (position == currentIndex) {
                        return@setOnClickListener
                    }
                    if(albumInfoModel.isExpired==1){
                        Toast.makeText(it.context, it.context.getString(R.string.bjy_pb_is_expired), Toast.LENGTH_SHORT).show()
                        return@setOnClickListener
                    }
                    val oldIndex = currentIndex
                    // Both the previously highlighted row and the new one are rebound, so the
                    // highlight moves without refreshing the whole list.
                    currentIndex = absoluteAdapterPosition
                    notifyItemChanged(oldIndex)
                    notifyItemChanged(currentIndex)
                    onAlbumItemClickListener?.onAlbumItemClick(currentIndex)
                }
            }
        }

        override fun getItemCount(): Int {
            return list.size
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AlbumHolder {
            // The parent is passed only to resolve layout params; the view is not attached,
            // because RecyclerView adds it itself.
            val itemView = LayoutInflater.from(context).inflate(R.layout.bjy_item_video_album_recycler, parent, false)
            return AlbumHolder(itemView)
        }


    }

    /**
     * Receives the adapter position of a row that was just selected, never of an expired or
     * already-current row.
     */
    interface OnAlbumItemClickListener {
        fun onAlbumItemClick(position: Int)
    }
}
