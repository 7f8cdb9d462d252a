/*
 * Binds the chat component layout, giving typed access to its ConstraintLayout root and to a
 * FrameLayout child. Inflating goes through bind, which needs that one child to be present. If the
 * child is missing, bind throws a NullPointerException that names its ID.
 */
package com.baijiayun.videoplayer.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baijiayun.videoplayer.ui.R;

/**
 * 聊天
 */
public final class BjyPbLayoutChatComponentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Found by its ID under the root during bind, so bind never returns a holder with this field
     * unset.
     */
    @NonNull
    public final FrameLayout chatContentContainer;

    private BjyPbLayoutChatComponentBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout chatContentContainer) {
        this.rootView = rootView;
        this.chatContentContainer = chatContentContainer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BjyPbLayoutChatComponentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BjyPbLayoutChatComponentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout parameters. When attachToParent is true, the root
        // is added afterwards, which requires a non-null parent.
        View root = inflater.inflate(R.layout.bjy_pb_layout_chat_component, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BjyPbLayoutChatComponentBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            id = R.id.chat_content_container;
            FrameLayout chatContentContainer = ViewBindings.findChildViewById(rootView, id);
            if (chatContentContainer == null) {
                break missingId;
            }

            return new BjyPbLayoutChatComponentBinding((ConstraintLayout) rootView,
                    chatContentContainer);
        }
        // Reached only through the break above, while id still holds the content container's ID.
        // getResourceName turns that ID into a readable resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
