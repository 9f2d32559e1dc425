/*
 * Hosts two switchable panes for one asset: an info pane, always added, and a comment pane, added
 * unless the item has ended. initViews adds the child fragments to a ViewSwitcher in order, so
 * info is at index 0 and comments at index 1, and the two tab labels choose between them. loadData
 * fetches the asset details and passes the attributes to the info pane. If a callback was
 * registered with setVRCallBack, it also passes along a non-empty vr value. CommentFragment calls
 * setCommentNum back to keep the comment tab's count current.
 */
package com.zaldavo.auction.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garleria.base.http.HttpObserver;
import com.garleria.base.http.HttpTransformer;
import com.garleria.base.http.RetrofitManager;
import com.garleria.base.http.Root;
import com.garleria.base.http.fragment.BaseFragment;
import com.garleria.library.SwitcherHelper;
import com.garleria.library.ViewSwitcher;
import com.zaldavo.auction.Constants;
import com.zaldavo.auction.R;
import com.zaldavo.auction.entity.AssetsDetailsEntity;
import com.zaldavo.auction.http.HttpService;
import com.zaldavo.auction.manager.CallBack;

public class DetailFragment extends BaseFragment {

    @BindView(R.id.vs_comment)
    ViewSwitcher vsComment;
    @BindView(R.id.tv_info)
    TextView tvInfo;
    @BindView(R.id.tv_comment)
    TextView tvComment;

    /**
     * Obtained from vsComment in initViews; the order of addView calls fixes each pane's index for
     * showAt.
     */
    private SwitcherHelper switcherHelper;
    private AssetInfoFragment assetInfoFragment;
    /**
     * Stays null when fromWhere equals AUCTION_TYPE_ALREADY_END.
     */
    private CommentFragment commentFragment;

    private int assetsId;
    private int id;

    private CallBack<String> callBack;

    /**
     * fromWhere is read only in initViews, where it decides whether a comment pane exists.
     */
    public static DetailFragment newInstance(int assetsId, int id, int fromWhere) {
        DetailFragment detailFragment = new DetailFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("assetsId", assetsId);
        bundle.putInt("id", id);
        bundle.putInt("fromWhere", fromWhere);
        detailFragment.setArguments(bundle);
        return detailFragment;
    }

    @Override
    public int getResId() {
        return R.layout.fragment_detail;
    }

    @Override
    protected void initViews() {
        assetsId = getArguments().getInt("assetsId");
        id = getArguments().getInt("id");
        int fromWhere = getArguments().getInt("fromWhere");

        switcherHelper = vsComment.getSwitcherHelper();
        assetInfoFragment = AssetInfoFragment.newInstance();
        // Added first, so the info pane is index 0.
        switcherHelper.addView(assetInfoFragment, getFragmentManager());

        // For an ended item, no comment pane is added and its tab is hidden, so showAt(1) cannot
        // be reached by a tap.
        if (fromWhere == Constants.AUCTION_TYPE_ALREADY_END) {
            tvComment.setVisibility(View.GONE);
        } else {
            commentFragment = CommentFragment.newInstance(assetsId, id);
            switcherHelper.addView(commentFragment, getFragmentManager());
            // Linking the child back lets its loads and new posts update this fragment's comment
            // tab count.
            commentFragment.setParent(this);
        }

        // Marks the info tab selected so the labels start out matching pane 0.
        tvInfo.setSelected(true);
    }

    @Override
    protected void loadData() {
        RetrofitManager.getInstance().create(HttpService.class)
                .getAssetsDetails(assetsId)
                .compose(new HttpTransformer<>(this))
                .subscribe(new HttpObserver<AssetsDetailsEntity>(this) {
                    @Override
                    public void onSuccess(Root<AssetsDetailsEntity> root) {
                        // Assumes the response data is non-null, because getData() is dereferenced
                        // without a check.
                        assetInfoFragment.setAttributes(root.getData().getAttributes());
                        // The vr value is passed on only if a callback was registered before the
                        // response arrived and the value is non-empty.
                        if (callBack != null && !TextUtils.isEmpty(root.getData().getVr()))
                            callBack.callBack(root.getData().getVr());
                    }
                });
    }

    @OnClick({R.id.tv_info, R.id.tv_comment})
    @Override
    public void onClick(View v) {
        // Each tab id maps to one pane index and flips both labels' selected state, so exactly one
        // tab reads as selected.
        switch (v.getId()) {
            case R.id.tv_info:
                switcherHelper.showAt(0);
                tvInfo.setSelected(true);
                tvComment.setSelected(false);
                break;
            case R.id.tv_comment:
                switcherHelper.showAt(1);
                tvInfo.setSelected(false);
                tvComment.setSelected(true);
                break;
        }
    }

    public void setCommentNum(int listSize) {
        // tvComment is null once the views are unbound, so a count that arrives late is dropped
        // rather than crashing.
        if (tvComment != null)
            tvComment.setText("评论（" + listSize + "）");
    }

    /**
     * Must be set before loadData's response arrives; a callback set later misses that result.
     */
    public void setVRCallBack(CallBack<String> callBack){
        this.callBack = callBack;
    }
}
