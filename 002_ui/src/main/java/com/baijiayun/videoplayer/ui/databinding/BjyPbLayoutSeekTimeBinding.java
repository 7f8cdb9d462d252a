/*
 * Binds a layout whose root is itself a single TextView. The inflate methods inflate the layout
 * and pass the root to bind, which casts that same view into both the private root and the public
 * tv field, so no child lookup is needed.
 */
package com.baijiayun.videoplayer.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.baijiayun.videoplayer.ui.R;

public final class BjyPbLayoutSeekTimeBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tv;

  private BjyPbLayoutSeekTimeBinding(@NonNull TextView rootView, @NonNull TextView tv) {
    this.rootView = rootView;
    this.tv = tv;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static BjyPbLayoutSeekTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BjyPbLayoutSeekTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so bind receives the TextView root itself. The
    // parent only resolves layout params.
    View root = inflater.inflate(R.layout.bjy_pb_layout_seek_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BjyPbLayoutSeekTimeBinding bind(@NonNull View rootView) {
    // The root is also the only bound view, so it is checked up front. Without this check, the
    // cast below would let null through silently.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The same object as the root. A root that is not a TextView throws ClassCastException at this
    // cast.
    TextView tv = (TextView) rootView;

    return new BjyPbLayoutSeekTimeBinding((TextView) rootView, tv);
  }
}
