/*
 * Shows a paged, pull-to-refresh list of auction items whose request and click target both depend
 * on two bundle arguments: the list source (from) and the auction state (type). initViews reads
 * those arguments, builds the adapter, sends row clicks to detail screens and delete-icon clicks
 * to unCollected, and wires refresh and load-more to requestData through the shared page counter.
 * loadData restarts from page 1 and is called on resume, after a successful uncollect, on search,
 * on retry and on EventBus login, sign-up and collection events. The keyword stored by search is
 * sent with every later request.
 */
package com.zaldavo.auction.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garleria.base.http.HttpObserver;
import com.garleria.base.http.HttpTransformer;
import com.garleria.base.http.RetrofitManager;
import com.garleria.base.http.Root;
import com.garleria.base.http.fragment.BaseFragment;
import com.garleria.base.manager.UserManager;
import com.garleria.base.utils.ProgressTransformer;
import com.garleria.base.widget.swipe.OnSimpleLoadListener;
import com.garleria.base.widget.swipe.SwipeRecyclerView;
import com.zaldavo.auction.Constants;
import com.zaldavo.auction.R;
import com.zaldavo.auction.entity.AuctionItemEntity;
import com.zaldavo.auction.event.AuctionEvent;
import com.zaldavo.auction.event.LoginEvent;
import com.zaldavo.auction.http.HttpService;
import com.zaldavo.auction.http.SearchPage;
import com.zaldavo.auction.manager.ActivityStartManager;
import com.zaldavo.auction.ui.adapter.AuctionListAdapter;

import io.reactivex.Observable;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AuctionItemFragment extends BaseFragment implements SearchPage {

    /**
     * Filled in by AuctionItemFragment_ViewBinding, so it is null until views are bound and again
     * after unbind.
     */
    @BindView(R.id.rv_auction)
    SwipeRecyclerView rvAuction;
    /**
     * Passed to the adapter as its initial data in initViews.
     */
    ArrayList<AuctionItemEntity> list = new ArrayList<>();

    /**
     * Read from arguments in initViews: 1 if a key is missing, but left at 0 when the fragment has
     * no arguments bundle at all.
     */
    private int type;
    private int from;
    /**
     * Search keyword, null until search is called; passed unchanged to every list request.
     */
    private String name;
    /**
     * Note the parameter order (from, type), which differs from the adapter constructor's (type,
     * from).
     */
    public static AuctionItemFragment newInstance(int from,int type) {
        AuctionItemFragment auctionItemFragment = new AuctionItemFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type",type);
        bundle.putInt("from",from);
        auctionItemFragment.setArguments(bundle);
        return auctionItemFragment;
    }

    @Override
    public int getResId() {
        return R.layout.fragment_auction_item;
    }

    private AuctionListAdapter auctionListAdapter;

    @Override
    protected void initViews() {
        if (getArguments() != null){
            type = getArguments().getInt("type",1);
            from = getArguments().getInt("from",1);
        }
        rvAuction.getRecyclerView().setLayoutManager(new LinearLayoutManager(getContext()));
        // Built only after type and from are read, so the adapter gets the argument values rather
        // than the field defaults.
        auctionListAdapter = new AuctionListAdapter(list,type,from);
        rvAuction.getRecyclerView().setAdapter(auctionListAdapter);
        auctionListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                AuctionItemEntity auctionItemEntity = (AuctionItemEntity) adapter.getItem(position);
                // Investment promotion opens asset detail with that type, announcement and ended
                // open asset detail with false and the current type, in progress opens auction
                // details with only the bidding list id, and any other type does nothing.
                switch (type){
                    case Constants.AUCTION_TYPE_INVESTMENT_PROMOTION:
                        ActivityStartManager.startAssetDetailActivity(getContext(),auctionItemEntity.getBiddingListId(),auctionItemEntity.getAssetsId(),Constants.AUCTION_TYPE_INVESTMENT_PROMOTION);
                        break;
                    case Constants.AUCTION_TYPE_ANNOUNCEMENT:
                    case Constants.AUCTION_TYPE_ALREADY_END:
                        ActivityStartManager.startAssetDetailActivity(getContext(),auctionItemEntity.getBiddingListId(),auctionItemEntity.getAssetsId(),false,type);
                        break;
                    case Constants.AUCTION_TYPE_IN_PROGRESS:
                        ActivityStartManager.startAuctionDetailsActivity(getContext(),auctionItemEntity.getBiddingListId());
                        break;
                }
            }
        });
        auctionListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                AuctionItemEntity auctionItemEntity = (AuctionItemEntity) adapter.getItem(position);
                switch (view.getId()){
                    // Only the delete icon is handled; its bidding list id is what unCollected
                    // sends as the collection id.
                    case R.id.iv_delete:
                        unCollected(auctionItemEntity.getBiddingListId());
                        break;
                }

            }
        });
        // Refresh and load-more request with isFirst false, while onReRequest goes through
        // loadData and so requests page 1 with isFirst true.
        rvAuction.setOnLoadListener(new OnSimpleLoadListener() {
            @Override
            public void onRefresh() {
                super.onRefresh();
                page = 1;
                requestData(false);
            }

            @Override
            public void onLoadMore() {
                // The page is advanced before the request so requestData sends the next number,
                // e.g. 1 becomes 2 for the second page.
                page ++;
                requestData(false);
            }

            @Override
            protected void onReRequest() {
                loadData();
            }
        });
    }

    @Override
    protected void loadData() {
        page = 1;
        requestData(true);
    }

    /**
     * Shared by loadData, refresh and load-more; requestData reads it for both the request and the
     * HttpObserver.
     */
    private int page = 1;

    // Picks the request by list source (from) and auction state (type); unmatched combinations load nothing.
    private void requestData(boolean isFirst){
        Observable observable = null;
        HttpService httpService = RetrofitManager.getInstance().create(HttpService.class);
        // Personal sources check login first; when logged out they clear the adapter's data, show
        // the empty state and send no request.
        switch (from){
            case Constants.AUCTION_FROM_BIG_ROOM:
                switch (type){
                    case Constants.AUCTION_TYPE_ANNOUNCEMENT:
                        observable = httpService.getAssets(page,Constants.PAGE_COUNT,name);
                        break;
                    case Constants.AUCTION_TYPE_IN_PROGRESS:
                        observable = httpService.getAssetsDoing(page,Constants.PAGE_COUNT,name);
                        break;
                    case Constants.AUCTION_TYPE_ALREADY_END:
                        observable = httpService.getAssetsComplete(page,Constants.PAGE_COUNT,name);
                        break;
                }
                break;
            case Constants.AUCTION_FROM_MY_APPLY:
                if (!UserManager.get().isLogin()){
                    auctionListAdapter.getData().clear();
                    auctionListAdapter.notifyDataSetChanged();
                    rvAuction.showEmpty();
                    return;
                }
                switch (type){
                    case Constants.AUCTION_TYPE_ANNOUNCEMENT:
                        observable = httpService.getMyBaomingAssets(page,Constants.PAGE_COUNT,name);
                        break;
                    case Constants.AUCTION_TYPE_IN_PROGRESS:
                        observable = httpService.getMyAssetsDoing(page,Constants.PAGE_COUNT,name);
                        break;
                    case Constants.AUCTION_TYPE_ALREADY_END:
                        observable = httpService.getMyAssetsComplete(page,Constants.PAGE_COUNT,name);
                        break;
                }
                break;
            case Constants.AUCTION_FROM_PROJECT:
                if (!UserManager.get().isLogin()){
                    auctionListAdapter.getData().clear();
                    auctionListAdapter.notifyDataSetChanged();
                    rvAuction.showEmpty();
                    return;
                }
                switch (type){
                    // Only the project source has an investment promotion request.
                    case Constants.AUCTION_TYPE_INVESTMENT_PROMOTION:
                        observable = httpService.getMyAttentionAssetsPromotion(page,Constants.PAGE_COUNT,name);
                        break;
                    case Constants.AUCTION_TYPE_ANNOUNCEMENT:
                        observable = httpService.getMyAttentionAssets(page,Constants.PAGE_COUNT,name);
                        break;
                    case Constants.AUCTION_TYPE_IN_PROGRESS:
                        observable = httpService.getMyAttentionAssetsDoing(page,Constants.PAGE_COUNT,name);
                        break;
                    case Constants.AUCTION_TYPE_ALREADY_END:
                        observable = httpService.getMyAttentionAssetsComplete(page,Constants.PAGE_COUNT,name);
                        break;
                }
                break;
        }
        // observable stays null for combinations with no case, e.g. the big room source with the
        // investment promotion type.
        if (observable == null) return;
        // HttpObserver gets isFirst, the page number, the list view and the adapter to apply the
        // result.
        observable.compose(new HttpTransformer<>(this))
                .subscribe(new HttpObserver(isFirst,page,rvAuction,auctionListAdapter));
    }

    /**
     * Shows a progress bar over the host activity while the request runs; on success the list
     * reloads from page 1.
     */
    private void unCollected(int collectionId){
        RetrofitManager.getInstance().create(HttpService.class).unCollected(collectionId)
                .compose(ProgressTransformer.applyProgressBar(getActivity()))
                .compose(new HttpTransformer<>(this))
                .subscribe(new HttpObserver<String>(this) {
                    @Override
                    public void onSuccess(Root<String> root) {
                        loadData();
                    }

                });
    }

    @Override
    public void onResume() {
        super.onResume();
        loadData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginSuccess(LoginEvent.UserInfoChanged event){
        if (UserManager.get().isLogin()){
            loadData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void signUpChanged(AuctionEvent.AssetsSignUpEvent event){
        if (from == Constants.AUCTION_FROM_MY_APPLY){
            loadData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void collectedChanged(AuctionEvent.AssetsCollectedEvent event){
        if (from == Constants.AUCTION_FROM_PROJECT){
            loadData();
        }
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    public void search(String name) {
        this.name = name;
        loadData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The adapter is null if initViews never ran, so the check avoids a NullPointerException
        // on early destruction.
        if (auctionListAdapter != null){
            auctionListAdapter.dispose();
        }
    }
}
