/*
 * Both lateinit properties are assigned in onCreate, so a subclass must call super.onCreate before
 * reading either one; reading them earlier throws UninitializedPropertyAccessException.
 */
package com.baijiayun.videoplayer.ui.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.baijiayun.videoplayer.BJYVideoPlayerImpl
import com.baijiayun.videoplayer.IBJYVideoPlayer
import com.baijiayun.videoplayer.ui.bean.VideoPlayerConfig

/**
 * A player screen: the player config from the intent's "videoConfig" (defaults without one) and
 * the player made from it; the BJYVideoView bound to it releases it in its onDestroy.
 */
open class BaseActivity : AppCompatActivity() {
    lateinit var videoPlayerConfig: VideoPlayerConfig
    lateinit var bjyVideoPlayer: IBJYVideoPlayer

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra and an extra of another type both cast to null, and both fall back to
        // the default config.
        videoPlayerConfig = intent.getSerializableExtra("videoConfig") as? VideoPlayerConfig ?: VideoPlayerConfig()
        // The two flags are copied in at construction, so later edits to videoPlayerConfig don't
        // reach this player.
        bjyVideoPlayer = BJYVideoPlayerImpl(this, videoPlayerConfig.supportBreakPointPlay, videoPlayerConfig.supportLooping)
    }
}
