/*
 * Shows a subtitle menu made of an on/off switch and a list of subtitle tracks, and reports the
 * user's choices to other components as component events. The switch and the list share the field
 * selectedPosition. Its sign holds the on/off state and its size holds the chosen row, so turning
 * subtitles off keeps the last choice. The menu toggles on a request event and hides on another
 * event or on a single tap.
 */
package com.baijiayun.videoplayer.ui.component;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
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

    /**
     * The adapter reads this caller-supplied list directly, so its order fixes both the rows and
     * the row numbers stored in selectedPosition.
     */
    private List<SubtitleItem> subtitleItemList;
    private Switch subtitleSwitch;

    public SubtitleMenuComponent(Context context, List<SubtitleItem> subtitleList) {
        super(context);
        this.subtitleItemList = subtitleList;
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
        // Sends the new state first, then flips only the sign of selectedPosition. With the third
        // row chosen, 3 becomes -3 when turned off and 3 again when turned on.
        subtitleSwitch.setOnCheckedChangeListener((view, isEnable) -> {
            notifyComponentEvent(-80021, BundlePool.obtain(isEnable));
            selectedPosition = (isEnable ? 1 : -1) * Math.abs(selectedPosition);
            subtitleAdapter.notifyDataSetChanged();
        });

        subtitleAdapter = new SubtitleAdapter();
        recyclerView.setAdapter(subtitleAdapter);

        // The first track flagged as default is stored one-based as i + 1, so that 0 can mean
        // nothing is chosen. With no default track the value stays 0.
        for (int i = 0; i < subtitleItemList.size(); i++) {
            SubtitleItem item = subtitleItemList.get(i);
            if (item.isDefault) {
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
    public void onComponentEvent(int event, Bundle bundle) {
        super.onComponentEvent(event, bundle);
        // Shows the menu only when the flag is true and the menu is currently gone. Any other case
        // hides it, including a true flag while the menu is already visible.
        if (event == -80020) {
            getView().setVisibility(bundle.getBoolean("req_toggle_subtitle") && getView().getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
        } else if (event == -80034) {
            getView().setVisibility(View.GONE);
        }
    }

    /**
     * A positive n means subtitles are on with row n - 1 chosen, and -n means they are off with
     * that row remembered. This initializer runs before the constructor body calls initView.
     */
    private int selectedPosition = 0;

    private SubtitleAdapter subtitleAdapter;

    @Override
    public void onSingleTapUp(MotionEvent event) {
        if (getView().getVisibility() == View.VISIBLE) {
            getView().setVisibility(View.GONE);
        }
    }

    private class SubtitleAdapter extends RecyclerView.Adapter<SubtitleAdapter.SubtitleViewHolder> {

        @NonNull
        @Override
        public SubtitleViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.bjy_pb_item_subtitle_menu, viewGroup, false);
            return new SubtitleViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull SubtitleViewHolder viewHolder, int position) {
            SubtitleItem item = subtitleItemList.get(position);
            viewHolder.checkedTextView.setText(item.name);
            // Turns the signed one-based value back into a row index, so the remembered row stays
            // checked while subtitles are off.
            if (Math.abs(selectedPosition) - 1 == position) {
                viewHolder.checkedTextView.setTextColor(getContext().getResources().getColor(R.color.live_white));
                viewHolder.checkIv.setVisibility(View.VISIBLE);
            } else {
                viewHolder.checkedTextView.setTextColor(getContext().getResources().getColor(R.color.subtitle_item_unselected_color));
                viewHolder.checkIv.setVisibility(View.INVISIBLE);
            }

            // Clicks are ignored unless selectedPosition is positive. Otherwise the row is stored
            // one-based, every row is redrawn to move the check mark, and the track is sent with
            // event -80022.
            viewHolder.itemView.setOnClickListener(v -> {
                if (selectedPosition > 0) {
                    selectedPosition = position + 1;
                    notifyDataSetChanged();
                    Bundle data;
                    // The bundle carries both language URLs only when both are non-empty.
                    // Otherwise it falls back to the single url.
                    if (!TextUtils.isEmpty(item.zhUrl) && !TextUtils.isEmpty(item.enUrl)) {
                        data = BundlePool.obtain(item.zhUrl, item.enUrl);
                    } else {
                        data = BundlePool.obtain(item.url);
                    }
                    notifyComponentEvent(-80022, data);
                }
            });

        }

        @Override
        public int getItemCount() {
            return subtitleItemList.size();
        }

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

    @Override
    public void onDoubleTap(MotionEvent event) {
        //do nothing
    }

    @Override
    public void onDown(MotionEvent event) {
        //do nothing
    }

    @Override
    public void onScroll(MotionEvent down, MotionEvent move, float distanceX, float distanceY) {
        //do nothing
    }

    @Override
    public void onEndGesture() {
        //do nothing
    }

    @Override
    public void duringComponentTouch(boolean isInTouch) {
        //do nothing
    }
}
