package com.baijiayun.videoplayer.ui.activity

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.baijiayun.BJYPlayerSDK
import com.baijiayun.playback.dataloader.PlayerDataLoader
import com.baijiayun.videoplayer.bean.VideoItem
import com.baijiayun.videoplayer.ui.R
import com.baijiayun.videoplayer.ui.videoplayer.adapter.VideoViewHolder
import com.baijiayun.videoplayer.ui.widget.BJYVideoView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class VideoListActivityTest {

    private fun start(count: Int, position: Int = 0): VideoListActivity {
        val json = (0 until count).joinToString(",", "[", "]") {
            """{"videoId":${100 + it},"title":"Video $it","token":"t$it"}"""
        }
        (0 until count).forEach {
            PlayerDataLoader.getInstance(null).putVideo(VideoItem().apply { videoId = 100L + it; title = "Video $it"; duration = 30 })
        }
        val intent = Intent(RuntimeEnvironment.getApplication(), VideoListActivity::class.java)
            .putExtra("pb_room_video_model_list", json)
            .putExtra("pb_room_video_position", position)
        val activity = Robolectric.buildActivity(VideoListActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    @Test
    fun playsTheSnappedVideoInsideItsPage() {
        val activity = start(3)
        val recyclerView = activity.findViewById<RecyclerView>(R.id.recycler_view)
        val holder = recyclerView.findViewHolderForAdapterPosition(0) as VideoViewHolder
        assertEquals("Video 0", holder.titleTv.text.toString())
        assertEquals(1, holder.videoContainer.childCount)
        assert(holder.videoContainer.getChildAt(0) is BJYVideoView)
        assertEquals(View.GONE, holder.prefaceIv.visibility)
        assert(BJYPlayerSDK.isVideoList)
    }
}
