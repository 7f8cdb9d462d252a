/*
 * Moves a BJYVideoView into a floating window through PiPHelper and back again, checking each
 * stage on one activity. A TestScheduler stands in for the Rx computation scheduler, so the
 * controls' auto-hide timer moves only on advanceTimeBy, while playback and UI posts follow the
 * Robolectric main looper. The first show passes through the overlay-permission dialog and its
 * settings result; later shows skip it because the permission stays granted. tearDown resets
 * RxJavaPlugins so the swapped scheduler reaches no other test.
 */
package com.baijiayun.videoplayer.ui.utils

import android.content.DialogInterface.BUTTON_POSITIVE
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Looper
import android.provider.Settings
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.SeekBar
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.baijiayun.BJYPlayerSDK
import com.baijiayun.videoplayer.BJYVideoPlayerImpl
import com.baijiayun.videoplayer.bean.VideoItem
import com.baijiayun.videoplayer.ui.R
import com.baijiayun.videoplayer.ui.widget.BJYVideoView
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import org.junit.After
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSettings
import java.time.Duration
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class PiPHelperTest {
    @After
    fun tearDown() = RxJavaPlugins.reset()

    @Test
    fun floatsTheVideoWithControlsAndPutsItBack() {
        val ticks = TestScheduler()
        RxJavaPlugins.setComputationSchedulerHandler { ticks }
        BJYPlayerSDK.isVideoList = false
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val player = BJYVideoPlayerImpl(activity, false, false)
        val video = BJYVideoView(activity).apply { initPlayer(player) }
        val params = FrameLayout.LayoutParams(300, 200)
        // The video sits at index 1 between two siblings, so later checks prove it returns to its
        // old slot and not to the end.
        val parent = FrameLayout(activity).apply { addView(View(activity)); addView(video, params); addView(View(activity)) }
        activity.setContentView(parent)
        player.setupOnlineVideoWithVideoItem(VideoItem().apply { videoId = 7; duration = 100 })
        val pip = PiPHelper(activity, player)
        val looper = shadowOf(Looper.getMainLooper())

        // no overlay permission: the dialog leads to the system setting, the result is checked again
        shadowOf(activity.packageManager).addResolveInfoForIntent(
            Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:${activity.packageName}")),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "s"; name = "S" } })
        pip.show(video)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(BUTTON_POSITIVE).performClick()
        looper.idle()
        // The positive button starts the settings screen for a result; its request code is
        // replayed twice below.
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, request.intent.action)
        // While canDrawOverlays is still false, the result leaves the video where it was.
        pip.onActivityResult(request.requestCode, 0, null)
        assertSame(video, parent.getChildAt(1))
        ShadowSettings.setCanDrawOverlays(true)
        pip.onActivityResult(request.requestCode, 0, null)
        looper.idle()

        // Floating takes the video out of its parent, keeps it shown and turns on background
        // audio.
        assertTrue(parent.getChildAt(1) !== video && video.isShown && player.supportBackgroundAudio)
        val window = video.rootView
        val playIv = window.findViewById<View>(R.id.play_iv)
        val seekBar = window.findViewById<SeekBar>(R.id.player_seek_bar)
        // Three seconds of looper time play three seconds of the 100-second video, and the seek
        // bar counts in seconds.
        looper.idleFor(Duration.ofSeconds(3))
        assertEquals(3, seekBar.progress)
        // SeekBar's default key step is max/20 rounded, so with max 100 one DPAD-right adds 5:
        // progress 3 becomes 8, which seeks the player.
        seekBar.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT))
        assertEquals(8, player.currentPosition)
        playIv.performClick()
        assertTrue(!player.isPlaying && playIv.isSelected)
        playIv.performClick()
        assertTrue(player.isPlaying)

        // controls hide after 6 s untouched, a touch on the video brings them back
        ticks.advanceTimeBy(6, TimeUnit.SECONDS)
        looper.idle()
        assertEquals(View.GONE, playIv.visibility)
        window.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 40f, 60f, 0))
        assertEquals(View.VISIBLE, playIv.visibility)

        // the room outline component inside the video has a close_iv too: take the window's own
        val pipRoot = window.findViewById<View>(R.id.video_container).parent as android.view.ViewGroup
        (0 until pipRoot.childCount).map(pipRoot::getChildAt).first { it.id == R.id.close_iv }.performClick()
        // Closing puts the video back at index 1 with the very same LayoutParams object and turns
        // background audio off.
        assertSame(video, parent.getChildAt(1))
        assertTrue(video.layoutParams === params && parent.childCount == 3 && !player.supportBackgroundAudio)

        // with the permission it floats at once; back puts it back too
        pip.show(video)
        // With the permission granted, no dialog appears and the video leaves its parent at once.
        assertNotSame(parent, video.parent)
        video.rootView.findViewById<View>(R.id.back_iv).performClick()
        assertSame(video, parent.getChildAt(1))
    }
}
