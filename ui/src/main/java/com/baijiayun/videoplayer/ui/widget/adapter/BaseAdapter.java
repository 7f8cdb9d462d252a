/*
 * Base for adapters of key-frame rows. setData replaces the rows and redraws the whole list.
 * update is the hook each subclass implements for the playing offset.
 */
package com.baijiayun.videoplayer.ui.widget.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.baijiayun.videoplayer.bean.keyframe.KeyFrameBean;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter that is handed its rows with setData and told the playing offset with update.
 */
public abstract class BaseAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    protected List<?> list = new ArrayList<>();

    public void setData(List<KeyFrameBean> data) {
        // Null becomes an empty list, so list is never null. Otherwise the caller's list itself is
        // kept, not a copy.
        list = data == null ? new ArrayList<>() : data;
        notifyDataSetChanged();
    }

    /**
     * The playing offset in seconds.
     */
    public abstract void update(int offset);
}
