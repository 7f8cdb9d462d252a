/*
 * Binds the Wi-Fi layout's views: `inflate` expands the layout resource, optionally attaches it to
 * a parent, and passes the root to `bind`. `bind` finds the image and text children by ID and
 * keeps them, with the root, in final fields, so callers use the fields instead of repeated
 * lookups.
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

public final class BjyPbLayoutWifiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivWifi;

  @NonNull
  public final TextView tvWifiTp;

  private BjyPbLayoutWifiBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivWifi,
      @NonNull TextView tvWifiTp) {
    this.rootView = rootView;
    this.ivWifi = ivWifi;
    this.tvWifiTp = tvWifiTp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BjyPbLayoutWifiBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached and gets no parent-supplied layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BjyPbLayoutWifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes `inflate` return the layout's own root rather than
    // the parent, and the parent still supplies layout params.
    View root = inflater.inflate(R.layout.bjy_pb_layout_wifi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BjyPbLayoutWifiBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Each break skips the return and leaves `id` holding the ID that was not found.
    missingId: {
      id = R.id.iv_wifi;
      ImageView ivWifi = ViewBindings.findChildViewById(rootView, id);
      if (ivWifi == null) {
        break missingId;
      }

      id = R.id.tv_wifi_tp;
      TextView tvWifiTp = ViewBindings.findChildViewById(rootView, id);
      if (tvWifiTp == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout, or a ClassCastException is
      // thrown.
      return new BjyPbLayoutWifiBinding((ConstraintLayout) rootView, ivWifi, tvWifiTp);
    }
    // Turns the numeric ID into its resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
