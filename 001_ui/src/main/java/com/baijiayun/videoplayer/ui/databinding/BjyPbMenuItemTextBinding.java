/*
 * Wraps a layout whose `RelativeLayout` root holds one `TextView`, `menuItemTv`. Both `inflate`
 * overloads end in `bind`, which looks that view up by id and fails fast with a
 * `NullPointerException` naming the id if it is absent.
 */
package com.baijiayun.videoplayer.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baijiayun.videoplayer.ui.R;

public final class BjyPbMenuItemTextBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView menuItemTv;

  private BjyPbMenuItemTextBinding(@NonNull RelativeLayout rootView, @NonNull TextView menuItemTv) {
    this.rootView = rootView;
    this.menuItemTv = menuItemTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BjyPbMenuItemTextBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout attributes are not turned into `LayoutParams`, and the
    // returned tree stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BjyPbMenuItemTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bjy_pb_menu_item_text, parent, false);
    // When `attachToParent` is true, `parent` must be non-null, since `addView` is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BjyPbMenuItemTextBinding bind(@NonNull View rootView) {
    int id = R.id.menu_item_tv;
    TextView menuItemTv = ViewBindings.findChildViewById(rootView, id);
    if (menuItemTv == null) {
      // `getResourceName` gives the full name in package:type/entry form, so the message names the
      // missing id instead of showing its integer value.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new BjyPbMenuItemTextBinding((RelativeLayout) rootView, menuItemTv);
  }
}
