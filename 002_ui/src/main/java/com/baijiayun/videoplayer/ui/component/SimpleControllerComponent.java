/*
 * Drives a minimal playback overlay made of a play/pause icon, a seek bar and position and
 * duration labels. Player events set the bar's maximum, buffered and current progress and the icon
 * state, while seek-bar drags and horizontal scroll gestures become seek requests. A one-second
 * timer counts untouched seconds in noTouchTime and hides the bar and labels after five; drags,
 * down gestures and the end-of-playback rewind set the counter back to zero. The timer starts in
 * the constructor and stops in destroy, and the config from custom event -80049 is read without a
 * null check on prepared and completion events.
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

public class SimpleControllerComponent extends BaseComponent implements OnTouchGestureListener {
  private ImageView pauseIv;
  private SeekBar seekBar;
  private TextView valueTv, totalTv;
  private Disposable disposeOfAutoHide;//用于自动隐藏UI
  private static final int AUTO_HIDE_TIME = 5;//用于判断自动隐藏的时间（S）
  private int noTouchTime;//无触摸的时长（s）
  private final int scaledTouchSlop;//最小灵敏值
  private VideoPlayerConfig videoPlayerConfig;//配置信息

  public SimpleControllerComponent(Context context) {
    super(context);
    // Read once per instance; onScroll ignores horizontal movement that does not exceed this
    // distance, so a tap does not seek.
    scaledTouchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    initView();
    initListener();
  }

  private void initView() {
    pauseIv = findViewById(R.id.pause_iv);
    seekBar = findViewById(R.id.seek_bar);
    valueTv = findViewById(R.id.value_tv);
    totalTv = findViewById(R.id.total_tv);
  }

  @SuppressLint("ClickableViewAccessibility")
  private void initListener() {
    seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
      @Override
      public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // changeProgress sets the progress from code, which also calls this listener with fromUser
        // false; without the check every position update from the player would send a seek back.
        if (fromUser) {
          //手动拉动进度条
          Bundle bundle = BundlePool.obtain();
          bundle.putInt("int_data", progress);
          requestSeek(bundle);
          changeProgress(progress);
          //动作重置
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
    //自动隐藏的RXAndroid处理
    disposeOfAutoHide = Observable.interval(1, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(aLong -> {
              noTouchTime++;
              // The counter keeps growing while nothing is touched, so once it reaches five the
              // views are hidden again on each tick until something resets it.
              if (noTouchTime >= AUTO_HIDE_TIME) {
                valueTv.setVisibility(View.GONE);
                totalTv.setVisibility(View.GONE);
                seekBar.setVisibility(View.GONE);
              }
            });
  }

  private void changeProgress(int progress) {
    seekBar.setProgress(progress);
    valueTv.setText(UtilsKt.getFormatterTime(progress));
  }

  @Override
  public void onCustomEvent(int eventCode, Bundle bundle) {
    super.onCustomEvent(eventCode, bundle);
    // Keeps the config for the later prepared and completion events, which read its breakpoint and
    // looping flags.
    if (eventCode == -80049) {
      videoPlayerConfig = (VideoPlayerConfig) bundle.getSerializable("videoConfig");
    }
  }

  @Override
  @SuppressLint("SetTextI18n")
  public void onPlayerEvent(int eventCode, Bundle bundle) {
    switch (eventCode) {
      case -99031: {
        PlayerStatus status = (PlayerStatus) bundle.getSerializable("serializable_data");
        if (status == null) {
          return;
        }
        switch (status) {
          case STATE_PREPARED: {
            if (getVideoPlayer().getVideoInfo() != null) {
              int duration = getVideoPlayer().getDuration();
              // Starts the bar at the remembered position only when breakpoint play is enabled,
              // otherwise at 0.
              int videoMemoryPoint = videoPlayerConfig.supportBreakPointPlay ? getVideoPlayer().getVideoMemoryPoint() : 0;
              totalTv.setText("/" + UtilsKt.getFormatterTime(duration));
              seekBar.setMax(duration);
              changeProgress(videoMemoryPoint);
            }
            break;
          }
          case STATE_INITIALIZED: {
            int duration = getVideoPlayer().getDuration();
            // A negative duration would become a negative bar maximum, so it is clamped to 0.
            if (duration < 0) {
              duration = 0;
            }
            totalTv.setText("/" + UtilsKt.getFormatterTime(duration));
            seekBar.setMax(duration);
            break;
          }
          case STATE_PAUSED: {
            setPlayState(true);
            break;
          }
          case STATE_STARTED: {
            setPlayState(false);
            break;
          }
          default:
            break;
        }
        break;
      }
      case -99012: {
        // Shows the buffered position as the bar's secondary progress.
        seekBar.setSecondaryProgress(bundle.getInt("int_data"));
        break;
      }
      case -99019: {
        int currentPosition = bundle.getInt("int_data");
        changeProgress(currentPosition);
        // Rewinds only when playback has completed and the reported position equals the duration
        // exactly, e.g. 600000 of 600000; a completion tick at any other position just updates the
        // bar.
        if (getVideoPlayer().getPlayerStatus() == PlayerStatus.STATE_PLAYBACK_COMPLETED) {
          if (currentPosition == getVideoPlayer().getDuration()) {
            //动作重置
            requestSeek(BundlePool.obtain(0));
            changeProgress(0);
            noTouchTime = 0;
            seekBar.setVisibility(View.VISIBLE);
            //UI重置
            if (!videoPlayerConfig.supportLooping) {
              setPlayState(true);
            }
          }
        }
        break;
      }
    }

  }

  @Override
  protected View onCreateComponentView(Context context) {
    return View.inflate(context, R.layout.bjy_pb_layout_simple_controller_component, null);
  }

  @Override
  protected void setKey() {
    key = "simple_controller_component";
  }

  @Override
  public void onSingleTapUp(MotionEvent motionEvent) {
    // The icon's selected state mirrors the paused state set by setPlayState, so a tap asks for
    // the opposite action.
    if (pauseIv.isSelected()) {
      requestPlay(null);
    } else {
      requestPause(null);
    }
  }

  private void setPlayState(boolean isPaused) {
    if (isPaused) {
      pauseIv.setVisibility(View.VISIBLE);
      pauseIv.setSelected(true);
    } else {
      pauseIv.setVisibility(View.GONE);
      pauseIv.setSelected(false);
    }
  }

  @Override
  public void onDoubleTap(MotionEvent motionEvent) {
  }

  @Override
  public void onDown(MotionEvent motionEvent) {
    // A finger touching down shows the bar and restarts the hide countdown.
    noTouchTime = 0;
    seekBar.setVisibility(View.VISIBLE);
    downProgress = seekBar.getProgress();
  }

  /**
   * The progress when the gesture went down, which every scroll of the gesture offsets.
   */
  private int downProgress;

  @Override
  public void onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
    float distanceRatioWithArea = 0.1f;
    float disX = (e2.getX() - e1.getX());
    if (Math.abs(disX) > scaledTouchSlop) {
      // Adds the whole horizontal distance since the gesture began (e2 minus e1), scaled to a
      // tenth of the bar width, to the progress at the down event. With width 1000, max 600000 and
      // disX 500: 500 * 0.1 / 1000 * 600000 = 30000.
      int progress = (int) (downProgress + disX * distanceRatioWithArea / seekBar.getWidth() * seekBar.getMax());
      // Keeps the result within 0 to max: with the numbers above, a drag of disX -500 starting
      // from 10000 gives -20000, which becomes 0.
      if (progress > seekBar.getMax()) {
        progress = seekBar.getMax();
      }
      if (progress < 0) {
        progress = 0;
      }
      Bundle bundle = BundlePool.obtain();
      bundle.putInt("int_data", progress);
      requestSeek(bundle);
      changeProgress(progress);
      valueTv.setVisibility(View.VISIBLE);
      totalTv.setVisibility(View.VISIBLE);
    }
  }

  @Override
  public void duringComponentTouch(boolean isTouching) {

  }

  @Override
  public void onEndGesture() {

  }

  @Override
  public void destroy() {
    super.destroy();
    // Stops the timer so it no longer changes the views after the component is destroyed.
    RxUtils.dispose(disposeOfAutoHide);
  }
}
