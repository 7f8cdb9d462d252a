/*
 * Binds the audio placeholder layout: a ConstraintLayout root that holds a container and the cover
 * image. The inflate overloads load the layout and pass its root to bind, which looks up both
 * children by ID and returns a holder whose fields stay fixed for its life. If a lookup fails, no
 * holder is built, and the error names the first ID that was missing.
 */
package com.baijiayun.videoplayer.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baijiayun.videoplayer.ui.R;

/**
 *音频占位图
 */
public final class BjyPbLayoutAudioPlaceholderBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Unlike the root, this is a separate view found by ID under the root, so the layout must
     * contain both this view and the image.
     */
    @NonNull
    public final ConstraintLayout audioCoverContainer;

    /**
     * 音频占位图
     */
    @NonNull
    public final ImageView audioCoverIv;

    private BjyPbLayoutAudioPlaceholderBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout audioCoverContainer, @NonNull ImageView audioCoverIv) {
        this.rootView = rootView;
        this.audioCoverContainer = audioCoverContainer;
        this.audioCoverIv = audioCoverIv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BjyPbLayoutAudioPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BjyPbLayoutAudioPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.bjy_pb_layout_audio_placeholder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BjyPbLayoutAudioPlaceholderBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Each lookup stores its ID in id before checking the result, so a break lands on the
        // throw below with the ID that failed. For example, if both views are missing, the
        // container is checked first and its name is the one reported.
        missingId: {
            id = R.id.audio_cover_container;
            ConstraintLayout audioCoverContainer = ViewBindings.findChildViewById(rootView, id);
            if (audioCoverContainer == null) {
                break missingId;
            }

            id = R.id.audio_cover_iv;
            ImageView audioCoverIv = ViewBindings.findChildViewById(rootView, id);
            if (audioCoverIv == null) {
                break missingId;
            }

            // The root is cast only after both children are found, so a root of the wrong type
            // shows up as ClassCastException rather than the missing-view error.
            return new BjyPbLayoutAudioPlaceholderBinding((ConstraintLayout) rootView,
                    audioCoverContainer, audioCoverIv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
