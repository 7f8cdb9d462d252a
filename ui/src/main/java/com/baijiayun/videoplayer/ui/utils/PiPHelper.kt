/*
 * Moves a video view out of its place in the activity into a floating overlay window, and puts it
 * back later. show stores the view and calls min directly when the overlay permission is granted
 * or the API is below M; otherwise a dialog sends the user to the system settings, and
 * onActivityResult checks again before calling min. min swaps the view for a placeholder and saves
 * its parent, index and layout params as view tags; max, reached through dismiss, reads those tags
 * to restore it. The window's play, seek, close and back controls hide after AUTO_HIDE_TIME
 * seconds without a touch. The helper must be added as a lifecycle observer for isForeground and
 * cleanup, and the activity must forward its results to onActivityResult.
 */
package com.baijiayun.videoplayer.ui.utils

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.baijiayun.bjyutils.drawable.DrawableBuilder
import com.baijiayun.bjyutils.kt.dp
import com.baijiayun.bjyutils.screen.DisplayUtils
import com.baijiayun.videoplayer.IBJYVideoPlayer
import com.baijiayun.videoplayer.player.PlayerStatus
import com.baijiayun.videoplayer.render.AspectRatio
import com.baijiayun.videoplayer.ui.R
import com.baijiayun.videoplayer.ui.databinding.BjyPbLayoutPipBinding
import com.baijiayun.videoplayer.ui.widget.BJYVideoView
import com.baijiayun.videoplayer.ui.widget.FloatingView
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

@SuppressLint("ClickableViewAccessibility")
class PiPHelper(
    private val activity: AppCompatActivity,
    private val player: IBJYVideoPlayer
) : DefaultLifecycleObserver {

    companion object {
        const val TAG: String = "PiPHelper"
        /**
         * Passed to startActivityForResult and matched in onActivityResult.
         */
        const val OVERLAY_PERMISSION_REQ_CODE = 66
        const val AUTO_HIDE_TIME = 6L // 自动隐藏时间（秒），无触摸计数大于等于 AUTO_HIDE_TIME 时隐藏控件
    }

    private var disposeOfAutoHide: Disposable? = null // 自动隐藏定时器
    private var noTouchTime = 0 // 无触摸计数（秒）

    private var isClearScreen = false // 是否已清屏
    private val am: ActivityManager by lazy {
        activity.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
    }
    /**
     * Guards min and max so that each runs only on a real change between inline and floating.
     */
    private var isInPiP = false
    private var videoView: View? = null

    private var binding: BjyPbLayoutPipBinding
    private var floatingView: FloatingView
    private var dialog: AlertDialog? = null
    /**
     * The player's background-audio setting at construction time; max restores it, and the close
     * button checks it.
     */
    private var initialSupportBackgroundAudio = false
    /**
     * Set by onStart and onStop; the close button uses it to decide whether to pause.
     */
    private var isForeground = true

    /**
     * Put into the video's old slot in its parent while the video is floating.
     */
    private val placeholderView by lazy {
        View.inflate(activity, R.layout.bjy_base_pip_placeholder, null)
    }

    init {
        val rootView = View.inflate(activity, R.layout.bjy_pb_layout_pip, null)
        floatingView = FloatingView(activity.applicationContext, rootView).apply {
            setBackground(
                DrawableBuilder()
                .solidColor(ContextCompat.getColor(activity, R.color.pb_half_black))
                .cornerRadius(10.dp)
                .build())
            DisplayUtils.setRoundCorner(this, 10F.dp)
        }
        binding = BjyPbLayoutPipBinding.bind(rootView)
        binding.closeIv.setOnClickListener {
            // Closing while the activity is stopped pauses playback unless background audio was on
            // from the start, since min turned it on for the floating window.
            if (!isForeground && !initialSupportBackgroundAudio) {
                player.pause()
            }
            dismiss()
        }
        binding.backIv.setOnClickListener {
            // Brings the activity's task to the front and then moves the matching app task to the
            // front as well; dismiss then returns the video to its layout.
            am.moveTaskToFront(activity.taskId, ActivityManager.MOVE_TASK_WITH_HOME)
            for (appTask in am.appTasks) {
                if (appTask.taskInfo.id == activity.taskId) {
                    appTask.moveToFront()
                    break
                }
            }
            dismiss()
        }
        binding.playIv.setOnClickListener {
            // Selected means paused. The state is toggled first, then applied to the player; the
            // status listener below also sets it whenever the status is not STARTED.
            binding.playIv.isSelected = !binding.playIv.isSelected
            if (binding.playIv.isSelected) {
                player.pause()
            } else {
                player.play()
            }
        }
        binding.playerSeekBar.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Only drags by the user seek; progress set by the playing-time listener arrives
                // with fromUser false, so it does not seek again.
                if (fromUser) {
                    player.seek(progress)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}

            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })
        initialSupportBackgroundAudio = player.getSupportBackgroundAudio()
        player.addOnPlayingTimeChangeListener { currentTime, _ ->
            binding.playerSeekBar.progress = currentTime
        }
        player.addOnPlayerStatusChangeListener {
            binding.playIv.isSelected = it != PlayerStatus.STATE_STARTED
        }
        // Ticks every second from construction until onDestroy disposes it; the filter drops ticks
        // outside PiP. Example: six untouched ticks make noTouchTime 6, which is at least 6, so
        // the controls hide.
        disposeOfAutoHide  = Observable
                .interval(
                    1,
                    TimeUnit.SECONDS,
                )
                .filter {
                    return@filter isInPiP
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    noTouchTime++
                    if (!isClearScreen && noTouchTime >= AUTO_HIDE_TIME) {
                        clearScreen(true)
                    }
                }
        // Any touch shows the controls again and restarts the count; returning false leaves the
        // event to other handlers.
        binding.root.setOnTouchListener { v, event ->
            clearScreen(false)
            noTouchTime = 0
            return@setOnTouchListener false
        }
    }

    private fun openOverlayDialog() {
        // Built only once and reused on later permission requests.
        if (dialog == null) {
            dialog = AlertDialog.Builder(activity)
                .setTitle(activity.getString(R.string.bjy_player_floating_window_tip))
                .setNegativeButton(activity.getString(R.string.bjy_player_open_later)) { d1, _ ->
                    d1.dismiss()
                }
                .setPositiveButton(activity.getString(R.string.bjy_player_open_now)) { d1, _ ->
                    // 打开系统权限
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        if (!Settings.canDrawOverlays(activity)) {
                            val intent = Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION).apply {
                                data = Uri.parse("package:${activity.packageName}")
                            }
                            // Settings are opened only if an activity can handle the intent;
                            // otherwise the dialog just closes.
                            if (intent.resolveActivity(activity.packageManager) != null) {
                                activity.startActivityForResult(
                                    intent,
                                    OVERLAY_PERMISSION_REQ_CODE
                                )
                            }
                        }
                    }
                    d1.dismiss()
                }
                .create()
        }
        dialog?.show()
    }

    /**
     * 清屏：隐藏或显示悬浮窗上的控件
     * @param clearScreen Boolean
     */
    private fun clearScreen(clearScreen: Boolean) {
        isClearScreen = clearScreen
        val visibility = if (clearScreen) View.GONE else View.VISIBLE
        binding.playIv.visibility = visibility
        binding.closeIv.visibility = visibility
        binding.backIv.visibility = visibility
        binding.playerSeekBar.visibility = visibility
    }

    /**
     * With the permission already granted, or below API M, the view goes straight into the
     * floating window.
     */
    private fun requestDrawOverLays() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!Settings.canDrawOverlays(activity)) {
                openOverlayDialog()
            } else {
                min(videoView)
            }
        } else {
            min(videoView)
        }
    }

    private fun showFloatingView() {
        if (!floatingView.isShown) {
            // Arguments are 224 by 126 dp (a 16:9 pair), the shorter screen side minus 212 dp, and
            // 0; e.g. a 1080 by 2340 px screen at 3 px per dp gives 1080 − 636 = 444.
            floatingView.show(
                224.dp,
                126.dp,
                Math.min(
                    DisplayUtils.getScreenWidthPixels(activity),
                    DisplayUtils.getScreenHeightPixels(activity)
                ) - 212.dp,
                0
            )
        }
    }

    /**
     * Starts background audio, syncs the seek bar to the player's duration and position, then
     * moves the view into the floating container. A view with no parent gets no tags, so max
     * cannot put it back.
     */
    private fun min(view: View?) {
        if (!isInPiP && view != null) {
            isInPiP = true
            player.supportBackgroundAudio(true)
            binding.playerSeekBar.max = player.duration
            binding.playerSeekBar.progress = player.currentPosition
            (view.parent as? ViewGroup)?.let {
                val indexOfParent = it.indexOfChild(view)
                if (indexOfParent != -1) {
                    view.setTag(R.id.pip_index_of_parent, indexOfParent)
                    view.setTag(R.id.pip_parent, it)
                    view.setTag(R.id.pip_child_params, view.layoutParams)
                    val ivParams = placeholderView.findViewById<View>(R.id.iv).layoutParams as ConstraintLayout.LayoutParams
                    // The placeholder image takes half of the parent's longer side: full width and
                    // half height in a landscape parent, the reverse in a portrait one.
                    if (it.width > it.height) {
                        ivParams.matchConstraintPercentWidth = 1F
                        ivParams.matchConstraintPercentHeight = 0.5F
                    } else {
                        ivParams.matchConstraintPercentWidth = 0.5F
                        ivParams.matchConstraintPercentHeight = 1F
                    }
                    // The placeholder goes in at the same index before the view is removed, so the
                    // sibling order is kept.
                    it.addView(placeholderView, indexOfParent, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                    it.removeView(view)
                }
            }
            binding.videoContainer.removeAllViews()
            binding.videoContainer.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            // Hides the video view's own controls and fills the small window; max sets them back.
            if (view is BJYVideoView) {
                view.setComponentVisibility(View.GONE)
                view.setAspectRatio(AspectRatio.AspectRatio_FILL_PARENT)
            }
            showFloatingView()
        }
    }

    private fun max(view: View?) {
        if (isInPiP && view != null) {
            isInPiP = false
            // The view must leave the floating container before it can be added to its old parent.
            removeViewFromParent(view)
            val parentIndex = view.getTag(R.id.pip_index_of_parent)
            val parent = view.getTag(R.id.pip_parent)
            val params: Any? = view.getTag(R.id.pip_child_params)
            if (parent != null) {
                // The view is restored only when all three tags have the expected types; otherwise
                // it stays detached. The tags are kept, and the next min overwrites them.
                if (parent is ViewGroup && parentIndex is Int && params is ViewGroup.LayoutParams) {
                    parent.removeView(placeholderView)
                    parent.addView(view, parentIndex, params)
                }
            }
            if (view is BJYVideoView) {
                view.setComponentVisibility(View.VISIBLE)
                view.setAspectRatio(AspectRatio.AspectRatio_FIT_PARENT)
            }
            player.supportBackgroundAudio(initialSupportBackgroundAudio)
        }
    }

    private fun removeViewFromParent(view: View) {
        view.parent?.let {
            (it as ViewGroup).removeView(view)
        }
    }

    /**
     * Used by the close and back buttons as well as by callers; it hides the window and restores
     * the view.
     */
    fun dismiss() {
        if (floatingView.isShown) {
            floatingView.dismiss()
        }
        max(videoView)
    }

    /**
     * While already in PiP, min ignores the call, so only the stored view reference changes.
     */
    fun show(view: View) {
        this.videoView = view
        requestDrawOverLays()
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        isForeground = true
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        isForeground = false
    }

    /**
     * Hides the window and stops the auto-hide timer but does not call max, so the view is not put
     * back into the layout.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        if (floatingView.isShown) {
            floatingView.dismiss()
        }
        dialog?.dismiss()
        disposeOfAutoHide?.dispose()
    }

    /**
     * Results with any other request code are ignored. If the permission is still denied, a toast
     * is shown and the view stays in place.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == OVERLAY_PERMISSION_REQ_CODE) {
            dialog?.dismiss()
            // 再次判断权限是否开启
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (!Settings.canDrawOverlays(activity)) {
                    Toast.makeText(
                        activity,
                        activity.getString(R.string.bjy_player_floating_window_permission_toast),
                        Toast.LENGTH_SHORT
                    )
                        .show()
                } else {
                    min(videoView)
                }
            } else {
                min(videoView)
            }
        }
    }
}
