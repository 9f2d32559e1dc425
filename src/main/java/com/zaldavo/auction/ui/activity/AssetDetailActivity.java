/*
 * Shows one asset announcement: a top image banner, and a switcher that flips between an
 * announcement-text page and an asset-detail page, above a bottom bar for following, signing up,
 * asking and opening a VR view. initViews reads the intent extras and sets up both pages. loadData
 * then fills the title, view count, banner and announcement text from the server, and reads the
 * follow state. onResume re-reads the sign-up state each time the screen returns to the front. The
 * fields id, isCollected, entity and fromWhere are shared between the request callbacks and the
 * click handler, so clicks act on whatever the last finished request stored.
 */
package com.zaldavo.auction.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garleria.base.BaseActivity;
import com.garleria.base.WebViewActivity;
import com.garleria.base.http.HttpObserver;
import com.garleria.base.http.HttpTransformer;
import com.garleria.base.http.RetrofitManager;
import com.garleria.base.http.Root;
import com.garleria.base.manager.UserManager;
import com.garleria.base.utils.ProgressTransformer;
import com.garleria.base.utils.ToastUtils;
import com.garleria.base.utils.glide.GlideUtils;
import com.garleria.library.SwitcherHelper;
import com.garleria.library.ViewSwitcher;
import com.zaldavo.auction.Constants;
import com.zaldavo.auction.R;
import com.zaldavo.auction.entity.AnnouncementDetailsEntity;
import com.zaldavo.auction.entity.UserInfo;
import com.zaldavo.auction.event.AuctionEvent;
import com.zaldavo.auction.http.HttpService;
import com.zaldavo.auction.manager.ActivityStartManager;
import com.zaldavo.auction.manager.CallBack;
import com.zaldavo.auction.ui.fragment.AnnouncementFragment;
import com.zaldavo.auction.ui.fragment.DetailFragment;
import com.zaldavo.auction.widget.MainTabItemView;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class AssetDetailActivity extends BaseActivity {

    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tv_pic)
    TextView tvPic;
    @BindView(R.id.tv_vr)
    TextView tvVr;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.vs_detail)
    ViewSwitcher vsDetail;
    @BindView(R.id.tv_attention)
    MainTabItemView tvAttention;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;

    /**
     * Announcement id from the "id" extra, 0 if missing; every server call here uses it, including
     * follow, unfollow and the status checks.
     */
    private int id;
    private int assetsId;
    private AnnouncementDetailsEntity entity;
    private AnnouncementFragment announcementFragment;
    private DetailFragment detailFragment;

    /**
     * Follow state shown on tvAttention; collected() reads it to choose between following and
     * unfollowing.
     */
    private boolean isCollected = false;
    /**
     * When true, back leaves the screen straight from the detail page instead of returning to the
     * announcement page.
     */
    private boolean isOnlyAssets;
    /**
     * Entry source from the "fromWhere" extra, -1 when absent; it decides the button text, the
     * bottom bar and where the confirm click leads.
     */
    private int fromWhere;

    @Override
    public int getResId() {
        return R.layout.activity_asset_detail;
    }

    private SwitcherHelper switcherHelper;

    @Override
    protected void initViews() {
        id = getIntent().getIntExtra("id", 0);
        assetsId = getIntent().getIntExtra("assetsId", 0);
        isOnlyAssets = getIntent().getBooleanExtra("isOnlyAssets", false);
        fromWhere = getIntent().getIntExtra("fromWhere", -1);
        // An ended auction greys out the confirm button with the ended label before anything else
        // runs. onResume can later set it again to the signed-up label.
        if (fromWhere == Constants.AUCTION_TYPE_ALREADY_END){
            tvConfirm.setText("已结束");
            tvConfirm.setClickable(false);
            tvConfirm.setBackgroundResource(R.drawable.shape_radius10_left_979797);
        }
        setTitle("资产公告");

        tvPic.setSelected(true);
        tvPic.setTextColor(Color.WHITE);
        switcherHelper = vsDetail.getSwitcherHelper();
        // Pages are added in order, so index 0 is the announcement page and index 1 is the detail
        // page; setCurrentItem and onBackPressed depend on this order.
        announcementFragment = AnnouncementFragment.newInstance(id);

        switcherHelper.addView(announcementFragment, getSupportFragmentManager());
        detailFragment = DetailFragment.newInstance(assetsId,id,fromWhere);
        // The detail page hands a VR address back through this callback, which reveals tvVr.
        detailFragment.setVRCallBack(callBack);
        switcherHelper.addView(detailFragment, getSupportFragmentManager());


        if (isOnlyAssets) {
            setCurrentItem(1);
        }
        // These three sources open on the detail page and relabel the button. They also force
        // isOnlyAssets on, so back closes the screen even if the extra was false.
        if (fromWhere == Constants.AUCTION_TYPE_INVESTMENT_PROMOTION || fromWhere == Constants.AUCTION_TYPE_COOPERATIVE_ASSETS || fromWhere == Constants.AUCTION_TYPE_MY_ASSETS) {//意向报名
            isOnlyAssets = true;
            setCurrentItem(1);
            tvConfirm.setText("意向填报");
        }
        // "My assets" entries hide the whole bottom bar, so its buttons cannot be pressed.
        if (fromWhere == Constants.AUCTION_TYPE_MY_ASSETS){
            findViewById(R.id.ll_bottom).setVisibility(View.GONE);
        }

    }

    @Override
    protected void loadData() {
        // Only a successful response stores entity. Until it arrives, the confirm click does
        // nothing because entity is still null.
        RetrofitManager.getInstance().create(HttpService.class)
                .getAnnouncementDetails(id)
                .compose(new HttpTransformer<>(this))
                .subscribe(new HttpObserver<AnnouncementDetailsEntity>(this) {
                    @Override
                    public void onSuccess(Root<AnnouncementDetailsEntity> root) {
                        entity = root.getData();
                        tvTitle.setText(entity.getTitle());
                        announcementFragment.setContent(entity.getContentRichText());
                        tvCount.setText(entity.getViews() + "");
                        initBanner(root.getData().getImages());
                    }
                });


        // The follow state is fetched only for a logged-in user; otherwise isCollected stays false
        // and the button keeps its default look.
        if (UserManager.get().isLogin()) {
            RetrofitManager.getInstance().create(HttpService.class)
                    .getAssetsCollectedStatus(id)
                    .compose(new HttpTransformer<>(this))
                    .subscribe(new HttpObserver<Boolean>(this) {
                        @Override
                        public void onSuccess(Root<Boolean> root) {
                            isCollected = root.getData();
                            tvAttention.setText(isCollected ? "已关注" : "关注");
                            tvAttention.setSelected(isCollected);
                        }
                    });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from the sign-up screen refreshes the button. A
        // false result leaves the button as it is rather than re-enabling it.
        if (UserManager.get().isLogin()) {
            RetrofitManager.getInstance().create(HttpService.class)
                    .getAssetsAppliedStatus(id)
                    .compose(new HttpTransformer<>(this))
                    .subscribe(new HttpObserver<Boolean>(this) {
                        @Override
                        public void onSuccess(Root<Boolean> root) {
                            if (root.getData()){
                                tvConfirm.setClickable(false);
                                tvConfirm.setText("已报名");
                                tvConfirm.setBackgroundResource(R.drawable.shape_radius10_left_979797);
                            }
                        }
                    });
        }
    }

    /**
     * Stores the VR address in tvVr's tag; onClick reads it back when tvVr is tapped.
     */
    private CallBack<String> callBack = new CallBack<String>() {
        @Override
        public void callBack(String data) {
            tvVr.setVisibility(View.VISIBLE);
            tvVr.setTag(data);
        }
    };

    /**
     * Index 0 gets the announcement title; any other index gets the detail title.
     */
    public void setCurrentItem(int current) {
        switcherHelper.showAt(current);
        if (current == 0) {
            setTitle("资产公告");
        } else {
            setTitle("资产详情");
        }
    }

    /**
     * Splits a comma-separated list of image addresses and drops empty pieces. For example
     * "a.jpg,,b.jpg" gives ["a.jpg","","b.jpg"], which leaves two images. An input of "" splits to
     * one empty piece, so the list ends up empty and the banner is left unset.
     */
    private void initBanner(String imgs) {
        String[] split = imgs.split(",");
        if (split.length == 0) {
            return;
        }
        ArrayList<String> list = new ArrayList<>();
        for (int i = 0; i < split.length; i++) {
            if (!TextUtils.isEmpty(split[i])) {
                list.add(split[i]);
            }
        }
        if (list.isEmpty()){
            return;
        }
        // Each slide loads its address through GlideUtils. The lifecycle observer ties the
        // banner's autoplay to this activity.
        banner.setAdapter(new BannerImageAdapter<String>(list) {
            @Override
            public void onBindView(BannerImageHolder holder, String data, int position, int size) {
                GlideUtils.showImageView(AssetDetailActivity.this, 0, data, holder.imageView);
            }
        }).addBannerLifecycleObserver(this).setIndicator(new CircleIndicator(this));

        // Tapping a slide opens the full-size viewer with the whole filtered list and the tapped
        // position.
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {
                Intent intent = new Intent(AssetDetailActivity.this, BigImageActivity.class);
                intent.putExtra("list", list);
                intent.putExtra("index", position);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // On the detail page, back first returns to the announcement page unless this screen was
        // opened for the asset details alone.
        if (switcherHelper.getCurrentIndex() == 1 && !isOnlyAssets) {
            setCurrentItem(0);
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void clickBack(View v) {
        onBackPressed();
    }

    @OnClick({R.id.tv_vr, R.id.tv_attention, R.id.tv_confirm,R.id.tv_ask})
    @Override
    public void onClick(View view) {
        // VR is handled before the login check, so it opens without logging in, using the address
        // the detail page supplied.
        if (view.getId() == R.id.tv_vr){
            WebViewActivity.start(this,"VR",(String) tvVr.getTag());
            return;
        }
        // Every other button needs a logged-in user; the handler stops when the check returns
        // false.
        if (!UserManager.get().isLoginIfNotToLoginActivity()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_attention:
                collected();
                break;
            case R.id.tv_confirm://报名
                // Investment and cooperative entries open the intention form for the loaded asset
                // id, which skips the certification check below.
                if (fromWhere == Constants.AUCTION_TYPE_INVESTMENT_PROMOTION || fromWhere == Constants.AUCTION_TYPE_COOPERATIVE_ASSETS){
                    if (entity != null) {
                        ActivityStartManager.startIntentionActivity(this,entity.getAssetsId());
                    }
                    break;
                }
                if (entity != null) {
                    // The user info is cast to UserInfo; a certification value above 0 counts as
                    // verified. Unverified users see a toast and go to the certification centre
                    // instead of the sign-up screen.
                    boolean isCer = ((UserInfo) UserManager.get().getUserInfo()).getCertification() > 0;
                    if (!isCer){
                        ToastUtils.showLong("需要进行实名认证才能报名，请进行认证后再次报名竞租");
                        startNext(CertificationCenterActivity.class);
                    }else {
                        ActivityStartManager.startAssetApplyActivity(this, entity.getAssetsName(), entity.getBiddingListId());
                    }
                }
                break;
            case R.id.tv_ask://咨询
                startNext(ServiceActivity.class);
                break;
        }
    }


    /**
     * Toggles the follow state on the server, choosing the request from the local isCollected,
     * with a progress bar while it runs. The flag and the button change only after success. Each
     * success also posts AssetsCollectedEvent so other EventBus subscribers can refresh their
     * lists.
     */
    public void collected(){
        if (!isCollected) {
            RetrofitManager.getInstance().create(HttpService.class)
                    .collected(id)
                    .compose(ProgressTransformer.applyProgressBar(this))
                    .compose(new HttpTransformer<>(this))
                    .subscribe(new HttpObserver<String>(this) {
                        @Override
                        public void onSuccess(Root<String> root) {
                            ToastUtils.show("关注成功");
                            isCollected = true;
                            EventBus.getDefault().post(new AuctionEvent.AssetsCollectedEvent());
                            tvAttention.setText(isCollected ? "已关注" : "关注");
                            tvAttention.setSelected(isCollected);
                        }
                    });
        } else {
            RetrofitManager.getInstance().create(HttpService.class)
                    .unCollected(id)
                    .compose(ProgressTransformer.applyProgressBar(this))
                    .compose(new HttpTransformer<>(this))
                    .subscribe(new HttpObserver<String>(this) {
                        @Override
                        public void onSuccess(Root<String> root) {
                            ToastUtils.show("取消关注成功");
                            isCollected = false;
                            EventBus.getDefault().post(new AuctionEvent.AssetsCollectedEvent());
                            tvAttention.setText(isCollected ? "已关注" : "关注");
                            tvAttention.setSelected(isCollected);
                        }
                    });
        }

    }
}
