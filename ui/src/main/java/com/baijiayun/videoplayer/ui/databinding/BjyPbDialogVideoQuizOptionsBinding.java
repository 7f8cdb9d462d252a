/*
 * Connects one quiz option row, inflated from bjy_pb_dialog_video_quiz_options, to typed
 * references of its three child views. Both inflate overloads go through the three-argument one.
 * That overload inflates the row unattached, adds it to the parent if asked, then hands the root
 * to bind. bind looks each child up by id and builds the binding only when all three exist;
 * otherwise it throws with the resource name of the first missing id. A binding holds nothing but
 * the four final view references fixed at construction.
 */
package com.baijiayun.videoplayer.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baijiayun.videoplayer.ui.R;

/**
 * View binding for bjy_pb_dialog_video_quiz_options, one option row. It holds the option's letter,
 * its text and the selected mark under a LinearLayout root.
 */
public final class BjyPbDialogVideoQuizOptionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView alphabeticOptions;

  @NonNull
  public final ImageView itemSelectedIv;

  @NonNull
  public final TextView optionsContent;

  /**
   * Private, so a binding is only obtained through bind, which has already checked that none of
   * the views is null.
   */
  private BjyPbDialogVideoQuizOptionsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView alphabeticOptions, @NonNull ImageView itemSelectedIv,
      @NonNull TextView optionsContent) {
    this.rootView = rootView;
    this.alphabeticOptions = alphabeticOptions;
    this.itemSelectedIv = itemSelectedIv;
    this.optionsContent = optionsContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BjyPbDialogVideoQuizOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has nothing to build layout params from, so the root's layout_
    // attributes are dropped until the row is added to a parent.
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true. The parent still supplies layout params
   * when it is not attached.
   */
  @NonNull
  public static BjyPbDialogVideoQuizOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach: with true it would return the parent instead of the
    // row. Adding the row by hand below means bind always receives the row's own root.
    View root = inflater.inflate(R.layout.bjy_pb_dialog_video_quiz_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BjyPbDialogVideoQuizOptionsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in a fixed order and stop at the first missing view. id then names that view in
    // the exception.
    missingId: {
      id = R.id.alphabetic_options;
      TextView alphabeticOptions = ViewBindings.findChildViewById(rootView, id);
      if (alphabeticOptions == null) {
        break missingId;
      }

      id = R.id.item_selected_iv;
      ImageView itemSelectedIv = ViewBindings.findChildViewById(rootView, id);
      if (itemSelectedIv == null) {
        break missingId;
      }

      id = R.id.options_content;
      TextView optionsContent = ViewBindings.findChildViewById(rootView, id);
      if (optionsContent == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root view is not a LinearLayout.
      return new BjyPbDialogVideoQuizOptionsBinding((LinearLayout) rootView, alphabeticOptions,
          itemSelectedIv, optionsContent);
    }
    // id still holds the id of the failed lookup. For example, a missing options_content gives a
    // message ending in a resource name of the form package:id/options_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
