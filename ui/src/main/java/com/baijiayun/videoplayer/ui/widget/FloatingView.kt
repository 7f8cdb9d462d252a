/*
 * Hosts a given view in its own window added through WindowManager. show builds the window params
 * and adds this view at a pixel position. dismiss removes it at once. WindowManager rejects adding
 * a view twice or removing one that is not added, so calls pair: one show, then one dismiss.
 */
package com.baijiayun.videoplayer.ui.widget

import android.content.Context
import android.graphics.PixelFormat
import android.os.Build
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout

/**
 * A window over other apps (it needs the overlay permission) that holds the given view. isShown
 * is true while the window is up.
 */
class FloatingView(context: Context, contentView: View) : FrameLayout(context) {

    private val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager

    init {
        addView(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    /**
     * Opens the window with the given size in pixels, its top left corner at x, y.
     */
    fun show(width: Int, height: Int, x: Int, y: Int) {
        // Android O and later require TYPE_APPLICATION_OVERLAY for such windows, and TYPE_PHONE is
        // used below that. FLAG_NOT_FOCUSABLE lets key input go to the window behind, and
        // TRANSLUCENT allows alpha.
        val params = WindowManager.LayoutParams(
            width,
            height,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
            else @Suppress("DEPRECATION") WindowManager.LayoutParams.TYPE_PHONE,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
            PixelFormat.TRANSLUCENT
        )
        // With top and start gravity, x and y count from the top-left corner; for example x 0, y
        // 100 puts the window 100 px below the top edge.
        params.gravity = Gravity.TOP or Gravity.START
        params.x = x
        params.y = y
        windowManager.addView(this, params)
    }

    fun dismiss() {
        windowManager.removeViewImmediate(this)
    }
}
