/*
 * Shows a playback outline panel with up to two tabs, one for marked key frames and one for slide
 * points, and turns a click in either list into a delayed seek. Both lists arrive in one custom
 * event, which builds the pager and then applies any cached page change. Later page-change and
 * progress events move the highlighted row in each tab. Menu events open and close the panel, and
 * the whole component is shown only for content video.
 */
package com.baijiayun.videoplayer.ui.component.roomoutline;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;

import com.baijiayun.constant.VideoType;
import com.baijiayun.playback.bean.models.LPKeyFrameModel;
import com.baijiayun.playback.bean.roomOutline.RoomOutlineBean;
import com.baijiayun.playback.ppt.animppt.LPAnimChangeModel;
import com.baijiayun.videoplayer.IBJYVideoPlayer;
import com.baijiayun.videoplayer.event.BundlePool;
import com.baijiayun.videoplayer.ui.R;
import com.baijiayun.videoplayer.ui.component.BaseComponent;
import com.baijiayun.videoplayer.ui.databinding.BjyPbLayoutRoomOutlineComponentBinding;
import com.baijiayun.videoplayer.util.VideoPlayerUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RoomOutlineComponent extends BaseComponent {
    private MarkFragment markFragment;
    private PPTPointsFragment pptPointsFragment;
    /**
     * Both lists start empty and are replaced by the lists carried in the data event. Before that
     * event arrives, onPageChange and the progress handler find nothing to loop over.
     */
    private List<RoomOutlineBean> roomOutlineBeanList = new ArrayList<>();
    private List<LPKeyFrameModel> keyFrameModelList = new ArrayList<>();
    private BjyPbLayoutRoomOutlineComponentBinding binding;

    public RoomOutlineComponent(Context context) {
        super(context);
        binding = BjyPbLayoutRoomOutlineComponentBinding.bind(getView());
    }

    @Override
    protected View onCreateComponentView(Context context) {
        return View.inflate(context, R.layout.bjy_pb_layout_room_outline_component, null);
    }

    private void initViewPager() {
        binding.closeIv.setOnClickListener(v -> binding.bjplayerRlRoomOutlineContainer.setVisibility(View.GONE));
        List<Fragment> fragments = new ArrayList<>();
        List<String> tabs = new ArrayList<>();
        // The tab strip and its divider are hidden when either list is empty. The pager then shows
        // the one remaining page, or no page when both lists are empty.
        if (roomOutlineBeanList.isEmpty() || keyFrameModelList.isEmpty()) {
            binding.viewDiv.setVisibility(View.INVISIBLE);
            binding.tabLayout.setVisibility(View.INVISIBLE);
        }

        if (!keyFrameModelList.isEmpty()) {
            markFragment = MarkFragment.Companion.newInstance(keyFrameModelList);
            fragments.add(markFragment);
            tabs.add(getContext().getString(R.string.bjy_pb_playback_points_mark));
        }

        if (!roomOutlineBeanList.isEmpty()) {
            pptPointsFragment = PPTPointsFragment.Companion.newInstance(roomOutlineBeanList);
            fragments.add(pptPointsFragment);
            tabs.add(getContext().getString(R.string.bjy_pb_playback_ppt_points));
        }

        // Both tabs share one runnable. Each click sets the new progress, cancels the pending post
        // and reposts it 300 ms later, so rapid clicks give a single seek to the last point
        // clicked.
        SeekEventRunnable seekEventRunnable = new SeekEventRunnable();
        if (markFragment != null) {
            markFragment.setOnItemClickListener((item, seekProgress) -> {
                seekEventRunnable.setSeekProgress(seekProgress);
                getView().removeCallbacks(seekEventRunnable);
                getView().postDelayed(seekEventRunnable, 300);
                return null;
            });
        }

        if (pptPointsFragment != null) {
            pptPointsFragment.setOnItemClickListener((item, seekProgress) -> {
                seekEventRunnable.setSeekProgress(seekProgress);
                getView().removeCallbacks(seekEventRunnable);
                getView().postDelayed(seekEventRunnable, 300);
                return null;
            });
        }

        int selectedTabTextColor = Color.WHITE;
        int normalTabTextColor = Color.parseColor("#99FFFFFF");
        binding.tabLayout.setTabTextColors(normalTabTextColor, selectedTabTextColor);
        // This cast throws unless the context is a FragmentActivity. Behavior 0 is the
        // setUserVisibleHint mode, and titles line up with pages because tabs was filled in the
        // same order as fragments.
        binding.viewPager.setAdapter(new FragmentPagerAdapter(((FragmentActivity) getContext()).getSupportFragmentManager(), 0) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return tabs.get(position);
            }
        });
        binding.tabLayout.setupWithViewPager(binding.viewPager);
    }

    @Override
    public void onCustomEvent(int event, Bundle bundle) {
        super.onCustomEvent(event, bundle);
        switch (event) {
            case -80031:
                String docId = bundle.getString("doc_id");
                int offsetTimeStamp = bundle.getInt("offset_timestamp_ms");
                onPageChange(docId, offsetTimeStamp);
                break;
            case -80029:
                // A missing list keeps the previous one, and the pager is rebuilt on every
                // delivery of this event.
                Serializable roomOutlineList = bundle.getSerializable("room_outline_data");
                Serializable markList = bundle.getSerializable("mark_data");

                if (roomOutlineList != null) {
                    roomOutlineBeanList = (List<RoomOutlineBean>) roomOutlineList;
                }

                if (markList != null) {
                    keyFrameModelList = (List<LPKeyFrameModel>) markList;
                }
                initViewPager();
                // A cached page change is applied only after the lists and fragments exist, since
                // onPageChange needs both.
                LPAnimChangeModel animChangeModel = (LPAnimChangeModel) bundle.getSerializable("page_change_cache");
                if (animChangeModel != null) {
                    onPageChange(animChangeModel.docId, animChangeModel.offsetTimeStampMs);
                }
                break;
        }
    }

    @Override
    public void onComponentEvent(int event, Bundle bundle) {
        super.onComponentEvent(event, bundle);
        if (event == -80023) {
            // A missing command defaults to -1, which matches neither case and leaves the panel as
            // it is.
            int command = bundle.getInt("req_toggle_menu", -1);
            switch (command) {
                case -80030:
                    binding.bjplayerRlRoomOutlineContainer.setVisibility(View.VISIBLE);
                    break;
                case -80027:
                    binding.bjplayerRlRoomOutlineContainer.setVisibility(View.GONE);
                    break;
                default:
                    break;
            }
        } else if (event == -80034) {
            binding.bjplayerRlRoomOutlineContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void bindVideoPlayer(IBJYVideoPlayer videoPlayer) {
        super.bindVideoPlayer(videoPlayer);
        // The listener follows later type changes, and the same check runs at once so the
        // component starts in the state that matches the current type.
        videoPlayer.addOnVideoTypeChangeListener(videoType -> {
            if (videoType != VideoType.ContentVideo) {
                setComponentVisibility(View.GONE);
            } else {
                setComponentVisibility(View.VISIBLE);
            }
        });
        if (videoPlayer.getVideoType() != VideoType.ContentVideo) {
            setComponentVisibility(View.GONE);
        } else {
            setComponentVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPlayerEvent(int event, Bundle bundle) {
        super.onPlayerEvent(event, bundle);
        switch (event) {
            case -99019:
                int progress = bundle.getInt("int_data");
                //从后往前找第一个不大于该播放进度的索引
                int position = 0;
                // The key frames are re-sorted by formatted offset on every progress event, and
                // the backward scan then finds the last one not after the progress. With offsets
                // 10, 30 and 60 and progress 45, index 2 fails and index 1 matches. Progress 5
                // matches none, so 0 is kept.
                Collections.sort(keyFrameModelList, (o1, o2) -> VideoPlayerUtils.formatDuration(o1.timeOffset) - VideoPlayerUtils.formatDuration(o2.timeOffset));
                for (int i = keyFrameModelList.size() - 1; i >= 0; i--) {
                    LPKeyFrameModel item = keyFrameModelList.get(i);
                    if (progress >= VideoPlayerUtils.formatDuration(item.timeOffset)) {
                        position = i;
                        break;
                    }
                }

                if (markFragment != null) {
                    markFragment.updateSelectedItem(position);
                }
                break;
            default:
                break;
        }
    }

    private void onPageChange(String docId, int offsetTimeStamp) {
        offsetTimeStamp = Math.max(0, offsetTimeStamp);
        // Entries of type 0 and entries of other documents are skipped. Take doc A at indices 2, 3
        // and 4 starting at 0, 5000 and 9000, with doc B at index 5. An offset of 6000 passes 2
        // and 3, then index 4 fails, so 3 is selected and the loop stops. An offset of 12000
        // selects 4, because index 5 belongs to doc B.
        for (int i = 0; i < roomOutlineBeanList.size(); i++) {
            RoomOutlineBean item = roomOutlineBeanList.get(i);
            int type = item.getType();
            if (type == 0) {
                continue;
            }
            String itemDocId = item.getDocId();
            int timeStamp = item.getOffsetTimeStampMs();

            if (TextUtils.equals(itemDocId, docId)) {
                if (offsetTimeStamp >= timeStamp) {
                    // An offset past the start of the document's last item, the list's final one or
                    // one followed by another document, selects that item.
                    if (i == roomOutlineBeanList.size() - 1 || !TextUtils.equals(roomOutlineBeanList.get(i + 1).getDocId(), docId)) {
                        //最后一页了，那就跳到这页
                        if (pptPointsFragment != null) {
                            pptPointsFragment.updateSelectedItem(i);
                        }
                    }
                } else {
                    //往回找，是哪个范围
                    if (pptPointsFragment != null) {
                        // If the first entry already starts after the offset, that entry is
                        // selected instead of index -1.
                        if (i == 0) {
                            pptPointsFragment.updateSelectedItem(0);
                        } else {
                            pptPointsFragment.updateSelectedItem(i - 1);
                        }
                    }
                    break;
                }
            }
        }
    }

    @Override
    protected void setKey() {
        key = "room_outline_component";
    }


    /**
     * When run, it seeks the player to seekProgress, and a negative value skips the seek. The
     * no-argument constructor leaves the progress at 0 until setSeekProgress is called.
     */
    class SeekEventRunnable implements Runnable {
        private int seekProgress;

        public SeekEventRunnable() {

        }

        public SeekEventRunnable(int seekProgress) {
            this.seekProgress = seekProgress;
        }


        public void setSeekProgress(int seekProgress) {
            this.seekProgress = seekProgress;
        }

        @Override
        public void run() {
            if (seekProgress < 0) {
                return;
            }
            Bundle bundle = BundlePool.obtain();
            bundle.putInt("int_data", seekProgress);
            requestSeek(bundle);
        }
    }
}
