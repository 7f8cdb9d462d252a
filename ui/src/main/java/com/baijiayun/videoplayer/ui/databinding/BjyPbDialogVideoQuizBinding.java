/*
 * Inflates or binds the quiz dialog layout and looks up its eleven views below the root once, so
 * callers reach them as final fields. Both inflate forms end in bind, which either returns a
 * binding with every field set or throws, so no field is ever null. getRoot returns the same view
 * that bind was given.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baijiayun.videoplayer.ui.R;

/**
 * View binding for bjy_pb_dialog_video_quiz. It holds the question part (type, title, picture,
 * options), the result part (mark, analysis, back-off tip) and the skip and confirm buttons under a
 * LinearLayout root.
 */
public final class BjyPbDialogVideoQuizBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView videoQuizBackoffTip;

  @NonNull
  public final TextView videoQuizConfirmTv;

  @NonNull
  public final ConstraintLayout videoQuizContentContainer;

  @NonNull
  public final ImageView videoQuizIllustrationIv;

  @NonNull
  public final RecyclerView videoQuizOptionsRecycler;

  @NonNull
  public final TextView videoQuizResultAnalysisTv;

  @NonNull
  public final LinearLayout videoQuizResultContainer;

  @NonNull
  public final ImageView videoQuizResultIv;

  @NonNull
  public final TextView videoQuizSkipTv;

  @NonNull
  public final TextView videoQuizTitleTv;

  @NonNull
  public final TextView videoQuizTypeTv;

  /**
   * Private, so bind is the only way to build one and its null checks can't be bypassed.
   */
  private BjyPbDialogVideoQuizBinding(@NonNull LinearLayout rootView,
      @NonNull TextView videoQuizBackoffTip, @NonNull TextView videoQuizConfirmTv,
      @NonNull ConstraintLayout videoQuizContentContainer,
      @NonNull ImageView videoQuizIllustrationIv, @NonNull RecyclerView videoQuizOptionsRecycler,
      @NonNull TextView videoQuizResultAnalysisTv, @NonNull LinearLayout videoQuizResultContainer,
      @NonNull ImageView videoQuizResultIv, @NonNull TextView videoQuizSkipTv,
      @NonNull TextView videoQuizTitleTv, @NonNull TextView videoQuizTypeTv) {
    this.rootView = rootView;
    this.videoQuizBackoffTip = videoQuizBackoffTip;
    this.videoQuizConfirmTv = videoQuizConfirmTv;
    this.videoQuizContentContainer = videoQuizContentContainer;
    this.videoQuizIllustrationIv = videoQuizIllustrationIv;
    this.videoQuizOptionsRecycler = videoQuizOptionsRecycler;
    this.videoQuizResultAnalysisTv = videoQuizResultAnalysisTv;
    this.videoQuizResultContainer = videoQuizResultContainer;
    this.videoQuizResultIv = videoQuizResultIv;
    this.videoQuizSkipTv = videoQuizSkipTv;
    this.videoQuizTitleTv = videoQuizTitleTv;
    this.videoQuizTypeTv = videoQuizTypeTv;
  }

  /**
   * Narrows the View return type of ViewBinding to LinearLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BjyPbDialogVideoQuizBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes yield no layout params, so whoever adds the
    // root must give it its own.
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true. The parent still supplies layout params
   * when it is not attached.
   */
  @NonNull
  public static BjyPbDialogVideoQuizBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached even when asked to attach, because inflate would otherwise return parent
    // rather than the layout's own root.
    View root = inflater.inflate(R.layout.bjy_pb_dialog_video_quiz, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is added before bind runs, so if a view is missing, bind throws with the root
    // already inside parent.
    return bind(root);
  }

  @NonNull
  public static BjyPbDialogVideoQuizBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in a fixed order and stop at the first missing view. id then names that view in
    // the exception.
    missingId: {
      id = R.id.video_quiz_backoff_tip;
      // findChildViewById searches the root's descendants, never the root itself, and gives null
      // when the root is not a ViewGroup, so such a root fails here first.
      TextView videoQuizBackoffTip = ViewBindings.findChildViewById(rootView, id);
      if (videoQuizBackoffTip == null) {
        break missingId;
      }

      id = R.id.video_quiz_confirm_tv;
      // The generic result is cast to the local's type where it is assigned, so a view of another
      // class under this id throws ClassCastException instead of breaking to missingId.
      TextView videoQuizConfirmTv = ViewBindings.findChildViewById(rootView, id);
      if (videoQuizConfirmTv == null) {
        break missingId;
      }

      id = R.id.video_quiz_content_container;
      ConstraintLayout videoQuizContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoQuizContentContainer == null) {
        break missingId;
      }

      id = R.id.video_quiz_illustration_iv;
      ImageView videoQuizIllustrationIv = ViewBindings.findChildViewById(rootView, id);
      if (videoQuizIllustrationIv == null) {
        break missingId;
      }

      id = R.id.video_quiz_options_recycler;
      // Nothing here sets an adapter, so the list shows no rows until the caller gives it one.
      RecyclerView videoQuizOptionsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (videoQuizOptionsRecycler == null) {
        break missingId;
      }

      id = R.id.video_quiz_result_analysis_tv;
      TextView videoQuizResultAnalysisTv = ViewBindings.findChildViewById(rootView, id);
      if (videoQuizResultAnalysisTv == null) {
        break missingId;
      }

      id = R.id.video_quiz_result_container;
      // Found like the rest among the root's descendants, so this must be a nested layout,
      // distinct from the LinearLayout root.
      LinearLayout videoQuizResultContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoQuizResultContainer == null) {
        break missingId;
      }

      id = R.id.video_quiz_result_iv;
      ImageView videoQuizResultIv = ViewBindings.findChildViewById(rootView, id);
      if (videoQuizResultIv == null) {
        break missingId;
      }

      id = R.id.video_quiz_skip_tv;
      TextView videoQuizSkipTv = ViewBindings.findChildViewById(rootView, id);
      if (videoQuizSkipTv == null) {
        break missingId;
      }

      id = R.id.video_quiz_title_tv;
      TextView videoQuizTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (videoQuizTitleTv == null) {
        break missingId;
      }

      id = R.id.video_quiz_type_tv;
      TextView videoQuizTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (videoQuizTypeTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root view is not a LinearLayout.
      return new BjyPbDialogVideoQuizBinding((LinearLayout) rootView, videoQuizBackoffTip,
          videoQuizConfirmTv, videoQuizContentContainer, videoQuizIllustrationIv,
          videoQuizOptionsRecycler, videoQuizResultAnalysisTv, videoQuizResultContainer,
          videoQuizResultIv, videoQuizSkipTv, videoQuizTitleTv, videoQuizTypeTv);
    }
    // If only video_quiz_skip_tv were absent, the first eight lookups pass and id still holds
    // R.id.video_quiz_skip_tv at the break. getResourceName then gives the package-qualified name
    // ending in :id/video_quiz_skip_tv for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The name is looked up only on this failing path, so a successful bind does no resource-name
    // lookup.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
