@file:JvmName("UtilsKt")

/*
 * Stand-in for the vendor's Kotlin view and time helpers: only what the project calls.
 */
package com.baijiayun.bjyutils.kt

import android.content.res.Resources
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.view.Window
import java.util.Locale

/**
 * Lays the content under a transparent status bar.
 */
fun immersiveStatusBar(window: Window) {
    window.statusBarColor = Color.TRANSPARENT
    window.decorView.systemUiVisibility =
        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
}

fun removeViewFromParent(view: View?) {
    (view?.parent as? ViewGroup)?.removeView(view)
}

/**
 * Seconds as "mm:ss", or "HH:mm:ss" from an hour on.
 */
fun getFormatterTime(seconds: Int): String {
    val hours = seconds / 3600
    return if (hours > 0) String.format(Locale.US, "%02d:%02d:%02d", hours, seconds % 3600 / 60, seconds % 60)
    else String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60)
}

/**
 * Density-independent pixels as pixels of this screen.
 */
fun getDp(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

val Int.getDp: Int
    get() = getDp(this)

val Int.dp: Int
    @JvmName("dpToPx") get() = getDp(this)

/**
 * Opens the url in whatever app views it.
 */
fun startActivityByUrl(context: android.content.Context?, url: String) {
    val intent = android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(url))
    if (context !is android.app.Activity) {
        intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK)
    }
    context?.startActivity(intent)
}

val Float.dp: Float
    get() = this * Resources.getSystem().displayMetrics.density
