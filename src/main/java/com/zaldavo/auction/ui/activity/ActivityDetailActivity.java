/*
 * Shows one activity's details. It reads the activity id from the launching Intent and loads the
 * detail from the server to fill the image banner, view count, title and rich-text body. For
 * logged-in users it also fetches whether the activity is followed. The two requests run
 * independently, and entity and isCollected hold their results and gate the buttons. Every button
 * first requires login, then applies, opens ServiceActivity, or toggles the follow status, posting
 * AuctionEvent.ActivitySignUpEvent after each change.
 */
package com.zaldavo.auction.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garleria.base.BaseActivity;
import com.garleria.base.http.HttpObserver;
import com.garleria.base.http.HttpTransformer;
import com.garleria.base.http.RetrofitManager;
import com.garleria.base.http.Root;
import com.garleria.base.manager.UserManager;
import com.garleria.base.utils.ProgressTransformer;
import com.garleria.base.utils.ToastUtils;
import com.garleria.base.utils.glide.GlideUtils;
import com.zaldavo.auction.R;
import com.zaldavo.auction.entity.ActivityEntity;
import com.zaldavo.auction.event.AuctionEvent;
import com.zaldavo.auction.http.HttpService;
import com.zaldavo.auction.utils.richtext.RichText;
import com.zaldavo.auction.widget.MainTabItemView;
import com.zaldavo.auction.widget.dialog.ApplyDialog;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class ActivityDetailActivity extends BaseActivity {

    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_rich_text)
    TextView tvRichText;
    @BindView(R.id.tv_attention)
    MainTabItemView tvAttention;


    /**
     * Null until the detail request succeeds; the apply and follow buttons do nothing before then.
     */
    private ActivityEntity entity;
    private int id;
    /**
     * Mirrors the server's follow status; it stays false for guests because the status request is
     * skipped for them.
     */
    private boolean isCollected;

    @Override
    protected void initViews() {
        // 0 is the default when the extra is absent, so it is treated as an invalid id and the
        // screen closes before any request is made.
        id = getIntent().getIntExtra("id", 0);
        if (id == 0) {
            ToastUtils.show("活动id异常");
            finish();
            return;
        }
        setTitle("活动详情");

    }

    @Override
    protected void loadData() {
        RetrofitManager.getInstance().create(HttpService.class)
                .getActivityDetail(id)
                .compose(new HttpTransformer<>(this))
                .subscribe(new HttpObserver<ActivityEntity>(this) {
                    @Override
                    public void onSuccess(Root<ActivityEntity> data) throws Exception {
                        super.onSuccess(data);
                        entity = data.getData();
                        // coverImg holds comma-separated image URLs, which initBanner splits into
                        // banner pages.
                        initBanner(entity.getCoverImg());
                        tvCount.setText(entity.getBrowseNumber() + "次浏览");
                        tvTitle.setText(entity.getTitle());
                        RichText.from(entity.getContentRichText()).into(tvRichText);
                    }
                });

        // Guests skip this request, so the follow button keeps the text set in the layout.
        if (UserManager.get().isLogin()){
        RetrofitManager.getInstance().create(HttpService.class)
                .getActivityCollectedStatus(id)
                .compose(new HttpTransformer<>(this))
                .subscribe(new HttpObserver<Boolean>(this) {
                    @Override
                    public void onSuccess(Root<Boolean> data) {
                        isCollected = data.getData();
                        tvAttention.setText(isCollected ? "取消关注" : "关注");
                    }
                });
        }
    }

    private void initBanner(String coverImg) {
        // Blank entries are dropped. For example, "a.jpg,,b.jpg" splits into three parts, the
        // empty middle one is skipped, and the banner shows two images. A list that ends up empty
        // leaves the banner without an adapter.
        String[] split = coverImg.split(",");
        if (split.length == 0) {
            return;
        }
        ArrayList<String> list = new ArrayList<>();
        for (int i = 0; i < split.length; i++) {
            if (TextUtils.isEmpty(split[i])) {
                continue;
            }
            list.add(split[i]);
        }
        if (list.isEmpty()) {
            return;
        }
        // The lifecycle observer ties the banner to this activity's lifecycle; the indicator shows
        // one dot per image.
        banner.setAdapter(new BannerImageAdapter<String>(list) {
                    @Override
                    public void onBindView(BannerImageHolder holder, String data, int position, int size) {

                        GlideUtils.showImageView(ActivityDetailActivity.this, 0, data, holder.imageView);

                    }
                })
                .addBannerLifecycleObserver(this)
                .setIndicator(new CircleIndicator(this));

        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {
                Intent intent = new Intent(ActivityDetailActivity.this, BigImageActivity.class);
                // The filtered list, not the raw split, is passed so the tapped position indexes
                // the same image in the viewer; ArrayList is Serializable, so it fits in the
                // extra.
                intent.putExtra("list", list);
                intent.putExtra("index", position);
                startActivity(intent);
            }
        });

    }

    @OnClick({R.id.tv_confirm, R.id.tv_ask, R.id.tv_attention})
    @Override
    public void onClick(View view) {
        // One login gate covers all three buttons; a guest is sent to the login page and the click
        // is dropped.
        if (!UserManager.get().isLoginIfNotToLoginActivity()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_confirm:
                if (entity == null) {
                    return;
                }
                // The apply dialog uses the id returned by the server rather than the id from the
                // Intent.
                new ApplyDialog(this, entity.getId()).show();
                break;
            case R.id.tv_ask:
                startNext(ServiceActivity.class);
                break;
            case R.id.tv_attention:
                attention();
                break;
        }
    }

    private void attention() {
        if (entity == null){
            return;
        }
        //关注/取消关注
        if (!isCollected) {
            // The current isCollected value chooses follow or unfollow; the progress transformer
            // shows a loading indicator while the call runs.
            RetrofitManager.getInstance().create(HttpService.class)
                    .attentionActivity(entity.getId())
                    .compose(ProgressTransformer.applyProgressBar(this))
                    .compose(new HttpTransformer<>(this))
                    .subscribe(new HttpObserver<String>(this) {
                        @Override
                        public void onSuccess(Root<String> data) {
                            ToastUtils.show("关注成功");
                            isCollected = true;
                            // The event is posted after each successful change so that listening
                            // screens can refresh their activity lists.
                            EventBus.getDefault().post(new AuctionEvent.ActivitySignUpEvent());
                            tvAttention.setText(isCollected ? "取消关注" : "关注");
                        }
                    });
        } else {
            RetrofitManager.getInstance().create(HttpService.class)
                    .disAttentionActivity(entity.getId())
                    .compose(ProgressTransformer.applyProgressBar(this))
                    .compose(new HttpTransformer<>(this))
                    .subscribe(new HttpObserver<String>(this) {
                        @Override
                        public void onSuccess(Root<String> data) {
                            ToastUtils.show("取消关注成功");
                            // Local state flips only on success, so a failed call leaves the
                            // button text unchanged.
                            isCollected = false;
                            EventBus.getDefault().post(new AuctionEvent.ActivitySignUpEvent());
                            tvAttention.setText(isCollected ? "取消关注" : "关注");
                        }
                    });
        }
    }

    @Override
    public int getResId() {
        return R.layout.activity_detail;
    }
}
