// Stand-in for the vendor SDK's closed code: see the class comment below.
package com.baijiayun.livebase.base;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.baijiayun.bjyutils.kt.UtilsKt;

/**
 * Stand-in for the vendor SDK's base dialog: the content from getLayoutId under a title bar (title,
 * close cross), init once the content is made, and the window sized through setWindowParams.
 */
public abstract class BaseDialogFragment extends DialogFragment {
    protected Context contextReference;
    protected View contentView;
    private TextView titleTv;
    private TextView crossTv;
    private LinearLayout titleBar;
    private FrameLayout contentContainer;

    protected abstract int getLayoutId();

    protected abstract void init(Bundle savedInstanceState, Bundle arguments);

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        contextReference = context;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(isCanceledOnTouchOutside());
        setCancelable(isCanceled());
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(contextReference);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        titleBar = new LinearLayout(contextReference);
        titleBar.setGravity(Gravity.CENTER_VERTICAL);
        int padding = UtilsKt.getDp(12);
        titleBar.setPadding(padding, padding, padding, padding);
        titleTv = new TextView(contextReference);
        titleTv.setTextColor(Color.BLACK);
        titleBar.addView(titleTv, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        crossTv = new TextView(contextReference);
        crossTv.setText("\u00d7");
        crossTv.setTextColor(Color.BLACK);
        crossTv.setVisibility(View.GONE);
        crossTv.setOnClickListener(v -> dismissAllowingStateLoss());
        titleBar.addView(crossTv);
        root.addView(titleBar);
        contentContainer = new FrameLayout(contextReference);
        root.addView(contentContainer, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        contentView = inflater.inflate(getLayoutId(), contentContainer, false);
        contentContainer.addView(contentView);
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init(savedInstanceState, getArguments());
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            WindowManager.LayoutParams windowParams = dialog.getWindow().getAttributes();
            setWindowParams(windowParams);
            dialog.getWindow().setAttributes(windowParams);
        }
    }

    /**
     * Sizes and places the dialog's window; subclasses change the given params.
     */
    protected void setWindowParams(WindowManager.LayoutParams windowParams) {
    }

    protected boolean hasWindowAnim() {
        return true;
    }

    protected boolean isCanceled() {
        return true;
    }

    protected boolean isCanceledOnTouchOutside() {
        return true;
    }

    public BaseDialogFragment title(String title) {
        titleTv.setText(title);
        return this;
    }

    public BaseDialogFragment setTitleTextColor(int color) {
        titleTv.setTextColor(color);
        crossTv.setTextColor(color);
        return this;
    }

    public BaseDialogFragment showCross() {
        crossTv.setVisibility(View.VISIBLE);
        return this;
    }

    public BaseDialogFragment hideTitleBar() {
        titleBar.setVisibility(View.GONE);
        return this;
    }

    /**
     * Whether the dialog offers editing; the dialogs here only show.
     */
    public BaseDialogFragment editable(boolean editable) {
        return this;
    }

    public BaseDialogFragment contentBackgroundColor(int color) {
        contentContainer.setBackgroundColor(color);
        return this;
    }

    protected void showToast(String message) {
        Toast.makeText(contextReference, message, Toast.LENGTH_SHORT).show();
    }
}
