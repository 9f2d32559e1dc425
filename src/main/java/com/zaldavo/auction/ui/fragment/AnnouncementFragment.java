/*
 * Shows an asset's announcement text and lets the user switch to the detail page or open the full
 * announcement. newInstance stores an id in the arguments and initViews reads it back. A tap on
 * the record view uses that id to fetch details over Retrofit, then starts a rich-text screen with
 * the returned content and title. setContent is called from outside to render rich text into
 * tvContent, so it relies on the views already being bound.
 */
package com.zaldavo.auction.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garleria.base.http.HttpObserver;
import com.garleria.base.http.HttpTransformer;
import com.garleria.base.http.RetrofitManager;
import com.garleria.base.http.Root;
import com.garleria.base.http.fragment.BaseFragment;
import com.zaldavo.auction.R;
import com.zaldavo.auction.entity.AnnouncementDetailsEntity;
import com.zaldavo.auction.http.HttpService;
import com.zaldavo.auction.manager.ActivityStartManager;
import com.zaldavo.auction.ui.activity.AssetDetailActivity;
import com.zaldavo.auction.utils.richtext.RichText;

public class AnnouncementFragment extends BaseFragment {
    @BindView(R.id.tv_detail)
    TextView tvDetail;
    @BindView(R.id.tv_content)
    TextView tvContent;
    /**
     * Announcement id taken from the arguments; it stays 0 when no arguments were set, and that 0
     * is then sent by the request.
     */
    private int id;

    public static AnnouncementFragment newInstance(int id) {
        Bundle args = new Bundle();
        args.putInt("id", id);
        AnnouncementFragment fragment = new AnnouncementFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initViews() {
        if (getArguments() != null) {
            id = getArguments().getInt("id");
        }
    }

    public void setContent(String content) {
        RichText.from(content).into(tvContent);
    }

    /**
     * The detail tap casts the host to AssetDetailActivity and moves it to page 1, so this
     * fragment must be hosted by that activity or the cast throws ClassCastException.
     */
    @Override
    @OnClick({R.id.tv_detail, R.id.tv_record})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_detail:
                ((AssetDetailActivity) getActivity()).setCurrentItem(1);
                break;
            case R.id.tv_record:
                getAnnouncementDetailsNew();
                break;
        }
    }

    /**
     * Fetches details for the stored id. Only the success path is handled here: the entity's
     * rich-text content and title are handed to a new activity.
     */
    private void getAnnouncementDetailsNew() {
        RetrofitManager
                .getInstance().create(HttpService.class)
                .getAnnouncementDetailsNew(id)
                .compose(new HttpTransformer<>(this))
                .subscribe(new HttpObserver<AnnouncementDetailsEntity>(this) {
                    @Override
                    public void onSuccess(Root<AnnouncementDetailsEntity> root) {
                        // No null check is made on the data, so a success response without a body
                        // entity would throw when its fields are read.
                        AnnouncementDetailsEntity data = root.getData();
                        ActivityStartManager.startRichTextActivity(AnnouncementFragment.this.getContext(), data.getContentRichText(), data.getTitle());
                    }
                });
    }

    @Override
    public int getResId() {
        return R.layout.fragment_announcement;
    }

    @Override
    protected void loadData() {

    }

    /**
     * Also bound to tv_detail; on each tap of that view the generated binding calls this empty
     * method before onClick(View).
     */
    @OnClick(R.id.tv_detail)
    public void onClick() {
    }
}
