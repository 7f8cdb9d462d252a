/*
 * Shows a playback room's announcement in a non-editable dialog. The model is passed in through
 * the fragment arguments by newInstance. init shows either that model or an empty view, then
 * subscribes to announcement changes from the room. Each change replaces the model and redraws the
 * text. The empty view is inflated from a ViewStub only when first needed, and the subscription is
 * disposed in onDestroy.
 */
package com.baijiayun.videoplayer.ui.playback.announcement;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import com.baijiayun.bjyutils.kt.UtilsKt;
import com.baijiayun.livebase.base.BaseDialogFragment;
import com.baijiayun.playback.PBRoom;
import com.baijiayun.playback.bean.models.imodels.IAnnouncementModel;
import com.baijiayun.playback.bean.models.roomresponse.LPResRoomNoticeModel;
import com.baijiayun.videoplayer.ui.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

public class AnnouncementFragment extends BaseDialogFragment {

    public static final String SERIALIZABLE_KEY = "announcement";
    /**
     * Holds the announcement-change subscription; once disposed in onDestroy it cannot take new
     * subscriptions.
     */
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    private PBRoom pbRoom;
    private LPResRoomNoticeModel announcementModel;
    private TextView announcementTv;
    private TextView tipsTv;
    private ViewStub viewStub;
    private View emptyView;

    public static AnnouncementFragment newInstance(LPResRoomNoticeModel model) {
        AnnouncementFragment fragment = new AnnouncementFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(SERIALIZABLE_KEY, model);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Must be called before init runs, because subscribe dereferences pbRoom without a null check.
     */
    public void setPbRoom(PBRoom pbRoom) {
        this.pbRoom = pbRoom;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.bjy_pb_announcement;
    }

    @Override
    protected void init(Bundle savedInstanceState, Bundle arguments) {
        super.title(getResources().getString(R.string.bjy_player_announcement));
        super.editable(false);
        Bundle bundle = getArguments();
        if (bundle != null) {
            announcementModel = (LPResRoomNoticeModel) bundle.getSerializable(SERIALIZABLE_KEY);
        }
        announcementTv = contentView.findViewById(R.id.tv_announcement_notice_info);
        tipsTv = contentView.findViewById(R.id.tv_announcement_notice_info_tips);
        viewStub = contentView.findViewById(R.id.empty_announcement_layout);

        // Taps open the link only when the current model has a non-empty link, the same case in
        // which tipsTv is made visible.
        announcementTv.setOnClickListener(v -> {
            if (announcementModel != null && !TextUtils.isEmpty(announcementModel.getLink())){
                UtilsKt.startActivityByUrl(getContext(), announcementModel.getLink());
            }
        });
        if (announcementModel == null){
            getEmptyView().setVisibility(View.VISIBLE);
        }else {
            onAnnouncementReceived();
        }

        subscribe();
    }

    private void subscribe(){
        // Each emission hides the empty view and replaces the model; the cast fails with
        // ClassCastException if the emitted model is not an LPResRoomNoticeModel.
        compositeDisposable.add(pbRoom.getObservableOfAnnouncementChange()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(iAnnouncementModel -> {
                    getEmptyView().setVisibility(View.GONE);
                    this.announcementModel = (LPResRoomNoticeModel)iAnnouncementModel;
                    onAnnouncementReceived();
                }));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        emptyView = null;
        compositeDisposable.dispose();
    }

    /**
     * ViewStub.inflate may only be called once, so the inflated view is cached here and reused by
     * both init and subscribe.
     */
    private View getEmptyView(){
        if (emptyView == null){
            emptyView = viewStub.inflate();
        }
        return emptyView;
    }

    /**
     * Requires a non-null announcementModel; both callers ensure this.
     */
    private void onAnnouncementReceived() {
        announcementTv.setText(announcementModel.getContent());
        tipsTv.setVisibility(TextUtils.isEmpty(announcementModel.getLink()) ? View.GONE : View.VISIBLE);
    }
}
