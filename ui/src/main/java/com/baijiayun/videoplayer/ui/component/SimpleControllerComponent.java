/*
 * Drives a minimal playback overlay from player events and touch gestures. Status and progress
 * events update the pause icon, seek bar and time labels, while taps request play or pause and
 * horizontal drags or user seek-bar moves request seeks through a pooled Bundle under "int_data".
 * A one-second RxJava timer increments noTouchTime, which touches and seeks reset, and hides the
 * bar and labels after AUTO_HIDE_TIME ticks. The player configuration arrives through a custom
 * event and must be stored before the prepared or completion paths read it.
 */
package com.baijiayun.videoplayer.ui.component;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.baijiayun.bjyutils.kt.UtilsKt;
import com.baijiayun.bjyutils.reactivex.RxUtils;
import com.baijiayun.videoplayer.event.BundlePool;
import com.baijiayun.videoplayer.player.PlayerStatus;
import com.baijiayun.videoplayer.ui.R;
import com.baijiayun.videoplayer.ui.bean.VideoPlayerConfig;
import com.baijiayun.videoplayer.ui.listener.OnTouchGestureListener;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

/**
 * 简单的播放控制组件：单击切换播放/暂停，横向滑动调整进度，无触摸一段时间后自动隐藏进度控件。
 */
public class SimpleControllerComponent extends BaseComponent implements OnTouchGestureListener {

    /**
     * Number of one-second ticks without input before the bar and labels are hidden; with 5, a
     * reset to 0 keeps them visible until the fifth tick.
     */
    private static final int AUTO_HIDE_TIME = 5;

    /**
     * Its selected state mirrors the paused state set by setPlayState, and onSingleTapUp reads it
     * to choose between play and pause.
     */
    private ImageView pauseIv;
    private SeekBar seekBar;
    private TextView totalTv;
    private TextView valueTv;

    /**
     * Set only by the -80049 custom event and null until then; the prepared and completion
     * branches of onPlayerEvent read it.
     */
    private VideoPlayerConfig videoPlayerConfig;
    public SimpleControllerComponent(Context context) {
        super(context);
        // initView runs first because initListener attaches listeners to the views it looks up.
        initView();
        initListener();
    }

    private void initView() {
        pauseIv = findViewById(R.id.pause_iv);
        seekBar = findViewById(R.id.seek_bar);
        valueTv = findViewById(R.id.value_tv);
        totalTv = findViewById(R.id.total_tv);
    }

    /**
     * Seconds since the last input, shared by the timer and the handlers that reset it to 0; the
     * timer keeps counting past the limit and re-hides the views on each tick.
     */
    private int noTouchTime = 0;
    @SuppressLint("ClickableViewAccessibility")
    private void initListener() {
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags seek; setProgress calls from changeProgress report fromUser
                // false, which keeps programmatic updates from sending seeks back to the player.
                if (fromUser) {
                    Bundle bundle = BundlePool.obtain();
                    bundle.putInt("int_data", progress);
                    requestSeek(bundle);
                    changeProgress(progress);
                    noTouchTime = 0;
                    valueTv.setVisibility(View.VISIBLE);
                    totalTv.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        // 每秒计数一次，无触摸达到 AUTO_HIDE_TIME 秒后隐藏进度控件
        disposeOfAutoHide = Observable.interval(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    // observeOn puts each tick on the main thread, so the counter and views are
                    // touched on the same thread as the touch callbacks.
                    noTouchTime++;
                    if (noTouchTime >= AUTO_HIDE_TIME) {
                        valueTv.setVisibility(View.GONE);
                        totalTv.setVisibility(View.GONE);
                        seekBar.setVisibility(View.GONE);
                    }
                });
    }

    /**
     * Keeps the bar and the elapsed-time label in step; because this setProgress is not from the
     * user, it never triggers a seek.
     */
    private void changeProgress(int progress) {
        seekBar.setProgress(progress);
        valueTv.setText(UtilsKt.getFormatterTime(progress));
    }

    @Override
    public void onCustomEvent(int eventCode, Bundle bundle) {
        super.onCustomEvent(eventCode, bundle);
        // 播放器配置变化
        if (eventCode == -80049) {
            // Replaces any earlier config; its supportBreakPointPlay and supportLooping flags are
            // read later in onPlayerEvent.
            videoPlayerConfig = (VideoPlayerConfig) bundle.getSerializable("videoConfig");
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onPlayerEvent(int eventCode, Bundle bundle) {
        switch (eventCode) {
            // 播放状态变化
            case -99031:
                // A missing status ends the event without changing anything.
                PlayerStatus status = (PlayerStatus) bundle.getSerializable("serializable_data");
                if (status == null) {
                    break;
                }
                switch (status) {
                    case STATE_PAUSED:
                        setPlayState(true);
                        break;
                    case STATE_STARTED:
                        setPlayState(false);
                        break;
                    // A negative duration is clamped to 0 so the bar gets a valid max and the
                    // label shows zero time.
                    case STATE_INITIALIZED: {
                        int duration = getVideoPlayer().getDuration();
                        if (duration < 0)
                            duration = 0;
                        totalTv.setText("/" + UtilsKt.getFormatterTime(duration));
                        seekBar.setMax(duration);
                        break;
                    }
                    case STATE_PREPARED:
                        // Without video info the bar and labels are left as they are.
                        if (getVideoPlayer().getVideoInfo() == null) {
                            break;
                        }
                        int duration = getVideoPlayer().getDuration();
                        int progress = 0;
                        // With break-point play the bar starts at the player's remembered
                        // position, otherwise at 0.
                        if (videoPlayerConfig.supportBreakPointPlay) {
                            progress = getVideoPlayer().getVideoMemoryPoint();
                        }
                        totalTv.setText("/" + UtilsKt.getFormatterTime(duration));
                        seekBar.setMax(duration);
                        changeProgress(progress);
                        break;
                }
                break;
            // 播放进度
            case -99019:
                int currentPosition = bundle.getInt("int_data");
                changeProgress(currentPosition);
                // After completion, a position exactly at the duration, say 600 of 600, seeks back
                // to 0 and shows the bar; without looping the pause icon is also shown, so the
                // next tap starts play again.
                if (getVideoPlayer().getPlayerStatus() == PlayerStatus.STATE_PLAYBACK_COMPLETED) {
                    if (currentPosition == getVideoPlayer().getDuration()) {
                        requestSeek(BundlePool.obtain(0));
                        changeProgress(0);
                        noTouchTime = 0;
                        seekBar.setVisibility(View.VISIBLE);
                        if (!videoPlayerConfig.supportLooping) {
                            setPlayState(true);
                        }
                    }
                }
                break;

            // 缓冲进度
            case -99012:
                int percentage = bundle.getInt("int_data");
                // The buffer value is written to the secondary progress unchanged, against the
                // same max as playback progress.
                seekBar.setSecondaryProgress(percentage);
                break;
        }
    }

    // 组件的UI实现
    @Override
    protected View onCreateComponentView(Context context) {
        return View.inflate(context, R.layout.bjy_pb_layout_simple_controller_component, null);
    }

    // 组件key
    @Override
    protected void setKey() {
        // Identifies this component by a fixed string key.
        key = "simple_controller_component";
    }

    // 单击屏幕切换播放/暂停
    @Override
    public void onSingleTapUp(MotionEvent e) {
        // Selected means paused, so a tap resumes, otherwise it pauses; the icon itself changes
        // later through the status event, not here.
        if (pauseIv.isSelected()) {
            requestPlay(null);
        } else {
            requestPause(null);
        }
    }

    /**
     * The pause icon is visible and selected only while paused; playing hides it and clears the
     * selection.
     */
    private void setPlayState(boolean isPause) {
        if (isPause) {
            pauseIv.setVisibility(View.VISIBLE);
            pauseIv.setSelected(true);
        } else {
            pauseIv.setVisibility(View.GONE);
            pauseIv.setSelected(false);
        }
    }

    @Override
    public void onDoubleTap(MotionEvent e) {

    }

    @Override
    public void onDown(MotionEvent e) {
        // Each new gesture restarts the hide countdown, reveals the bar and fixes the base
        // progress that onScroll offsets.
        noTouchTime = 0;
        seekBar.setVisibility(View.VISIBLE);
        downProgress = seekBar.getProgress();
    }

    /**
     * 横向偏移不超过系统触摸阈值时忽略
     */
    private final int scaledTouchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    /**
     * The progress when the gesture went down, which every scroll of the gesture offsets.
     */
    private int downProgress;

    @Override
    public void onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        // The offset is measured from the gesture's down point, not from the previous scroll
        // event, and is added to the progress at that point.
        float deltaX = e2.getX() - e1.getX();
        // Drags within the slop, in either direction, neither seek nor move the bar.
        if (Math.abs(deltaX) > scaledTouchSlop) {
            // x 轴的偏移值转化为视频进度的偏移值，滑过整个宽度约为总时长的10%
            int target = (int) (downProgress + 0.1f * deltaX / seekBar.getWidth() * seekBar.getMax());
            // Example: width 1000, max 600, 100 at down, deltaX 200 gives 100 + 0.1 × 200 / 1000 ×
            // 600 = 112. Results outside 0..max are clamped.
            if (target > seekBar.getMax()) {
                target = seekBar.getMax();
            }
            if (target < 0) {
                target = 0;
            }
            // A pooled Bundle carries the target under int_data, the same key the seek-bar
            // listener uses.
            Bundle bundle = BundlePool.obtain();
            bundle.putInt("int_data", target);
            requestSeek(bundle);
            // 手动更新进度
            changeProgress(target);
            // Scrolling shows the labels but does not reset noTouchTime, so during a drag only
            // onDown restarts the countdown.
            valueTv.setVisibility(View.VISIBLE);
            totalTv.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onEndGesture() {

    }

    @Override
    public void duringComponentTouch(boolean inTouch) {

    }

    /**
     * Created in initListener and released in destroy.
     */
    private Disposable disposeOfAutoHide;

    @Override
    public void destroy() {
        super.destroy();
        // Disposing stops the interval, so no tick reaches the views after destruction.
        RxUtils.dispose(disposeOfAutoHide);
    }
}
