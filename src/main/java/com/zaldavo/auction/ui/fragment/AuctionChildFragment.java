/*
 * Builds a tabbed pager of auction item lists whose tab set depends on the from value passed in.
 * initViews picks three or four status tabs, creates one AuctionItemFragment per tab, and connects
 * the indicator and ViewPager through a PageIndicatorAdapter. Searches received through SearchPage
 * are passed on to each child that also implements SearchPage. An EventBus event can move the
 * pager, but only when from is the big-room source.
 */
package com.zaldavo.auction.ui.fragment;

import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.gson.Gson;
import com.garleria.base.http.fragment.BaseFragment;
import com.garleria.base.utils.DisplayUtil;
import com.zaldavo.auction.Constants;
import com.zaldavo.auction.R;
import com.zaldavo.auction.event.AuctionEvent;
import com.zaldavo.auction.http.SearchPage;
import com.zaldavo.auction.ui.adapter.PageIndicatorAdapter;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.ScrollIndicatorView;
import com.shizhefei.view.indicator.slidebar.ColorBar;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AuctionChildFragment extends BaseFragment implements SearchPage {
    @BindView(R.id.tab_auction)
    ScrollIndicatorView tabAuction;
    @BindView(R.id.vp_auction)
    ViewPager vpAuction;
    private int from;
    /**
     * Child pages in tab order, filled once in initViews and read by search.
     */
    private List<Fragment> fragments = new ArrayList<>();

    public static AuctionChildFragment newInstance(int from) {
        Bundle args = new Bundle();
        args.putInt("from", from);
        AuctionChildFragment fragment = new AuctionChildFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initViews() {
        if (getArguments() != null) {
            from = getArguments().getInt("from");
        }
        // The default is four titles with matching status constants; titles and tabs are paired by
        // index.
        String[] titles = new String[]{"招商中", "公告中", "进行中", "已结束"};
        int[] tabs = new int[]{Constants.AUCTION_TYPE_INVESTMENT_PROMOTION, Constants.AUCTION_TYPE_ANNOUNCEMENT, Constants.AUCTION_TYPE_IN_PROGRESS, Constants.AUCTION_TYPE_ALREADY_END};
        // For the big-room and my-apply sources the investment-promotion status is dropped,
        // leaving three tabs: announcement, in progress and already ended.
        if (from == Constants.AUCTION_FROM_BIG_ROOM || from == Constants.AUCTION_FROM_MY_APPLY) {
            titles = new String[]{"公告中", "进行中", "已结束"};
            tabs = new int[]{Constants.AUCTION_TYPE_ANNOUNCEMENT, Constants.AUCTION_TYPE_IN_PROGRESS, Constants.AUCTION_TYPE_ALREADY_END};
        }

        // Sets separate colours for selected and unselected titles, with text size 18 when
        // selected and 15 otherwise.
        tabAuction.setOnTransitionListener(new OnTransitionTextListener().setColor(0xff4270ed, 0xff999999).setSize(18, 15));

        // The sliding bar is 4dp high and 41dp wide, converted to pixels for the current screen.
        final ColorBar colorBar = new ColorBar(getContext(), 0xff4270ed, DisplayUtil.dip2px(getContext(), 4));
        colorBar.setWidth(DisplayUtil.dip2px(getContext(), 41));
        tabAuction.setScrollBar(colorBar);

        // Keeps up to two pages on each side alive. With four tabs, every page stays created once
        // the pager sits on the second or third tab.
        vpAuction.setOffscreenPageLimit(2);
        Log.e("auction_dev", "from:" + from + " tabs:" + new Gson().toJson(tabs));
        for (int i = 0; i < titles.length; i++) {
            AuctionItemFragment fragment = AuctionItemFragment.newInstance(from, tabs[i]);
            fragments.add(fragment);
        }
        IndicatorViewPager indicatorViewPager = new IndicatorViewPager(tabAuction, vpAuction);
        indicatorViewPager.setAdapter(new PageIndicatorAdapter(getChildFragmentManager(), fragments, titles));
    }

    /**
     * Runs on the main thread for each SetCurrentEvent; registration comes from isRegisterEventBus
     * returning true. Only the big-room instance reacts, and event.index refers to its three-tab
     * list, so index 0 is the announcement tab.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setCurrent(AuctionEvent.SetCurrentEvent event) {
        if (from == Constants.AUCTION_FROM_BIG_ROOM) {
            vpAuction.setCurrentItem(event.index);
        }
    }

    /**
     * Sends the same query to every child page, including pages not currently shown.
     */
    @Override
    public void search(String value) {
        for(int i = 0;i< fragments.size();i++) {
            searchIndex(value, i);
        }
    }

    private void searchIndex(String value, int index) {
        Fragment fragment = fragments.get(index);
        if (fragment instanceof SearchPage) {
            ((SearchPage) fragment).search(value);
        }
    }
    @Override
    public int getResId() {
        return R.layout.fragment_auction_child;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void loadData() {

    }
}
