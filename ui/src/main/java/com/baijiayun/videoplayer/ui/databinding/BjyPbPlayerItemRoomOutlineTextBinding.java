/*
 * Wraps a `RelativeLayout` root holding an image view, a `LinearLayout` placeholder, a nested
 * `RelativeLayout` container and two `TextView`s. `inflate` builds the tree and passes it to
 * `bind`. `bind` looks up five ids in a fixed order and stops at the first missing one with a
 * `NullPointerException` naming it. The root is exposed twice, through `getRoot()` and through
 * `bjplayerPptRoomOutLineItemContainer`, so changes made through either reference affect the same
 * view.
 */
package com.baijiayun.videoplayer.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baijiayun.videoplayer.ui.R;

public final class BjyPbPlayerItemRoomOutlineTextBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView bjplayerIvPptRoomOutlinePage;

  @NonNull
  public final LinearLayout bjplayerPptPlaceHolder;

  /**
   * Same object as `rootView`; `bind` assigns the root here instead of searching for it.
   */
  @NonNull
  public final RelativeLayout bjplayerPptRoomOutLineItemContainer;

  /**
   * `bind` searches below the root for every id, so the name and time views are found whether or
   * not they sit inside this container.
   */
  @NonNull
  public final RelativeLayout bjplayerPptRoomOutLineTextContainer;

  @NonNull
  public final TextView bjplayerTvPptRoomOutlineName;

  @NonNull
  public final TextView bjplayerTvPptRoomOutlineTime;

  private BjyPbPlayerItemRoomOutlineTextBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView bjplayerIvPptRoomOutlinePage,
      @NonNull LinearLayout bjplayerPptPlaceHolder,
      @NonNull RelativeLayout bjplayerPptRoomOutLineItemContainer,
      @NonNull RelativeLayout bjplayerPptRoomOutLineTextContainer,
      @NonNull TextView bjplayerTvPptRoomOutlineName,
      @NonNull TextView bjplayerTvPptRoomOutlineTime) {
    this.rootView = rootView;
    this.bjplayerIvPptRoomOutlinePage = bjplayerIvPptRoomOutlinePage;
    this.bjplayerPptPlaceHolder = bjplayerPptPlaceHolder;
    this.bjplayerPptRoomOutLineItemContainer = bjplayerPptRoomOutLineItemContainer;
    this.bjplayerPptRoomOutLineTextContainer = bjplayerPptRoomOutLineTextContainer;
    this.bjplayerTvPptRoomOutlineName = bjplayerTvPptRoomOutlineName;
    this.bjplayerTvPptRoomOutlineTime = bjplayerTvPptRoomOutlineTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BjyPbPlayerItemRoomOutlineTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BjyPbPlayerItemRoomOutlineTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bjy_pb_player_item_room_outline_text, parent, false);
    // `parent` must not be null when `attachToParent` is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BjyPbPlayerItemRoomOutlineTextBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.bjplayer_iv_ppt_room_outline_page;
      ImageView bjplayerIvPptRoomOutlinePage = ViewBindings.findChildViewById(rootView, id);
      if (bjplayerIvPptRoomOutlinePage == null) {
        break missingId;
      }

      id = R.id.bjplayer_ppt_place_holder;
      LinearLayout bjplayerPptPlaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (bjplayerPptPlaceHolder == null) {
        break missingId;
      }

      // No lookup here: the field is filled from the root itself, cast to `RelativeLayout`. This
      // step cannot fail, and `id` keeps its previous value.
      RelativeLayout bjplayerPptRoomOutLineItemContainer = (RelativeLayout) rootView;

      // Since the previous step sets no id, a miss here reports
      // `bjplayer_ppt_room_out_line_text_container`, while a miss at the placeholder before it
      // still reports `bjplayer_ppt_place_holder`.
      id = R.id.bjplayer_ppt_room_out_line_text_container;
      RelativeLayout bjplayerPptRoomOutLineTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (bjplayerPptRoomOutLineTextContainer == null) {
        break missingId;
      }

      id = R.id.bjplayer_tv_ppt_room_outline_name;
      TextView bjplayerTvPptRoomOutlineName = ViewBindings.findChildViewById(rootView, id);
      if (bjplayerTvPptRoomOutlineName == null) {
        break missingId;
      }

      id = R.id.bjplayer_tv_ppt_room_outline_time;
      TextView bjplayerTvPptRoomOutlineTime = ViewBindings.findChildViewById(rootView, id);
      if (bjplayerTvPptRoomOutlineTime == null) {
        break missingId;
      }

      return new BjyPbPlayerItemRoomOutlineTextBinding((RelativeLayout) rootView,
          bjplayerIvPptRoomOutlinePage, bjplayerPptPlaceHolder, bjplayerPptRoomOutLineItemContainer,
          bjplayerPptRoomOutLineTextContainer, bjplayerTvPptRoomOutlineName,
          bjplayerTvPptRoomOutlineTime);
    }
    // Example: if only the time view is missing, all earlier lookups succeed and `id` ends as
    // `R.id.bjplayer_tv_ppt_room_outline_time`, whose resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
