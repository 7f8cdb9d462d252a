/*
 * Holds typed references to the controller layout's views so callers can reach them without
 * repeated ID lookups. A caller gets an instance in one of two ways: an inflate overload builds
 * R.layout.bjy_pb_layout_controller_component and passes its root to bind, or the caller calls
 * bind on a root it already has. bind looks up twenty-three child IDs in a fixed order. It stops
 * at the first absent ID and throws with that ID's resource name; otherwise it hands every view to
 * the private constructor. The fields never change afterwards, so the binding keeps pointing at
 * the views found during bind.
 */
package com.baijiayun.videoplayer.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baijiayun.videoplayer.ui.R;
import com.baijiayun.videoplayer.ui.subtitle.SubtitleView;

/**
 * Instances come only from bind, because the constructor is private; that path is what makes every
 * public field non-null.
 */
public final class BjyPbLayoutControllerComponentBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the root to RelativeLayout, so a layout whose top element is
   * another type fails at that cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView controllerLockIv;

  @NonNull
  public final TextView coverPlayerControllerAlbum;

  @NonNull
  public final ConstraintLayout coverPlayerControllerBottomContainer;

  @NonNull
  public final TextView coverPlayerControllerFrame;

  @NonNull
  public final ImageView coverPlayerControllerGestureSwitch;

  @NonNull
  public final ImageView coverPlayerControllerImageViewBackIcon;

  @NonNull
  public final ImageView coverPlayerControllerImageViewPlayNext;

  @NonNull
  public final ImageView coverPlayerControllerImageViewPlayPrevious;

  @NonNull
  public final ImageView coverPlayerControllerImageViewPlayState;

  @NonNull
  public final ImageView coverPlayerControllerImageViewSwitchScreen;

  @NonNull
  public final ImageView coverPlayerControllerPip;

  @NonNull
  public final TextView coverPlayerControllerRate;

  @NonNull
  public final TextView coverPlayerControllerRoomOutline;

  @NonNull
  public final SeekBar coverPlayerControllerSeekBar;

  @NonNull
  public final AppCompatImageView coverPlayerControllerShareIv;

  @NonNull
  public final TextView coverPlayerControllerSubtitle;

  @NonNull
  public final TextView coverPlayerControllerSubtitleTop;

  /**
   * Typed as the module's own SubtitleView, so a layout that puts a different view class under
   * this ID fails in bind with a ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public final SubtitleView coverPlayerControllerSubtitleView;

  @NonNull
  public final TextView coverPlayerControllerTextViewCurrTime;

  @NonNull
  public final TextView coverPlayerControllerTextViewTotalTime;

  @NonNull
  public final TextView coverPlayerControllerTextViewVideoTitle;

  @NonNull
  public final TextView coverPlayerControllerTimeDivider;

  @NonNull
  public final ConstraintLayout coverPlayerControllerTopContainer;

  /**
   * Only stores references and runs no lookups or checks; it relies on bind having already
   * confirmed that each argument was found.
   */
  private BjyPbLayoutControllerComponentBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView controllerLockIv, @NonNull TextView coverPlayerControllerAlbum,
      @NonNull ConstraintLayout coverPlayerControllerBottomContainer,
      @NonNull TextView coverPlayerControllerFrame,
      @NonNull ImageView coverPlayerControllerGestureSwitch,
      @NonNull ImageView coverPlayerControllerImageViewBackIcon,
      @NonNull ImageView coverPlayerControllerImageViewPlayNext,
      @NonNull ImageView coverPlayerControllerImageViewPlayPrevious,
      @NonNull ImageView coverPlayerControllerImageViewPlayState,
      @NonNull ImageView coverPlayerControllerImageViewSwitchScreen,
      @NonNull ImageView coverPlayerControllerPip, @NonNull TextView coverPlayerControllerRate,
      @NonNull TextView coverPlayerControllerRoomOutline,
      @NonNull SeekBar coverPlayerControllerSeekBar,
      @NonNull AppCompatImageView coverPlayerControllerShareIv,
      @NonNull TextView coverPlayerControllerSubtitle,
      @NonNull TextView coverPlayerControllerSubtitleTop,
      @NonNull SubtitleView coverPlayerControllerSubtitleView,
      @NonNull TextView coverPlayerControllerTextViewCurrTime,
      @NonNull TextView coverPlayerControllerTextViewTotalTime,
      @NonNull TextView coverPlayerControllerTextViewVideoTitle,
      @NonNull TextView coverPlayerControllerTimeDivider,
      @NonNull ConstraintLayout coverPlayerControllerTopContainer) {
    this.rootView = rootView;
    this.controllerLockIv = controllerLockIv;
    this.coverPlayerControllerAlbum = coverPlayerControllerAlbum;
    this.coverPlayerControllerBottomContainer = coverPlayerControllerBottomContainer;
    this.coverPlayerControllerFrame = coverPlayerControllerFrame;
    this.coverPlayerControllerGestureSwitch = coverPlayerControllerGestureSwitch;
    this.coverPlayerControllerImageViewBackIcon = coverPlayerControllerImageViewBackIcon;
    this.coverPlayerControllerImageViewPlayNext = coverPlayerControllerImageViewPlayNext;
    this.coverPlayerControllerImageViewPlayPrevious = coverPlayerControllerImageViewPlayPrevious;
    this.coverPlayerControllerImageViewPlayState = coverPlayerControllerImageViewPlayState;
    this.coverPlayerControllerImageViewSwitchScreen = coverPlayerControllerImageViewSwitchScreen;
    this.coverPlayerControllerPip = coverPlayerControllerPip;
    this.coverPlayerControllerRate = coverPlayerControllerRate;
    this.coverPlayerControllerRoomOutline = coverPlayerControllerRoomOutline;
    this.coverPlayerControllerSeekBar = coverPlayerControllerSeekBar;
    this.coverPlayerControllerShareIv = coverPlayerControllerShareIv;
    this.coverPlayerControllerSubtitle = coverPlayerControllerSubtitle;
    this.coverPlayerControllerSubtitleTop = coverPlayerControllerSubtitleTop;
    this.coverPlayerControllerSubtitleView = coverPlayerControllerSubtitleView;
    this.coverPlayerControllerTextViewCurrTime = coverPlayerControllerTextViewCurrTime;
    this.coverPlayerControllerTextViewTotalTime = coverPlayerControllerTextViewTotalTime;
    this.coverPlayerControllerTextViewVideoTitle = coverPlayerControllerTextViewVideoTitle;
    this.coverPlayerControllerTimeDivider = coverPlayerControllerTimeDivider;
    this.coverPlayerControllerTopContainer = coverPlayerControllerTopContainer;
  }

  /**
   * Returns the same RelativeLayout that was passed to bind, so adding it to a container moves the
   * whole controller layout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root element's layout_ attributes have no parent type to build
   * LayoutParams from and are dropped; the view is left unattached.
   */
  @NonNull
  public static BjyPbLayoutControllerComponentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates, optionally attaches, then binds. With attachToParent true, parent must be non-null,
   * because it is used directly in addView.
   */
  @NonNull
  public static BjyPbLayoutControllerComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build LayoutParams for the root
    // from parent's type while leaving attachment to the check below, so root is the layout's own
    // top view rather than parent.
    View root = inflater.inflate(R.layout.bjy_pb_layout_controller_component, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if a required view is missing, the root is already inside
    // parent when the exception is thrown.
    return bind(root);
  }

  /**
   * Works on any root that holds all twenty-three IDs. For example, if only
   * cover_player_controller_rate is absent, the eleven earlier lookups succeed and the twelfth
   * breaks out with id still holding that ID, so the thrown message names it.
   */
  @NonNull
  public static BjyPbLayoutControllerComponentBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and its ID is reported.
    int id;
    // Each lookup assigns id before searching, so when a check breaks out, id is exactly the ID
    // that failed; the return inside the block is the only way to the success path.
    missingId: {
      // Lookups follow alphabetical ID order, so when several views are missing only the first in
      // that order is reported, and repairing it may expose the next one on the following run.
      id = R.id.controller_lock_iv;
      // findChildViewById searches the views under rootView. Its return type is inferred from the
      // variable, so a view found with the wrong class throws ClassCastException here instead of
      // breaking out.
      ImageView controllerLockIv = ViewBindings.findChildViewById(rootView, id);
      if (controllerLockIv == null) {
        break missingId;
      }

      id = R.id.cover_player_controller_album;
      TextView coverPlayerControllerAlbum = ViewBindings.findChildViewById(rootView, id);
      if (coverPlayerControllerAlbum == null) {
        break missingId;
      }

      id = R.id.cover_player_controller_bottom_container;
      ConstraintLayout coverPlayerControllerBottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (coverPlayerControllerBottomContainer == null) {
        break missingId;
      }

      id = R.id.cover_player_controller_frame;
      TextView coverPlayerControllerFrame = ViewBindings.findChildViewById(rootView, id);
      if (coverPlayerControllerFrame == null) {
        break missingId;
      }

      id = R.id.cover_player_controller_gesture_switch;
      ImageView coverPlayerControllerGestureSwitch = ViewBindings.findChildViewById(rootView, id);
      if (coverPlayerControllerGestureSwitch == null) {
        break missingId;
      }

      id = R.id.cover_player_controller_image_view_back_icon;
      ImageView coverPlayerControllerImageViewBackIcon = ViewBindings.findChildViewById(rootView, id);
      if (coverPlayerControllerImageViewBackIcon == null) {
        break missingId;
      }

      id = R.id.cover_player_controller_image_view_play_next;
      ImageView coverPlayerControllerImageViewPlayNext = ViewBindings.findChildViewById(rootView, id);
      if (coverPlayerControllerImageViewPlayNext == null) {
        break missingId;
      }

      id = R.id.cover_player_controller_image_view_play_previous;
      ImageView coverPlayerControllerImageViewPlayPrevious = ViewBindings.findChildViewById(rootView, id);
      if (coverPlayerControllerImageViewPlayPrevious == null) {
        break missingId;
      }

      id = R.id.cover_player_controller_image_view_play_state;
      ImageView coverPlayerControllerImageViewPlayState = ViewBindings.findChildViewById(rootView, id);
      if (coverPlayerControllerImageViewPlayState == null) {
        break missingId;
      }

      id = R.id.cover_player_controller_image_view_switch_screen;
      ImageView coverPlayerControllerImageViewSwitchScreen = ViewBindings.findChildViewById(rootView, id);
      if (coverPlayerControllerImageViewSwitchScreen == null) {
        break missingId;
      }

      id = R.id.cover_player_controller_pip;
      ImageView coverPlayerControllerPip = ViewBindings.findChildViewById(rootView, id);
      if (coverPlayerControllerPip == null) {
        break missingId;
      }

      id = R.id.cover_player_controller_rate;
      TextView coverPlayerControllerRate = ViewBindings.findChildViewById(rootView, id);
      if (coverPlayerControllerRate == null) {
        break missingId;
      }

      id = R.id.cover_player_controller_room_outline;
      TextView coverPlayerControllerRoomOutline = ViewBindings.findChildViewById(rootView, id);
      if (coverPlayerControllerRoomOutline == null) {
        break missingId;
      }

      id = R.id.cover_player_controller_seek_bar;
      SeekBar coverPlayerControllerSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (coverPlayerControllerSeekBar == null) {
        break missingId;
      }

      id = R.id.cover_player_controller_share_iv;
      AppCompatImageView coverPlayerControllerShareIv = ViewBindings.findChildViewById(rootView, id);
      if (coverPlayerControllerShareIv == null) {
        break missingId;
      }

      id = R.id.cover_player_controller_subtitle;
      TextView coverPlayerControllerSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (coverPlayerControllerSubtitle == null) {
        break missingId;
      }

      id = R.id.cover_player_controller_subtitle_top;
      TextView coverPlayerControllerSubtitleTop = ViewBindings.findChildViewById(rootView, id);
      if (coverPlayerControllerSubtitleTop == null) {
        break missingId;
      }

      id = R.id.cover_player_controller_subtitle_view;
      SubtitleView coverPlayerControllerSubtitleView = ViewBindings.findChildViewById(rootView, id);
      if (coverPlayerControllerSubtitleView == null) {
        break missingId;
      }

      id = R.id.cover_player_controller_text_view_curr_time;
      TextView coverPlayerControllerTextViewCurrTime = ViewBindings.findChildViewById(rootView, id);
      if (coverPlayerControllerTextViewCurrTime == null) {
        break missingId;
      }

      id = R.id.cover_player_controller_text_view_total_time;
      TextView coverPlayerControllerTextViewTotalTime = ViewBindings.findChildViewById(rootView, id);
      if (coverPlayerControllerTextViewTotalTime == null) {
        break missingId;
      }

      id = R.id.cover_player_controller_text_view_video_title;
      TextView coverPlayerControllerTextViewVideoTitle = ViewBindings.findChildViewById(rootView, id);
      if (coverPlayerControllerTextViewVideoTitle == null) {
        break missingId;
      }

      id = R.id.cover_player_controller_time_divider;
      TextView coverPlayerControllerTimeDivider = ViewBindings.findChildViewById(rootView, id);
      if (coverPlayerControllerTimeDivider == null) {
        break missingId;
      }

      // The last of the twenty-three checks; reaching the return below means every argument passed
      // to the constructor is non-null.
      id = R.id.cover_player_controller_top_container;
      ConstraintLayout coverPlayerControllerTopContainer = ViewBindings.findChildViewById(rootView, id);
      if (coverPlayerControllerTopContainer == null) {
        break missingId;
      }

      // The cast to RelativeLayout happens only after all lookups pass, so a root of another type
      // throws ClassCastException even when every child is present.
      return new BjyPbLayoutControllerComponentBinding((RelativeLayout) rootView, controllerLockIv,
          coverPlayerControllerAlbum, coverPlayerControllerBottomContainer,
          coverPlayerControllerFrame, coverPlayerControllerGestureSwitch,
          coverPlayerControllerImageViewBackIcon, coverPlayerControllerImageViewPlayNext,
          coverPlayerControllerImageViewPlayPrevious, coverPlayerControllerImageViewPlayState,
          coverPlayerControllerImageViewSwitchScreen, coverPlayerControllerPip,
          coverPlayerControllerRate, coverPlayerControllerRoomOutline, coverPlayerControllerSeekBar,
          coverPlayerControllerShareIv, coverPlayerControllerSubtitle,
          coverPlayerControllerSubtitleTop, coverPlayerControllerSubtitleView,
          coverPlayerControllerTextViewCurrTime, coverPlayerControllerTextViewTotalTime,
          coverPlayerControllerTextViewVideoTitle, coverPlayerControllerTimeDivider,
          coverPlayerControllerTopContainer);
    }
    // Reached only by a break. getResourceName turns the integer ID into a package:type/entry
    // name, so the message identifies which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked NullPointerException, so callers are not forced to handle it, and a
    // layout lacking a required view fails on every bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
