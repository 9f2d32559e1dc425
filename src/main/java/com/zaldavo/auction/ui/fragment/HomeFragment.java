/*
 * Drives the home tab. loadData fetches the carousel once and fills the banner. onResume refreshes
 * the message label for a logged-in user, and a 500 ms timer started in initViews makes that label
 * blink while it reads "新消息". The two share state only through tvMessage's text and selected flag:
 * onResume writes the text and the timer reads it. Every tile, the search bar and the message bar
 * go through onClick, which opens an activity, switches pages in MainActivity or posts an
 * AuctionEvent, and several targets are first gated by UserManager.
 */
package com.zaldavo.auction.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garleria.base.http.HttpObserver;
import com.garleria.base.http.HttpTransformer;
import com.garleria.base.http.RetrofitManager;
import com.garleria.base.http.Root;
import com.garleria.base.http.fragment.BaseFragment;
import com.garleria.base.manager.UserManager;
import com.garleria.base.utils.SPUtils;
import com.garleria.base.utils.glide.GlideUtils;
import com.zaldavo.auction.Constants;
import com.zaldavo.auction.MainActivity;
import com.zaldavo.auction.R;
import com.zaldavo.auction.entity.BusinessBannerEntity;
import com.zaldavo.auction.entity.MessageEntity;
import com.zaldavo.auction.event.AuctionEvent;
import com.zaldavo.auction.http.HttpService;
import com.zaldavo.auction.manager.ActivityStartManager;
import com.zaldavo.auction.ui.activity.AssetContributionActivity;
import com.zaldavo.auction.ui.activity.CooperativeAssetsActivity;
import com.zaldavo.auction.ui.activity.MapActivity;
import com.zaldavo.auction.ui.activity.MessageActivity;
import com.zaldavo.auction.ui.activity.MyAssetActivity;
import com.zaldavo.auction.ui.activity.NewsActivity;
import com.zaldavo.auction.ui.activity.PropertyRepairActivity;
import com.zaldavo.auction.ui.activity.ReleaseCooperationActivity;
import com.zaldavo.auction.ui.activity.SearchActivity;
import com.zaldavo.auction.ui.activity.ServiceActivity;
import com.zaldavo.auction.utils.ImageUtils;
import com.zaldavo.auction.widget.HomeItemView;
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

import org.greenrobot.eventbus.EventBus;

/**
 * 描述: 首页
 */
public class HomeFragment extends BaseFragment {

    private static final String KEY_INDEX = "KEY_INDEX";
    @BindView(R.id.banner)
    Banner banner;

    /**
     * Attaches an empty argument Bundle; nothing in this class reads arguments.
     */
    public static HomeFragment newInstance() {
        HomeFragment fragment = new HomeFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getResId() {
        // Layout whose views the @BindView fields and the @OnClick ids below refer to.
        return R.layout.fragment_home;
    }

    @BindView(R.id.tv_message)
    TextView tvMessage;
    @BindView(R.id.item_news)
    HomeItemView itemNews;

    @Override
    protected void initViews() {
        showStatusBar();
        // Starts the blink timer as soon as the views exist, so it already runs when onResume
        // first sets the label text.
        newMessage();

        // The news tile shows only when the stored toggle is nonzero. With no stored value the
        // default 0 applies, and INVISIBLE still keeps the tile's space in the layout.
        int newToggle = SPUtils.getInstance().getInt(Constants.KEY_NEW_TOGGLE, 0);
        itemNews.setVisibility(newToggle == 0 ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    protected void loadData() {
        // One-off carousel request; on success the Root's data list goes straight to initBanner.
        RetrofitManager.getInstance().create(HttpService.class)
                .getCarousel()
                .compose(new HttpTransformer<>(this))
                .subscribe(new HttpObserver<List<BusinessBannerEntity>>(this) {
                    @Override
                    public void onSuccess(Root<List<BusinessBannerEntity>> root) {
                        initBanner(root.getData());
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so returning from MessageActivity refreshes the label. A
        // logged-out user skips the request, and the label keeps whatever text it had.
        if (UserManager.get().isLogin()) {
            RetrofitManager.getInstance().create(HttpService.class)
                    .getAllMessage()
                    .compose(new HttpTransformer<>(this))
                    .subscribe(new HttpObserver<List<MessageEntity>>(this) {
                        @Override
                        public void onSuccess(Root<List<MessageEntity>> root) throws Exception {
                            List<MessageEntity> data = root.getData();

                            // The first message whose state equals 1 sets "新消息" and returns early.
                            // An empty list, or one with no state-1 entry, falls through to "消息".
                            // Example: states [0, 1, 0] stop at the second entry.
                            if (!data.isEmpty()) {
                                for (MessageEntity entity : data) {
                                    if (entity.getState() == 1) {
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
     * Handle of the blink timer, kept so newMessage can replace it and onDestroy can stop it.
     */
    private Disposable subscribe;

    private void newMessage() {
        // Disposes any earlier timer, so calling newMessage again never leaves two timers toggling
        // the same view.
        if (subscribe != null && !subscribe.isDisposed()) {
            subscribe.dispose();
        }
        // interval ticks on a background scheduler; observeOn moves each tick to the main thread
        // because the tick touches a view.
        subscribe = Observable.interval(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        // While the text is "新消息", the selected flag acts as a phase bit: selected
                        // leads to INVISIBLE, unselected to VISIBLE, and then the flag is
                        // inverted. One on/off cycle therefore takes two ticks, or 1 s. Any other
                        // text forces VISIBLE, so the label cannot stay hidden after the
                        // new-message state ends.
                        if (TextUtils.equals(tvMessage.getText(), "新消息")) {
                            if (tvMessage.isSelected()) {
                                tvMessage.setVisibility(View.INVISIBLE);
                            } else {
                                tvMessage.setVisibility(View.VISIBLE);
                            }
                            tvMessage.setSelected(!tvMessage.isSelected());
                        } else {
                            tvMessage.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the interval together with the fragment; without this the ticks would keep
        // arriving for a view that is gone.
        if (subscribe != null && !subscribe.isDisposed()) {
            subscribe.dispose();
        }
    }

    private void initBanner(List<BusinessBannerEntity> bannerEntities) {
        // ImageUtils.getBanners converts the server entities into the adapter's item type.
        // addBannerLifecycleObserver lets the banner follow this fragment's lifecycle.
        banner.setAdapter(new BannerImageAdapter<ImageUtils.Banner>(ImageUtils.getBanners(bannerEntities)) {
            @Override
            public void onBindView(BannerImageHolder holder, ImageUtils.Banner data, int position, int size) {
                // FIT_XY stretches each image to fill the page before GlideUtils loads it with
                // rounded corners.
                holder.imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                GlideUtils.showImageViewToRound(getContext(), 0, data.getImg(), holder.imageView, 13);
                // Set on every bind, so a reused holder always opens the item it currently shows.
                // The tap passes the item's title, the constant 1 and the item's id to
                // startRichTextActivity.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ActivityStartManager.startRichTextActivity(getContext(), data.getTitle(), 1, data.getId());
                    }
                });
            }
        }).addBannerLifecycleObserver(this)
          .setIndicator(new CircleIndicator(getContext()));
    }

    @Override
    @OnClick({R.id.ll_search,
            R.id.ll_msg,
            R.id.item_announcement_hall,
            R.id.item_assets_under_auction,
            R.id.item_my_rank,
            R.id.item_cooperative_assets,
            R.id.item_assets_map,
            R.id.item_release_cooperation,
            R.id.item_news,
            R.id.item_my_assets,
            R.id.item_online_payment,
            R.id.item_property_repair,
            R.id.item_contact_customer_service})
    public void onClick(View view) {
        // Every id listed in @OnClick has a case here; an id without a case is silently ignored.
        switch (view.getId()) {
            case R.id.ll_search:
                startNext(SearchActivity.class);
                break;
            case R.id.ll_msg:
                // Login-gated cases go on only when isLoginIfNotToLoginActivity returns true;
                // otherwise this method does nothing more.
                if (UserManager.get().isLoginIfNotToLoginActivity()) {
                    startNext(MessageActivity.class);
                }
                break;
            // These three cases require the host activity to be MainActivity. They select outer
            // page 1, then the inner auction page. The two announcement and assets cases also post
            // SetCurrentEvent on the default EventBus with 0 or 1 respectively. My-rank selects
            // auction page 1 and posts no event.
            case R.id.item_announcement_hall:
                ((MainActivity) getActivity()).setCurrentItem(1);
                ((MainActivity) getActivity()).setAuctionCurrentItem(0);
                EventBus.getDefault().post(new AuctionEvent.SetCurrentEvent(0));
                break;
            case R.id.item_assets_under_auction:
                ((MainActivity) getActivity()).setCurrentItem(1);
                ((MainActivity) getActivity()).setAuctionCurrentItem(0);
                EventBus.getDefault().post(new AuctionEvent.SetCurrentEvent(1));
                break;
            case R.id.item_my_rank:
                ((MainActivity) getActivity()).setCurrentItem(1);
                ((MainActivity) getActivity()).setAuctionCurrentItem(1);
                break;
            case R.id.item_cooperative_assets:
                startNext(CooperativeAssetsActivity.class);
                break;
            case R.id.item_assets_map:
                // The map screen is opened through its own static starter rather than through
                // startNext.
                MapActivity.start(getContext());
                break;
            case R.id.item_release_cooperation:
                if (UserManager.get().isLoginIfNotToLoginActivity()) {
                    startNext(ReleaseCooperationActivity.class);
                }
                break;
            case R.id.item_news:
                startNext(NewsActivity.class);
                break;
            case R.id.item_my_assets:
                if (UserManager.get().isLoginIfNotToLoginActivity()) {
                    startNext(MyAssetActivity.class);
                }
                break;
            case R.id.item_online_payment:
                if (UserManager.get().isLoginIfNotToLoginActivity()) {
                    startNext(AssetContributionActivity.class);
                }
                break;
            case R.id.item_property_repair:
                if (UserManager.get().isLoginIfNotToLoginActivity()) {
                    startNext(PropertyRepairActivity.class);
                }
                break;
            case R.id.item_contact_customer_service:
                if (UserManager.get().isLoginIfNotToLoginActivity()) {
                    startNext(ServiceActivity.class);
                }
                break;
        }
    }
}
