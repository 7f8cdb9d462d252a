/*
 * Wraps a layout with a `RelativeLayout` root holding a `TableLayout`, reached through the public
 * `table` field. `inflate` builds the tree and always passes its root to `bind`. `bind` requires
 * the table to be present and otherwise throws a `NullPointerException` naming its id.
 */
package com.baijiayun.videoplayer.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baijiayun.videoplayer.ui.R;

public final class BjyPbTableMediaInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TableLayout table;

  private BjyPbTableMediaInfoBinding(@NonNull RelativeLayout rootView, @NonNull TableLayout table) {
    this.rootView = rootView;
    this.table = table;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BjyPbTableMediaInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BjyPbTableMediaInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // `attachToRoot` stays false even when a parent is given, so the call returns the inflated
    // `RelativeLayout` rather than `parent`. Attaching happens on the next line.
    View root = inflater.inflate(R.layout.bjy_pb_table_media_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BjyPbTableMediaInfoBinding bind(@NonNull View rootView) {
    int id = R.id.table;
    TableLayout table = ViewBindings.findChildViewById(rootView, id);
    if (table == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast assumes the layout root is a `RelativeLayout`; a root of another type throws
    // `ClassCastException`.
    return new BjyPbTableMediaInfoBinding((RelativeLayout) rootView, table);
  }
}
