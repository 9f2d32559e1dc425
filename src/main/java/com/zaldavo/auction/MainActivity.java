/*
 * Hosts the main screen: a row of five equal-width bottom tabs and five pages in a ViewSwitcher,
 * paired by index. Tab clicks and setCurrentItem both call showAt, and the switcher's onShow
 * callback re-marks the selected tab, so the highlight follows whichever page is shown. loadData
 * asks the server for the latest version and offers an update dialog when it beats the installed
 * VERSION_CODE. A new intent whose action extra is loginOut returns to the first page, and
 * setAuctionCurrentItem forwards an index to the auction page.
 */
package com.zaldavo.auction;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.garleria.base.BaseActivity;
import com.garleria.base.http.HttpObserver;
import com.garleria.base.http.HttpTransformer;
import com.garleria.base.http.RetrofitManager;
import com.garleria.base.http.Root;
import com.garleria.base.utils.ProgressTransformer;
import com.garleria.library.ChildView;
import com.garleria.library.DisplayUtil;
import com.garleria.library.FragmentChildView;
import com.garleria.library.OnChangedListener;
import com.garleria.library.SwitcherHelper;
import com.garleria.library.ViewSwitcher;
import com.zaldavo.auction.entity.VersionEntity;
import com.zaldavo.auction.http.HttpService;
import com.zaldavo.auction.ui.fragment.AuctionFragment;
import com.zaldavo.auction.ui.fragment.BusinessFragment;
import com.zaldavo.auction.ui.fragment.HomeFragment;
import com.zaldavo.auction.ui.fragment.MineFragment;
import com.zaldavo.auction.widget.MainTabItemView;
import com.zaldavo.auction.widget.dialog.UpdateDialog;

public class MainActivity extends BaseActivity {
    private ViewSwitcher viewSwitcher;
    private SwitcherHelper switcherHelper;
    private LinearLayoutCompat llTab;

    /**
     * tabs and icons are read with the same index, and tab i shows page i, so both arrays must
     * match in length and in the order of the addView calls below; a shorter icons array throws
     * ArrayIndexOutOfBoundsException.
     */
    private String[] tabs = new String[]{"首页", "竞价", "创业+", "关注", "我的"};
    private int[] icons = new int[]{R.drawable.selector_tab_home, R.drawable.selector_tab_auction, R.drawable.selector_tab_company, R.drawable.selector_tab_attention, R.drawable.selector_tab_mine};

    @Override
    public int getResId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initViews() {
        hideActionBar();
        viewSwitcher = findViewById(R.id.vs_home);
        llTab = findViewById(R.id.ll_tab);
        switcherHelper = viewSwitcher.getSwitcherHelper();
        initTabAndFragment();


        Log.e("garleria", "height:" + DisplayUtil.getScreenHeight(MainActivity.this));
        Log.e("garleria", "width:" + DisplayUtil.getScreenWidth(MainActivity.this));
    }

    private void initTabAndFragment() {
        // Clears old tab views first so the row holds only the tabs built in this loop.
        llTab.removeAllViews();

        for (int i = 0; i < tabs.length; i++) {
            MainTabItemView tabItemView = new MainTabItemView(this);
            tabItemView.setText(tabs[i]);
            tabItemView.setSrc(icons[i]);
            tabItemView.setColor(R.color.selector_999999_and_4270ed);
            // Width 0 with weight 1 gives each of the five tabs an equal share of the row width.
            LinearLayoutCompat.LayoutParams layoutParams = new LinearLayoutCompat.LayoutParams(0, LinearLayoutCompat.LayoutParams.MATCH_PARENT);
            layoutParams.weight = 1f;
            tabItemView.setLayoutParams(layoutParams);
            // Copies i into a final local so each anonymous listener keeps its own index rather
            // than the loop variable.
            final int finalI = i;
            tabItemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switcherHelper.showAt(finalI);
                }
            });
            llTab.addView(tabItemView);
        }
        /**
         * 默认添加HomeFragment
         */
        switcherHelper.addView(HomeFragment.newInstance(), getSupportFragmentManager());
        /**
         * 添加竞价
         */
        switcherHelper.addView(AuctionFragment.newInstance(Constants.AUCTION_FROM_BIG_ROOM, Constants.AUCTION_FROM_MY_APPLY), getSupportFragmentManager());
        /**
         * 添加创业+
         */
        switcherHelper.addView(BusinessFragment.newInstance(), getSupportFragmentManager());

        /**
         * 关注
         */
        switcherHelper.addView(AuctionFragment.newInstance(Constants.AUCTION_FROM_PROJECT, Constants.AUCTION_FROM_CORPORATE_EVENTS), getSupportFragmentManager());

        /**
         * 我的
         */
        switcherHelper.addView(MineFragment.newInstance(), getSupportFragmentManager());

        // Only onShow is handled; routing selection through it keeps the tab row in step whatever
        // triggered the page change.
        switcherHelper.setOnChangedListener(new OnChangedListener() {
            @Override
            public void onAdd(int index, ChildView addView) {

            }

            @Override
            public void onShow(int index, ChildView showView) {
                onTabChange(index);
            }

            @Override
            public void onHide(int index, ChildView hideView) {

            }

            @Override
            public void onRemoved(int index, ChildView removeView) {

            }
        });

        // Tab 0 is marked selected directly here, matching the home page added first.
        llTab.getChildAt(0).setSelected(true);
    }

    /**
     * Clears every tab and then selects one, so exactly one tab stays highlighted; index must lie
     * within 0 to 4, because getChildAt returns null outside the child range.
     */
    private void onTabChange(int index) {
        for (int i = 0; i < llTab.getChildCount(); i++) {
            llTab.getChildAt(i).setSelected(false);
        }
        llTab.getChildAt(index).setSelected(true);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // TextUtils.equals accepts null, so an intent without the action extra leaves the current
        // page unchanged.
        String actionStr = intent.getStringExtra("action");
        if (TextUtils.equals(actionStr, "loginOut")) {
            setCurrentItem(0);
        }
    }

    @Override
    protected void loadData() {
        checkUpdate();
    }

    /**
     * 版本更新
     */
    public void checkUpdate() {
        // Passes 2 to checkUpdate, shows a progress bar and unwraps the response; for example, a
        // server versionCode of 4 exceeds VERSION_CODE 3 and opens UpdateDialog, while 3 does not.
        RetrofitManager.getInstance().create(HttpService.class)
                .checkUpdate(2)
                .compose(ProgressTransformer.applyProgressBar(MainActivity.this))
                .compose(new HttpTransformer<VersionEntity>(MainActivity.this))
                .subscribe(new HttpObserver<VersionEntity>(this) {
                    @Override
                    public void onSuccess(Root<VersionEntity> root) {
                        final VersionEntity entity = root.getData();
                        if (entity.getVersionCode() > BuildConfig.VERSION_CODE) {
                            new UpdateDialog(MainActivity.this, entity).show();
                        }
                    }
                });
    }

    public void setCurrentItem(int index) {
        switcherHelper.showAt(index);
    }

    /**
     * 设置竞拍中激拍公告
     *
     * @param index
     */
    public void setAuctionCurrentItem(int index) {
        // Index 1 is the page added second in initTabAndFragment; the cast to AuctionFragment
        // depends on that order staying the same.
        ChildView childView = switcherHelper.getViewAt(1);
        if (childView instanceof FragmentChildView) {
            ((AuctionFragment) ((FragmentChildView) childView).getFragment()).setCurrentItem(index);
        }
    }
}
