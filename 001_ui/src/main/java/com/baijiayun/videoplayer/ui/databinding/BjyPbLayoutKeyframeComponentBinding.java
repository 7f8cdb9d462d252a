/*
 * Binds the keyframe layout, rooted in a ConstraintLayout, to a guideline, a bookmark image, a
 * RecyclerView and the FrameLayout that holds it. inflate builds the view tree from the layout
 * resource and hands its root to bind. bind looks up the four children by id in declaration order.
 * It returns an instance only when all four are present; otherwise it throws, naming the first id
 * it could not find.
 */
package com.baijiayun.videoplayer.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baijiayun.videoplayer.ui.R;

public final class BjyPbLayoutKeyframeComponentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Guideline is itself a view inside the ConstraintLayout, so bind resolves it with the same id
   * lookup as the visible children.
   */
  @NonNull
  public final Guideline bookmarkBenchmark;

  @NonNull
  public final ImageView keyframeBookmark;

  @NonNull
  public final RecyclerView keyframeRecycler;

  @NonNull
  public final FrameLayout keyframeRecyclerContainer;

  private BjyPbLayoutKeyframeComponentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline bookmarkBenchmark, @NonNull ImageView keyframeBookmark,
      @NonNull RecyclerView keyframeRecycler, @NonNull FrameLayout keyframeRecyclerContainer) {
    this.rootView = rootView;
    this.bookmarkBenchmark = bookmarkBenchmark;
    this.keyframeBookmark = keyframeBookmark;
    this.keyframeRecycler = keyframeRecycler;
    this.keyframeRecyclerContainer = keyframeRecyclerContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BjyPbLayoutKeyframeComponentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BjyPbLayoutKeyframeComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only to build layout params. Attaching is left to the next step, so
    // a null parent works as long as attachToParent is false.
    View root = inflater.inflate(R.layout.bjy_pb_layout_keyframe_component, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BjyPbLayoutKeyframeComponentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // This is a labeled block. Any break jumps past the return to the throw, with id still set to
    // the lookup that failed.
    missingId: {
      id = R.id.bookmark_benchmark;
      Guideline bookmarkBenchmark = ViewBindings.findChildViewById(rootView, id);
      if (bookmarkBenchmark == null) {
        break missingId;
      }

      id = R.id.keyframe_bookmark;
      ImageView keyframeBookmark = ViewBindings.findChildViewById(rootView, id);
      if (keyframeBookmark == null) {
        break missingId;
      }

      id = R.id.keyframe_recycler;
      RecyclerView keyframeRecycler = ViewBindings.findChildViewById(rootView, id);
      if (keyframeRecycler == null) {
        break missingId;
      }

      id = R.id.keyframe_recycler_container;
      FrameLayout keyframeRecyclerContainer = ViewBindings.findChildViewById(rootView, id);
      if (keyframeRecyclerContainer == null) {
        break missingId;
      }

      // The root cast requires the bound view to be a ConstraintLayout; any other class causes a
      // ClassCastException instead of the missing-view exception.
      return new BjyPbLayoutKeyframeComponentBinding((ConstraintLayout) rootView, bookmarkBenchmark,
          keyframeBookmark, keyframeRecycler, keyframeRecyclerContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
