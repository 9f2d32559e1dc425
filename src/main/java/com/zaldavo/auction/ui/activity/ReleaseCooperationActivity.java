/*
 * Cooperation screen with two tabs. It styles a scrolling tab bar, links it to a ViewPager through
 * IndicatorViewPager, and feeds both from an adapter over two fragments with matching titles. The
 * right text opens the cooperation list.
 */
package com.zaldavo.auction.ui.activity;

import android.graphics.Color;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.garleria.base.BaseActivity;
import com.garleria.base.utils.DisplayUtil;
import com.zaldavo.auction.R;
import com.zaldavo.auction.ui.adapter.PageIndicatorAdapter;
import com.zaldavo.auction.ui.fragment.LookForCooperationFragment;
import com.zaldavo.auction.ui.fragment.ReleaseCooperationFragment;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.ScrollIndicatorView;
import com.shizhefei.view.indicator.slidebar.ColorBar;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Two cooperation forms as tabs, 寻找合作 and 发布合作, as on MessageBoardActivity. The right text
 * opens the list of cooperation entries.
 */
public class ReleaseCooperationActivity extends BaseActivity {
    @BindView(R.id.tab_cooperation)
    ScrollIndicatorView tabCooperation;
    @BindView(R.id.vp_cooperation)
    ViewPager vpCooperation;

    @Override
    public int getResId() {
        return R.layout.activity_release_cooperation;
    }

    @Override
    protected void loadData() {
    }

    @Override
    protected void initViews() {
        setTitle("发布合作");
        setRightText("合作列表");
        setRightTextColor(Color.parseColor("#4270ED"));
        // The selected tab is shown in blue and the others in grey. Both states use size 14, so
        // switching tabs changes only the colour.
        tabCooperation.setOnTransitionListener(new OnTransitionTextListener()
                .setColor(Color.parseColor("#4370ED"), Color.parseColor("#656566")).setSize(14, 14));
        // The underline is 2 dp high and always 30 dp wide, whatever the number of tabs.
        ColorBar colorBar = new ColorBar(this, Color.parseColor("#4370ED"), DisplayUtil.dip2px(this, 2)) {
            @Override
            public int getWidth(int tabCount) {
                return DisplayUtil.dip2px(ReleaseCooperationActivity.this, 30);
            }
        };
        tabCooperation.setScrollBar(colorBar);

        // The fragment order must match the title order below: index 0 is 寻找合作 and index 1 is
        // 发布合作.
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(LookForCooperationFragment.newInstance());
        fragments.add(ReleaseCooperationFragment.newInstance());
        IndicatorViewPager indicatorViewPager = new IndicatorViewPager(tabCooperation, vpCooperation);
        indicatorViewPager.setAdapter(new PageIndicatorAdapter(getSupportFragmentManager(), fragments,
                new String[]{"寻找合作", "发布合作"}));
    }

    @Override
    public void clickRightText(View v) {
        startNext(CooperationListActivity.class);
    }
}
