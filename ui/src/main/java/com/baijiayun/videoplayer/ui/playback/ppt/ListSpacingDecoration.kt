/*
 * Item decoration that leaves the first row flush and adds a fixed top offset to every later row.
 */
package com.baijiayun.videoplayer.ui.playback.ppt

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Puts [spacing] pixels between the rows of a vertical list.
 */
class ListSpacingDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Row 0 gets no offset, and so does NO_POSITION (-1), which fails the check too. With
        // spacing 8 and three rows the gaps total 16 px.
        if (parent.getChildAdapterPosition(view) > 0) {
            outRect.top = spacing
        }
    }
}
