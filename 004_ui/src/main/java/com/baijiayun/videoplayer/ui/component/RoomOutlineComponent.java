/*
 * Shows a playback room outline as a list of document header rows and page rows with thumbnails,
 * highlights the page row that matches the current document position, and seeks playback when a
 * page row is tapped. Outline data arrives through custom event -80029 and page changes arrive
 * through -80031. Both go through onPageChange and updateSelectedItem, which keep a single
 * selected entry tracked by lastIndex. Component events show, toggle or hide the panel. The
 * adapter reads the shared roomOutlineBeanList field directly, so every replacement of that list
 * is followed by notifyDataSetChanged.
 */
package com.baijiayun.videoplayer.ui.component;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baijiayun.bjyutils.kt.UtilsKt;
import com.baijiayun.glide.Glide;
import com.baijiayun.glide.load.resource.bitmap.RoundedCorners;
import com.baijiayun.glide.request.RequestOptions;
import com.baijiayun.glide.request.target.SimpleTarget;
import com.baijiayun.glide.request.transition.Transition;
import com.baijiayun.playback.bean.roomOutline.RoomOutlineBean;
import com.baijiayun.playback.ppt.animppt.LPAnimChangeModel;
import com.baijiayun.videoplayer.event.BundlePool;
import com.baijiayun.videoplayer.ui.R;
import com.baijiayun.videoplayer.util.VideoPlayerUtils;

import java.util.ArrayList;
import java.util.List;

public class RoomOutlineComponent extends BaseComponent {

    /**
     * Starts empty rather than null, so getItemCount and onPageChange can run before any outline
     * data has arrived.
     */
    private List<RoomOutlineBean> roomOutlineBeanList=new ArrayList<>();
    private PPTListAdapter pptListAdapter;
    private RecyclerView rvPPTContainer;
    private RelativeLayout rlPPTRvContainer;

    /**
     * Seek target in whole seconds, set by a row tap; -1 means no tap yet, and the seek runnable
     * then does nothing.
     */
    private int mSeekProgress = -1;

    public RoomOutlineComponent(Context context) {
        super(context);
        // The adapter is created here but is attached to the RecyclerView only when the panel is
        // first shown. updateSelectedItem uses pptListAdapter without a null check.
        initView();
        initAdapter();
    }

    @Override
    protected View onCreateComponentView(Context context) {
        return View.inflate(context, R.layout.bjy_pb_layout_room_outline_component, null);
    }

    private void initView() {
        rvPPTContainer = (RecyclerView) findViewById(R.id.bjplayer_rv_ppt_room_out_line);
        rlPPTRvContainer = (RelativeLayout) findViewById(R.id.bjplayer_rl_room_outline_container);
        // Rows stack vertically; the header layout and the page layout are chosen per item by view
        // type.
        rvPPTContainer.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @Override
    public void onCustomEvent(int eventCode, Bundle bundle) {
        super.onCustomEvent(eventCode, bundle);
        switch (eventCode){
            case -80029:
                // The list reference is replaced rather than filled. The adapter reads this field,
                // so the refresh below picks up the new entries.
                roomOutlineBeanList= (List<RoomOutlineBean>) bundle.getSerializable("room_outline_data");
                if (pptListAdapter!=null){
                    pptListAdapter.notifyDataSetChanged();
                }
                // A cached page change is replayed so that the selection matches the current
                // playback position as soon as the data arrives.
                LPAnimChangeModel lpAnimChangeModel = (LPAnimChangeModel) bundle.getSerializable("page_change_cache");
                if (lpAnimChangeModel!=null){
                    onPageChange(lpAnimChangeModel.docId, lpAnimChangeModel.offsetTimeStampMs);
                }
                break;
            case -80031:
                String docId = bundle.getString("doc_id");
                // The offset arrives in milliseconds and is compared directly with each entry's
                // getOffsetTimeStampMs in onPageChange.
                int timestampMs = bundle.getInt("offset_timestamp_ms");
                onPageChange(docId,timestampMs);
                break;
        }
    }

    @Override
    public void onComponentEvent(int eventCode, Bundle bundle) {
        super.onComponentEvent(eventCode, bundle);
        if (eventCode == -80023){
            int reqFunc = bundle.getInt("req_toggle_menu", -1);
            switch (reqFunc){
                case -80030:
                    // Toggle rule: the panel becomes visible if it is hidden or if the adapter has
                    // not yet been attached; otherwise it is hidden. So the first request always
                    // shows it.
                    rlPPTRvContainer.setVisibility(rlPPTRvContainer.getVisibility() == View.GONE ||
                            rvPPTContainer.getAdapter() != pptListAdapter ? View.VISIBLE : View.GONE);
                    if (rlPPTRvContainer.getVisibility() == View.VISIBLE){
                        // The adapter is set again on each show; after the first time it is the
                        // same instance.
                        rvPPTContainer.setAdapter(pptListAdapter);
                    }
                    break;
                case -80027:
                    rlPPTRvContainer.setVisibility(View.GONE);
                    break;
            }
        } else if (eventCode==-80034){
            // Event -80034 hides the panel whatever its current state.
            rlPPTRvContainer.setVisibility(View.GONE);
        }
    }
    //匹配正确的目录选中
    private void onPageChange(String docId,int timestampMs) {
        // Entries of type 0 are skipped. The selection is the entry just before the first entry of
        // this doc whose offset is later than the timestamp, or the doc's last entry. For example,
        // page offsets 0, 5000 and 12000 ms at indices 1, 2 and 3 with a timestamp of 7000 select
        // index 2.
        timestampMs=Math.max(0, timestampMs);

        // The loop does not return after the last-entry case, so it scans on; entries of other
        // docs fail the docId check and change nothing.
        for (int i = 0; i < roomOutlineBeanList.size(); i++) {
            if(roomOutlineBeanList.get(i).getType()==0){
                continue;
            }
            if (TextUtils.equals(roomOutlineBeanList.get(i).getDocId(),docId)) {
                if (timestampMs<roomOutlineBeanList.get(i).getOffsetTimeStampMs()) {
                    updateSelectedItem(i - 1);
                    return;
                } else if (i == roomOutlineBeanList.size() - 1 || !TextUtils.equals(roomOutlineBeanList.get(i + 1).getDocId(), docId)) {
                    updateSelectedItem(i);
                }
            }
        }
    }
    /**
     * Index of the currently selected entry, shared by updateSelectedItem and the row click
     * handler; -1 means nothing is selected yet.
     */
    private int lastIndex = -1;

    private void updateSelectedItem(int selectedIndex) {
        // Selecting the same index again is a no-op. Otherwise the new row is marked and redrawn,
        // then the previous row is cleared and redrawn.
        if (lastIndex != selectedIndex) {
            roomOutlineBeanList.get(selectedIndex).setSelected(true);
            pptListAdapter.notifyItemChanged(selectedIndex);
            if (lastIndex != -1) {
                roomOutlineBeanList.get(lastIndex).setSelected(false);
                pptListAdapter.notifyItemChanged(lastIndex);
            }
            lastIndex = selectedIndex;
        }
    }

    /**
     * The seek is sent as an int of seconds under "int_data" in a bundle taken from BundlePool.
     */
    private Runnable mSeekEventRunnable = () -> {
        if (mSeekProgress < 0) {
            return;
        }
        Bundle bundle = BundlePool.obtain();
        bundle.putInt("int_data", mSeekProgress);
        requestSeek(bundle);
    };

    private void initAdapter(){
        pptListAdapter=new PPTListAdapter(getContext());
    }

    class PPTListAdapter extends RecyclerView.Adapter<PPTListAdapter.PPTListViewHolder>{
        Context context;

        PPTListAdapter(Context context) {
            this.context = context;
        }

        @Override
        public PPTListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View pptListView;
            // getItemViewType returns the entry's type, so type 0 gets the document header layout
            // and every other type gets the page row layout.
            if (viewType==0){
                pptListView=LayoutInflater.from(context).inflate(R.layout.bjy_pb_player_item_ppt_room_outline,parent,false);
            }else {
                pptListView=LayoutInflater.from(context).inflate(R.layout.bjy_pb_player_item_room_outline_text,parent,false);
            }
            return new PPTListViewHolder(pptListView);
        }

        @Override
        public void onBindViewHolder(@NonNull PPTListViewHolder holder, int i) {

            // Header rows only set the document name. Page rows set text, time, selection
            // background and thumbnail, and they are the only rows that get a click listener.
            if(roomOutlineBeanList.get(i).getType()==0){
                holder.tvPPTName.setText(roomOutlineBeanList.get(i).getDocName());
            } else {
                holder.tvPageText.setText(roomOutlineBeanList.get(i).getText());
                // The offset is shown formatted as a duration by
                // VideoPlayerUtils.formatDurationMs.
                holder.tvPageTime.setText(VideoPlayerUtils.formatDurationMs(roomOutlineBeanList.get(i).getOffsetTimeStampMs()));
                if (roomOutlineBeanList.get(i).isSelected()) {
                    holder.container.setBackgroundResource(R.drawable.bg_ppt_catalogue_item_selected);
                } else {
                    holder.container.setBackgroundResource(R.drawable.bg_ppt_catalogue_item_normal);
                }
                holder.tvPageText.setTextColor(context.getResources().getColor(R.color.live_white));
                holder.tvPageTime.setTextColor(context.getResources().getColor(R.color.live_white));
                // The entry's hashCode is tagged on the image view so that an image load finishing
                // late can tell whether this holder still shows the same entry.
                holder.ivPage.setTag(roomOutlineBeanList.get(i).hashCode());
                // The placeholder stays visible and the image view stays hidden until the bitmap
                // arrives.
                holder.placeHolder.setVisibility(View.VISIBLE);
                holder.ivPage.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(roomOutlineBeanList.get(i).getPageUrl())) {
                    // A preview at one tenth of full size loads first, and corners are rounded by
                    // 12 dp.
                    Glide.with(context).asBitmap().load(roomOutlineBeanList.get(i).getPageUrl())
                            .thumbnail(0.1f)
                            .apply(RequestOptions.bitmapTransform(new RoundedCorners(UtilsKt.getDp(12))))
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                    // If the holder has been recycled for another entry, the tag
                                    // no longer matches and the late bitmap is dropped.
                                    if (holder.ivPage.getTag().equals(roomOutlineBeanList.get(i).hashCode())) {
                                        holder.placeHolder.setVisibility(View.GONE);
                                        holder.ivPage.setVisibility(View.VISIBLE);
                                        holder.ivPage.setImageBitmap(resource);
                                    }
                                }
                            });
                } else {
                    holder.placeHolder.setVisibility(View.GONE);
                    holder.ivPage.setVisibility(View.GONE);
                }
                holder.itemView.setOnClickListener(v -> {
                    // Rounded up to whole seconds: an offset of 12300 ms gives 12.3, which becomes
                    // 13.
                    mSeekProgress = (int) Math.ceil(roomOutlineBeanList.get(i).getOffsetTimeStampMs() / 1000.0);
                    // Removing the pending seek before posting again means several taps within 300
                    // ms send only the last tap's seek.
                    rlPPTRvContainer.removeCallbacks(mSeekEventRunnable);
                    rlPPTRvContainer.postDelayed(mSeekEventRunnable, 300);
                    // The selection update is posted after 400 ms, after the seek, and is not
                    // removed by later taps. It repeats the updateSelectedItem logic for index i.
                    rlPPTRvContainer.postDelayed(() -> {
                        if (lastIndex != i) {
                            roomOutlineBeanList.get(i).setSelected(true);
                            pptListAdapter.notifyItemChanged(i);
                            if (lastIndex != -1) {
                                roomOutlineBeanList.get(lastIndex).setSelected(false);
                                pptListAdapter.notifyItemChanged(lastIndex);
                            }
                            lastIndex = i;
                        }
                    }, 400);
                });
            }
        }

        @Override
        public int getItemCount() {
            return roomOutlineBeanList.size();
        }

        @Override
        public int getItemViewType(int position) {
            // The type value doubles as the view type, so it must match the branches in
            // onCreateViewHolder.
            return roomOutlineBeanList.get(position).getType();
        }

        class PPTListViewHolder extends RecyclerView.ViewHolder{

            TextView tvPPTName,tvPageText,tvPageTime;
            RelativeLayout container;
            ImageView ivPage;
            LinearLayout placeHolder;

            /**
             * Each lookup happens for both layouts. A view id missing from the inflated layout
             * leaves its field null, and onBindViewHolder only touches the fields used for that
             * row's type.
             */
            PPTListViewHolder(View itemView){
                super(itemView);
                tvPPTName=(TextView)itemView.findViewById(R.id.bjplayer_tv_ppt_name);
                tvPageText=(TextView)itemView.findViewById(R.id.bjplayer_tv_ppt_room_outline_name);
                tvPageTime=(TextView)itemView.findViewById(R.id.bjplayer_tv_ppt_room_outline_time);
                container = (RelativeLayout)itemView.findViewById(R.id.bjplayer_ppt_room_out_line_item_container);
                ivPage = (ImageView) itemView.findViewById(R.id.bjplayer_iv_ppt_room_outline_page);
                placeHolder = (LinearLayout) itemView.findViewById(R.id.bjplayer_ppt_place_holder);
            }
        }
    }

    @Override
    protected void setKey() {
        // Identifier under which this component is registered.
        key = "room_outline_component";
    }
}
