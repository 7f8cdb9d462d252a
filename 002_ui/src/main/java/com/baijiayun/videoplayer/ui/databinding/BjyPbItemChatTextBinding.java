/*
 * Holds typed references to the views of the text chat-message item layout, so callers get the row
 * root and its text view without repeated lookups. Either inflate overload loads the layout and
 * hands the root to bind, which resolves the child view and builds a holder whose fields never
 * change. bind can also be called directly on a view that is already inflated.
 */
package com.baijiayun.videoplayer.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baijiayun.videoplayer.ui.R;

/**
 * 文本消息
 */
public final class BjyPbItemChatTextBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Points at the same LinearLayout as rootView, because bind passes the root view for both
     * fields.
     */
    @NonNull
    public final LinearLayout pbItemChatContainer;

    @NonNull
    public final TextView pbItemChatText;

    private BjyPbItemChatTextBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout pbItemChatContainer, @NonNull TextView pbItemChatText) {
        this.rootView = rootView;
        this.pbItemChatContainer = pbItemChatContainer;
        this.pbItemChatText = pbItemChatText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BjyPbItemChatTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BjyPbItemChatTextBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false stops the inflater from attaching the view, while a non-null parent still
        // supplies layout parameters. Attaching is done by hand below, so attachToParent true with
        // a null parent fails at addView with a NullPointerException.
        View root = inflater.inflate(R.layout.bjy_pb_item_chat_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BjyPbItemChatTextBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            // The root itself serves as the container, so a root of any other type throws
            // ClassCastException instead of the missing-ID error.
            LinearLayout pbItemChatContainer = (LinearLayout) rootView;

            id = R.id.pb_item_chat_text;
            TextView pbItemChatText = ViewBindings.findChildViewById(rootView, id);
            if (pbItemChatText == null) {
                break missingId;
            }

            return new BjyPbItemChatTextBinding((LinearLayout) rootView, pbItemChatContainer,
                    pbItemChatText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
