/*
 * Builds a screen with an image banner, a header of shortcut entries, a paged list of featured
 * activities and a message label that blinks while any message has state 1. initViews sets up the
 * list, adds the header (which needs the adapter to exist) and starts the blink timer; loadData
 * then fetches the banner and the first list page. onResume refreshes the label text for logged-in
 * users, and the timer only blinks while that text is the new-message text. Header entries reach
 * onClick through setOnClickListener(this), the search and message bars through the binding class,
 * and onDestroy stops the timer.
 */
package com.zaldavo.auction.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garleria.base.http.HttpObserver;
import com.garleria.base.http.HttpTransformer;
import com.garleria.base.http.RetrofitManager;
import com.garleria.base.http.Root;
import com.garleria.base.http.fragment.BaseFragment;
import com.garleria.base.manager.UserManager;
import com.garleria.base.utils.SPUtils;
import com.garleria.base.utils.glide.GlideUtils;
import com.garleria.base.widget.swipe.OnSimpleLoadListener;
import com.garleria.base.widget.swipe.SwipeRecyclerView;
import com.zaldavo.auction.Constants;
import com.zaldavo.auction.R;
import com.zaldavo.auction.entity.ActivityEntity;
import com.zaldavo.auction.entity.BusinessBannerEntity;
import com.zaldavo.auction.entity.MessageEntity;
import com.zaldavo.auction.http.HttpService;
import com.zaldavo.auction.manager.ActivityStartManager;
import com.zaldavo.auction.ui.activity.MessageActivity;
import com.zaldavo.auction.ui.activity.OrganizationChartActivity;
import com.zaldavo.auction.ui.activity.SearchActivity;
import com.zaldavo.auction.utils.ImageUtils;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class BusinessFragment extends BaseFragment {

    @BindView(R.id.rv_news)
    SwipeRecyclerView rvNews;

    @BindView(R.id.banner)
    Banner banner;

    @BindView(R.id.tv_message)
    TextView tvMessage;

    public static BusinessFragment newInstance() {
        BusinessFragment fragment = new BusinessFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getResId() {
        return R.layout.fragment_business;
    }

    private BaseQuickAdapter<ActivityEntity, BaseViewHolder> baseQuickAdapter;

    @Override
    protected void initViews() {
        showStatusBar();
        rvNews.getRecyclerView().setLayoutManager(new LinearLayoutManager(getContext()));
        // Each row shows the title, the creation time after a publish-time prefix and the browse
        // count after a views prefix.
        baseQuickAdapter = new BaseQuickAdapter<ActivityEntity, BaseViewHolder>(R.layout.layout_simple_news_item) {

            @Override
            protected void convert(BaseViewHolder helper, ActivityEntity item) {
                helper.setText(R.id.tv_title, item.getTitle());
                helper.setText(R.id.tv_time, "发布时间 " + item.getCreateTime());
                helper.setText(R.id.tv_count, "浏览量 " + item.getBrowseNumber());
            }
        };
        baseQuickAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ActivityEntity activityEntity = (ActivityEntity) adapter.getItem(position);
                ActivityStartManager.startActivityDetailActivity(getContext(), activityEntity.getId());
            }
        });
        rvNews.getRecyclerView().setAdapter(baseQuickAdapter);
        // Refresh and load-more request with isFirst false; onReRequest resets to page 1 with
        // isFirst true but, unlike loadData, does not reload the banner.
        rvNews.setOnLoadListener(new OnSimpleLoadListener() {
            @Override
            public void onLoadMore() {
                super.onLoadMore();
                page++;
                requestData(false);
            }

            @Override
            public void onRefresh() {
                super.onRefresh();
                page = 1;
                requestData(false);
            }

            @Override
            protected void onReRequest() {
                page = 1;
                requestData(true);
            }
        });
        // initHeader must run after the adapter is created because it adds its view to
        // baseQuickAdapter; newMessage starts the blink timer.
        initHeader();
        newMessage();
    }

    private void initHeader() {
        View view = View.inflate(getContext(), R.layout.layout_business_header, null);
        // Items 3 and 4 are only shown when the stored toggle is non-zero
        int new_toggle = SPUtils.getInstance().getInt(Constants.KEY_NEW_TOGGLE, 0);
        // Header clicks go to this fragment's onClick, which routes them by view id.
        view.findViewById(R.id.item_1).setOnClickListener(this);
        view.findViewById(R.id.item_2).setOnClickListener(this);
        // INVISIBLE keeps the items' space in the layout when the toggle is 0.
        view.findViewById(R.id.item_3).setVisibility(new_toggle == 0 ? View.INVISIBLE : View.VISIBLE);
        view.findViewById(R.id.item_4).setVisibility(new_toggle == 0 ? View.INVISIBLE : View.VISIBLE);
        view.findViewById(R.id.item_3).setOnClickListener(this);
        view.findViewById(R.id.item_4).setOnClickListener(this);
        view.findViewById(R.id.iv_activity_btn).setOnClickListener(this);
        // Added as an adapter header, so it scrolls with the list rows.
        baseQuickAdapter.addHeaderView(view);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only logged-in users are queried; otherwise the label keeps its current text.
        if (UserManager.get().isLogin()){
            RetrofitManager.getInstance().create(HttpService.class)
                    .getAllMessage()
                    .compose(new HttpTransformer<>(this))
                    .subscribe(new HttpObserver<List<MessageEntity>>(this) {
                        @Override
                        public void onSuccess(Root<List<MessageEntity>> root) throws Exception {
                            List<MessageEntity> data = root.getData();
                            // The first message with state 1 sets the new-message text and
                            // returns; with states 0, 1, 0 the label reads new, while an empty
                            // list or no state 1 gives the plain text.
                            if (!data.isEmpty()){
                                for (MessageEntity messageEntity : data) {
                                    if (messageEntity.getState() == 1){
                                        tvMessage.setText("新消息");
                                        return;
                                    }
                                }
                            }
                            tvMessage.setText("消息");
                        }
                    });
        }

    }

    /**
     * Handle of the blink timer, kept so it can be replaced in newMessage and stopped in
     * onDestroy.
     */
    private Disposable subscribe;

    // Blinks the message label every 500 ms while it shows the new-message text
    private void newMessage() {
        // Disposing any earlier timer keeps at most one running if newMessage is called again.
        if (subscribe != null && !subscribe.isDisposed()) {
            subscribe.dispose();
        }
        // Interval ticks arrive off the main thread, so observeOn moves them to the main thread
        // before the label is touched.
        subscribe = Observable.interval(500, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long aLong) throws Exception {
                if (TextUtils.equals(tvMessage.getText(), "新消息")) {
                    // The selected flag serves as the toggle: tick 1 shows the label and sets
                    // selected, tick 2 hides it and clears selected, so one blink cycle takes 1000
                    // ms.
                    if (tvMessage.isSelected()) {
                        tvMessage.setVisibility(View.INVISIBLE);
                    } else {
                        tvMessage.setVisibility(View.VISIBLE);
                    }
                    tvMessage.setSelected(!tvMessage.isSelected());
                } else {
                    // Any other text forces the label visible so it is not left hidden when
                    // blinking stops.
                    tvMessage.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Without disposing, the interval keeps ticking and touching the label after the fragment
        // is destroyed.
        if (subscribe != null && !subscribe.isDisposed()) subscribe.dispose();
    }

    @Override
    protected void loadData() {
        // The banner and list requests run independently, so one failing does not stop the other.
        RetrofitManager.getInstance().create(HttpService.class)
                .getCarousel()
                .compose(new HttpTransformer<>(this))
                .subscribe(new HttpObserver<List<BusinessBannerEntity>>(this) {
                    @Override
                    public void onSuccess(Root<List<BusinessBannerEntity>> root) {
                        initBanner(root.getData());
                    }
                });
        requestData(true);
    }

    private int page = 1;

    private void requestData(boolean isFirst) {
        // HttpObserver gets isFirst, the page number, the list view and the adapter to apply the
        // result.
        RetrofitManager.getInstance().create(HttpService.class)
                .getFeaturedActivity(page, Constants.PAGE_COUNT)
                .compose(new HttpTransformer<>(this))
                .subscribe(new HttpObserver<>(isFirst, page, rvNews, baseQuickAdapter));
    }

    private void initBanner(List<BusinessBannerEntity> bannerEntities) {
        // ImageUtils.getBanners turns the entities into banner items; each image click opens the
        // rich text screen with that item's title and id.
        banner.setAdapter(new BannerImageAdapter<ImageUtils.Banner>(ImageUtils.getBanners(bannerEntities)) {
            @Override
            public void onBindView(BannerImageHolder holder, ImageUtils.Banner data, int position, int size) {
                GlideUtils.showImageViewToRound(getContext(), 0, data.getImg(), holder.imageView, 13);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ActivityStartManager.startRichTextActivity(getContext(), data.getTitle(), 1, data.getId());
                    }
                });
            }
        }).addBannerLifecycleObserver(this).setIndicator(new CircleIndicator(getContext()));
    }

    /**
     * ll_search and ll_msg are wired through the binding class; the header ids reach this method
     * through the listeners set in initHeader.
     */
    @OnClick({R.id.ll_search, R.id.ll_msg})
    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.item_1:
                startNext(OrganizationChartActivity.class);
                break;
            case R.id.item_2:
                // The activity list opens with 1 here and 2 for the activity button; the news
                // screen opens with 0 for item 3 and 1 for item 4.
                ActivityStartManager.startActivityActivity(getContext(), 1);
                break;
            case R.id.item_3:
                ActivityStartManager.startNewsActivity(getContext(), 0);
                break;
            case R.id.item_4:
                ActivityStartManager.startNewsActivity(getContext(), 1);
                break;
            case R.id.iv_activity_btn:
                ActivityStartManager.startActivityActivity(getContext(), 2);
                break;
            case R.id.ll_search:
                startNext(SearchActivity.class);
                break;
            case R.id.ll_msg:
                // MessageActivity opens only when isLoginIfNotToLoginActivity returns true.
                if (UserManager.get().isLoginIfNotToLoginActivity()){
                    startNext(MessageActivity.class);
                }
                break;
        }
    }
}
