/*
 * main hands its two paths to the test through system properties. It runs the test with JUnitCore
 * so the Robolectric runner sets up the Android environment, and exits 0 only on success. The test
 * gives the JSON both to the data loader and to the activity's intent. It lets the main looper run
 * three seconds, then prints the list rows and player state and draws the window into a PNG.
 */
package com.baijiayun.videoplayer.ui

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import com.baijiayun.bjyutils.kt.getFormatterTime
import com.baijiayun.playback.dataloader.PlayerDataLoader
import com.baijiayun.playback.util.PBJsonUtils
import com.baijiayun.videoplayer.bean.VideoItem
import com.baijiayun.videoplayer.ui.activity.VideoListActivity
import com.baijiayun.videoplayer.ui.videoplayer.adapter.VideoViewHolder
import com.baijiayun.videoplayer.ui.widget.BJYVideoView
import com.google.gson.reflect.TypeToken
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.io.FileOutputStream
import java.time.Duration
import kotlin.system.exitProcess

/**
 * Starts the video list screen under Robolectric: `VideoListMain <videos.json> <screenshot.png>`.
 * The file is a JSON list of videos (videoId, title, prefaceUrl, token, duration in seconds): the
 * screen lists them and the in-memory back end serves them. It prints what the screen shows after
 * three seconds of playback and writes a screenshot.
 */
fun main(args: Array<String>) {
    // args[0] and args[1] are required; with fewer, this throws before any test runs.
    System.setProperty("videos", args[0])
    System.setProperty("screenshot", args[1])
    val result = JUnitCore.runClasses(VideoListScreen::class.java)
    result.failures.forEach { println(it.trace) }
    exitProcess(if (result.wasSuccessful()) 0 else 1)
}

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
class VideoListScreen {
    @Test
    fun show() {
        val json = File(System.getProperty("videos")).readText()
        PBJsonUtils.gson.fromJson<List<VideoItem>>(json, object : TypeToken<List<VideoItem>>() {}.type)
            .forEach { PlayerDataLoader.getInstance(null).putVideo(it) }
        val intent = Intent(RuntimeEnvironment.getApplication(), VideoListActivity::class.java)
            .putExtra("pb_room_video_model_list", json)
        val activity = Robolectric.buildActivity(VideoListActivity::class.java, intent).setup().get()
        // Advances the paused main looper by three seconds so that scheduled work, such as
        // starting playback, runs before the checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))

        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        for (position in 0 until list.adapter!!.itemCount) {
            // A holder is null for rows not laid out. A row counts as playing when its container's
            // first child is a BJYVideoView.
            val holder = list.findViewHolderForAdapterPosition(position) as VideoViewHolder?
            val playing = holder != null && holder.videoContainer.getChildAt(0) is BJYVideoView
            println("${if (playing) "> " else "  "}$position ${holder?.titleTv?.text ?: "(not laid out)"}")
        }
        val player = activity.bjyVideoPlayer
        println("player: ${player.playerStatus} ${getFormatterTime(player.currentPosition)}/${getFormatterTime(player.duration)}")

        val root = activity.window.decorView
        // Width and height come from the laid-out decor view of the configured screen;
        // createBitmap throws if either is zero.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        FileOutputStream(System.getProperty("screenshot")).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot: ${System.getProperty("screenshot")}")
    }
}
