// Stand-in for the vendor SDK's closed code: see the class comment below.
package com.baijiayun.livebase.widgets;

import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baijiayun.bjyutils.widgets.SimpleTextWatcher;
import com.baijiayun.livebase.base.BaseDialogFragment;
import com.baijiayun.livebase.base.ViewQuery;
import com.baijiayun.livebase.models.LPExpressionModel;

import java.util.List;

/**
 * Stand-in for the vendor SDK's message input dialog, at the bottom of the screen. The subclass's
 * init finds the input, the send button, the emoji button and the emoji panel with `$`. The text
 * watcher follows the input; send hands the text to the callback and closes the dialog, and a
 * closed dialog tells the callback. The emoji button shows only with expressions and opens or
 * closes their panel ("SHOW_EMOJI" argument: open at start).
 */
public abstract class BaseMessageSendFragment extends BaseDialogFragment {
    protected ViewQuery $;
    protected TextView tvSend;
    protected EditText etMsgSend;
    protected ImageView ivChatEmoji;
    protected FrameLayout emojiContainer;
    private Callback callback;

    public interface Callback {
        void dismiss();

        void sendMsg(String msg);
    }

    protected abstract Drawable getKeyboardIcon();

    protected abstract Drawable getEmojiIcon();

    protected abstract List<LPExpressionModel> getEmojiList();

    public abstract void setEmojiList(List<LPExpressionModel> list);

    protected abstract SimpleTextWatcher getTextWatcher();

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = super.onCreateView(inflater, container, savedInstanceState);
        $ = new ViewQuery(contentView);
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        hideTitleBar();
        etMsgSend.addTextChangedListener(getTextWatcher());
        tvSend.setOnClickListener(v -> {
            if (callback != null) {
                callback.sendMsg(etMsgSend.getText().toString());
            }
            dismissAllowingStateLoss();
        });
        List<LPExpressionModel> emojis = getEmojiList();
        boolean hasEmoji = emojis != null && !emojis.isEmpty();
        ivChatEmoji.setVisibility(hasEmoji ? View.VISIBLE : View.GONE);
        showEmoji(hasEmoji && getArguments() != null && getArguments().getBoolean("SHOW_EMOJI"));
        ivChatEmoji.setOnClickListener(v -> showEmoji(emojiContainer.getVisibility() != View.VISIBLE));
    }

    private void showEmoji(boolean show) {
        emojiContainer.setVisibility(show ? View.VISIBLE : View.GONE);
        ivChatEmoji.setImageDrawable(show ? getKeyboardIcon() : getEmojiIcon());
    }

    @Override
    protected void setWindowParams(WindowManager.LayoutParams windowParams) {
        windowParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        windowParams.gravity = Gravity.BOTTOM;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (callback != null) {
            callback.dismiss();
        }
    }
}
