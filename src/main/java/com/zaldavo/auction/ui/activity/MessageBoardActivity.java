/*
 * Shows a message board with two tabs, one for submitting a message and one for reading replies,
 * each backed by a fragment in a ViewPager linked to the tab strip. initViews styles the tab strip
 * before the pager and its adapter are built.
 */
package com.zaldavo.auction.ui.activity;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.garleria.base.BaseActivity;
import com.garleria.base.utils.DisplayUtil;
import com.zaldavo.auction.R;
import com.zaldavo.auction.ui.adapter.PageIndicatorAdapter;
import com.zaldavo.auction.ui.fragment.CheckResponseFragment;
import com.zaldavo.auction.ui.fragment.SubmitMessageFragment;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.ScrollIndicatorView;
import com.shizhefei.view.indicator.slidebar.ColorBar;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;

import java.util.ArrayList;
import java.util.List;

public class MessageBoardActivity extends BaseActivity {
    @BindView(R.id.tab_home)
    ScrollIndicatorView tabHome;
    @BindView(R.id.vp_home)
    ViewPager vpHome;

    @Override
    public int getResId() {
        return R.layout.activity_message_board;
    }

    @Override
    protected void loadData() {
    }

    @Override
    protected void initViews() {
        setTitle("留言咨询");
        setUpColorBar();
        initTabs();
    }

    private void initTabs() {
        // The pager height is the screen height minus the status bar and 100dp; with a 2000px
        // screen, a 60px bar and 100dp coming to 300px, it becomes 1640px.
        vpHome.getLayoutParams().height = DisplayUtil.getScreenHeight(this) - DisplayUtil.getBarHeight(this) - DisplayUtil.dip2px(this, 100);
        vpHome.requestLayout();
        // titles and fragments are filled in step, so the title at each index names the fragment
        // at that index.
        List<String> titles = new ArrayList<>();
        List<Fragment> fragments = new ArrayList<>();

        titles.add("提交留言");
        fragments.add(SubmitMessageFragment.newInstance());

        titles.add("查看回复");
        fragments.add(CheckResponseFragment.newInstance());


        IndicatorViewPager indicatorViewPager = new IndicatorViewPager(tabHome, vpHome);
        indicatorViewPager.setAdapter(new PageIndicatorAdapter(getSupportFragmentManager(), fragments, titles.toArray(new String[0])));

    }

    private void setUpColorBar() {
        int selectColor = Color.parseColor("#4370ED");
        int unSelectColor = Color.parseColor("#656566");
        tabHome.setOnTransitionListener(new OnTransitionTextListener() {
            @Override
            public void onTransition(View view, int position, float selectPercent) {
                super.onTransition(view, position, selectPercent);
                TextView textView = getTextView(view, position);
                // A tab whose selectPercent reaches 1 is fully selected and turns bold; all others
                // go back to normal, and the identity check skips setTypeface when the face is
                // already normal.
                if (selectPercent == 1) {
                    textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                } else {
                    if (textView.getTypeface() != Typeface.defaultFromStyle(Typeface.NORMAL)) {
                        textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    }
                }
            }
        }.setColor(selectColor, unSelectColor).setSize(14,14));

        // Overriding getWidth fixes the underline at 30dp whatever the tab count.
        ColorBar colorBar = new ColorBar(this, Color.parseColor("#4370ED"), DisplayUtil.dip2px(this, 2)) {
            @Override
            public int getWidth(int tabCount) {
                return DisplayUtil.dip2px(MessageBoardActivity.this, 30);
            }
        };
        tabHome.setScrollBar(colorBar);
    }
}
