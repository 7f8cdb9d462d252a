/*
 * Connects one comment row, bjy_pb_item_comment, to typed references of its avatar, content,
 * delete, like and time views. Both inflate overloads end in bind, the only path to the private
 * constructor. bind looks up the five children by id, in order, and throws a NullPointerException
 * naming the first one missing. So a built binding never holds a null view. Each row gets its own
 * binding; nothing is shared between instances.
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
 * View binding for bjy_pb_item_comment. It holds the avatar, the content and time texts and the
 * like and delete buttons under a LinearLayout root.
 */
public final class BjyPbItemCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemCommentAvatarIv;

  @NonNull
  public final TextView itemCommentContentTv;

  @NonNull
  public final ImageView itemCommentDeleteIv;

  @NonNull
  public final ImageView itemCommentLikeIv;

  @NonNull
  public final TextView itemCommentTimeTv;

  /**
   * Takes the views in the same order bind finds them and only stores them; the checks have
   * already happened in bind.
   */
  private BjyPbItemCommentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView itemCommentAvatarIv, @NonNull TextView itemCommentContentTv,
      @NonNull ImageView itemCommentDeleteIv, @NonNull ImageView itemCommentLikeIv,
      @NonNull TextView itemCommentTimeTv) {
    this.rootView = rootView;
    this.itemCommentAvatarIv = itemCommentAvatarIv;
    this.itemCommentContentTv = itemCommentContentTv;
    this.itemCommentDeleteIv = itemCommentDeleteIv;
    this.itemCommentLikeIv = itemCommentLikeIv;
    this.itemCommentTimeTv = itemCommentTimeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BjyPbItemCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the inflater drops the root's layout_ attributes. Use the three-argument
    // form when the row goes into a parent whose params should apply.
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true. The parent still supplies layout params
   * when it is not attached.
   */
  @NonNull
  public static BjyPbItemCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the row afterwards keeps the returned View the row itself.
    // Inflating with true would return the parent, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.bjy_pb_item_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BjyPbItemCommentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in a fixed order and stop at the first missing view. id then names that view in
    // the exception.
    missingId: {
      id = R.id.item_comment_avatar_iv;
      // findChildViewById searches the root's descendants only, so each id must sit below the
      // LinearLayout, not on it.
      ImageView itemCommentAvatarIv = ViewBindings.findChildViewById(rootView, id);
      if (itemCommentAvatarIv == null) {
        break missingId;
      }

      id = R.id.item_comment_content_tv;
      TextView itemCommentContentTv = ViewBindings.findChildViewById(rootView, id);
      if (itemCommentContentTv == null) {
        break missingId;
      }

      id = R.id.item_comment_delete_iv;
      ImageView itemCommentDeleteIv = ViewBindings.findChildViewById(rootView, id);
      if (itemCommentDeleteIv == null) {
        break missingId;
      }

      id = R.id.item_comment_like_iv;
      ImageView itemCommentLikeIv = ViewBindings.findChildViewById(rootView, id);
      if (itemCommentLikeIv == null) {
        break missingId;
      }

      id = R.id.item_comment_time_tv;
      TextView itemCommentTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (itemCommentTimeTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root view is not a LinearLayout.
      return new BjyPbItemCommentBinding((LinearLayout) rootView, itemCommentAvatarIv,
          itemCommentContentTv, itemCommentDeleteIv, itemCommentLikeIv, itemCommentTimeTv);
    }
    // Example: if only item_comment_like_iv is missing, the avatar, content and delete lookups
    // succeed and id is left at item_comment_like_iv. The message then ends with that id's
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
