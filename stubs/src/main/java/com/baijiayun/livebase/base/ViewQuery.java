package com.baijiayun.livebase.base;

import android.view.View;

/**
 * Stand-in for the vendor SDK's view query: picks a view under a root by id, then sets it up in a
 * chain.
 */
public class ViewQuery {
    private final View root;
    private View view;

    public ViewQuery(View root) {
        this.root = root;
    }

    public ViewQuery id(int id) {
        view = root.findViewById(id);
        return this;
    }

    public View view() {
        return view;
    }

    public ViewQuery visibility(int visibility) {
        view.setVisibility(visibility);
        return this;
    }

    public ViewQuery clicked(View.OnClickListener listener) {
        view.setOnClickListener(listener);
        return this;
    }
}
