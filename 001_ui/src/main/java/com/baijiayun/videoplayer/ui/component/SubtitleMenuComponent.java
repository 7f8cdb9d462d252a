/*
 * Shows a subtitle menu made of an on/off switch and a list of subtitle names, with a check mark
 * on the selected entry. The constructor stores the list and then builds the views, preselecting
 * the first entry marked as default. The switch listener and the adapter share selectedPosition:
 * its sign records whether subtitles are on and its magnitude records the chosen row. Flipping the
 * switch sends event -80021 with the new state, and picking a row sends -80022 with that row's
 * url. Incoming event -80020 toggles the menu, while event -80034 and a single tap hide it.
 */
package com.baijiayun.videoplayer.ui.component;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baijiayun.videoplayer.bean.SubtitleItem;
import com.baijiayun.videoplayer.event.BundlePool;
import com.baijiayun.videoplayer.ui.R;
import com.baijiayun.videoplayer.ui.listener.OnTouchGestureListener;

import java.util.List;

public class SubtitleMenuComponent extends BaseComponent implements OnTouchGestureListener {

    // 1-based index of the selected subtitle; negative while subtitles are switched off, 0 if none selected
    private int selectedPosition = 0;
    private List<SubtitleItem> subtitleItemList;
    private Switch subtitleSwitch;
    private SubtitleAdapter subtitleAdapter;

    public SubtitleMenuComponent(Context context, List<SubtitleItem> subtitleItemList) {
        super(context);
        this.subtitleItemList = subtitleItemList;
        // The list must be assigned before this call, because initView reads it to build the
        // adapter and find the default entry.
        initView();
    }

    @Override
    protected View onCreateComponentView(Context context) {
        return View.inflate(context, R.layout.bjy_pb_layout_subtitle_menu_component, null);
    }

    private void initView() {
        subtitleSwitch = findViewById(R.id.subtitle_switch);
        RecyclerView recyclerView = findViewById(R.id.subtitle_list_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        subtitleSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            notifyComponentEvent(-80021, BundlePool.obtain(isChecked));
            // Only the sign changes, so the chosen row survives an off/on cycle: 2 becomes -2 when
            // switched off and 2 again when switched on. A value of 0 stays 0.
            selectedPosition = (isChecked ? 1 : -1) * Math.abs(selectedPosition);
            subtitleAdapter.notifyDataSetChanged();
        });

        subtitleAdapter = new SubtitleAdapter();
        recyclerView.setAdapter(subtitleAdapter);
        // The first item with isDefault set wins. If no item is default, selectedPosition stays 0
        // and no row is checked.
        for (int i = 0; i < subtitleItemList.size(); i++) {
            if (subtitleItemList.get(i).isDefault) {
                selectedPosition = i + 1;
                break;
            }
        }
    }

    @Override
    protected void setKey() {
        key = "subtitle_menu_component";
    }

    @Override
    public void onComponentEvent(int eventCode, Bundle bundle) {
        super.onComponentEvent(eventCode, bundle);
        // The menu becomes visible only if the bundle flag is true and the view is currently GONE.
        // In every other case it is hidden, so a true flag toggles the menu and a false flag
        // always closes it.
        if (eventCode == -80020) {
            getView().setVisibility(
                    bundle.getBoolean("req_toggle_subtitle")
                            && getView().getVisibility() == View.GONE
                            ? View.VISIBLE : View.GONE);
        } else if (eventCode == -80034) {
            getView().setVisibility(View.GONE);
        }
    }

    @Override
    public void duringComponentTouch(boolean isInTouch) {

    }

    @Override
    public void onDown(MotionEvent e) {

    }

    @Override
    public void onSingleTapUp(MotionEvent e) {
        // A single tap anywhere on the player closes the open menu.
        if (getView().getVisibility() == View.VISIBLE) {
            getView().setVisibility(View.GONE);
        }
    }

    @Override
    public void onDoubleTap(MotionEvent e) {

    }

    @Override
    public void onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {

    }

    @Override
    public void onEndGesture() {

    }


    private class SubtitleAdapter extends RecyclerView.Adapter<SubtitleAdapter.SubtitleViewHolder> {

        @Override
        @NonNull
        public SubtitleViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.bjy_pb_item_subtitle_menu, viewGroup, false);
            return new SubtitleViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull SubtitleViewHolder subtitleViewHolder, int position) {
            SubtitleItem subtitleItem = subtitleItemList.get(position);
            subtitleViewHolder.checkedTextView.setText(subtitleItem.name);
            // For a value p, row |p| - 1 gets the check mark, so 3 or -3 marks row 2 and 0 marks none.
            if (Math.abs(selectedPosition) - 1 == position) {
                subtitleViewHolder.checkedTextView.setTextColor(getContext().getResources().getColor(R.color.live_white));
                subtitleViewHolder.checkIv.setVisibility(View.VISIBLE);
            } else {
                subtitleViewHolder.checkedTextView.setTextColor(getContext().getResources().getColor(R.color.subtitle_item_unselected_color));
                subtitleViewHolder.checkIv.setVisibility(View.INVISIBLE);
            }
            // Taps only act while selectedPosition is positive, meaning subtitles are on and a row
            // is chosen. While the switch is off, or before any selection (0), taps are ignored.
            // The bound position is stored 1-based, so tapping row 0 stores 1.
            subtitleViewHolder.itemView.setOnClickListener(v -> {
                if (selectedPosition > 0) {
                    selectedPosition = position + 1;
                    // Rebinding every row clears the check mark from the previously selected row,
                    // not just the tapped one.
                    notifyDataSetChanged();
                    notifyComponentEvent(-80022, BundlePool.obtain(subtitleItem.url));
                }
            });
        }

        @Override
        public int getItemCount() {
            return subtitleItemList.size();
        }

        /**
         * Holds the name text and check icon found once per row view, so binding does not search
         * the row again.
         */
        class SubtitleViewHolder extends RecyclerView.ViewHolder {
            TextView checkedTextView;
            ImageView checkIv;

            SubtitleViewHolder(@NonNull View itemView) {
                super(itemView);
                checkedTextView = itemView.findViewById(R.id.subtitle_text_view);
                checkIv = itemView.findViewById(R.id.subtitle_check_iv);
            }
        }
    }

}
