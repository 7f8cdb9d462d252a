/*
 * Wraps a `ConstraintLayout` holding two `ImageView`s and two `TextView`s. `inflate` creates the
 * tree and hands it to `bind`, and `bind` can also be called directly on an existing view. In both
 * cases the four ids are looked up in a fixed order, and the first missing one stops construction
 * with a `NullPointerException` naming it. Fields are final, so binding a different view means
 * calling `bind` again.
 */
package com.baijiayun.videoplayer.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baijiayun.videoplayer.ui.R;

public final class BjyPbPlayerItemKeyFrameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView keyFrameImageIv;

  @NonNull
  public final TextView keyFrameNameTv;

  @NonNull
  public final TextView keyframeTimeTv;

  @NonNull
  public final ImageView openName;

  private BjyPbPlayerItemKeyFrameBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView keyFrameImageIv, @NonNull TextView keyFrameNameTv,
      @NonNull TextView keyframeTimeTv, @NonNull ImageView openName) {
    this.rootView = rootView;
    this.keyFrameImageIv = keyFrameImageIv;
    this.keyFrameNameTv = keyFrameNameTv;
    this.keyframeTimeTv = keyframeTimeTv;
    this.openName = openName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BjyPbPlayerItemKeyFrameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BjyPbPlayerItemKeyFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With `attachToRoot` false the inflater returns the inflated `ConstraintLayout`, not
    // `parent`, which is the view `bind` needs for its cast.
    View root = inflater.inflate(R.layout.bjy_pb_player_item_key_frame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BjyPbPlayerItemKeyFrameBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.key_frame_image_iv;
      ImageView keyFrameImageIv = ViewBindings.findChildViewById(rootView, id);
      if (keyFrameImageIv == null) {
        break missingId;
      }

      id = R.id.key_frame_name_tv;
      TextView keyFrameNameTv = ViewBindings.findChildViewById(rootView, id);
      if (keyFrameNameTv == null) {
        break missingId;
      }

      id = R.id.keyframe_time_tv;
      TextView keyframeTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (keyframeTimeTv == null) {
        break missingId;
      }

      id = R.id.open_name;
      ImageView openName = ViewBindings.findChildViewById(rootView, id);
      if (openName == null) {
        break missingId;
      }

      // All four lookups succeeded. The root is cast to `ConstraintLayout`, which throws
      // `ClassCastException` if the layout root is of another type.
      return new BjyPbPlayerItemKeyFrameBinding((ConstraintLayout) rootView, keyFrameImageIv,
          keyFrameNameTv, keyframeTimeTv, openName);
    }
    // Example: a layout without `open_name` passes the first three checks and breaks with `id` set
    // to `R.id.open_name`, so the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
