/*
 * Invoice screen with a right-side title action that opens TicketHistoryActivity and a tappable
 * container that opens TicketInfoActivity; it loads no data itself.
 */
package com.zaldavo.auction.ui.activity;

import android.graphics.Color;
import android.view.View;

import butterknife.OnClick;

import com.garleria.base.BaseActivity;
import com.zaldavo.auction.R;

public class TicketActivity extends BaseActivity {


    @Override
    public int getResId() {
        return R.layout.activity_ticket;
    }

    @Override
    protected void initViews() {
        setTitle("开具发票");
        setRightText("开票历史");
        setRightTextColor(Color.parseColor("#4270ED"));
    }

    @Override
    protected void loadData() {

    }


    @Override
    public void clickRightText(View v) {
        startNext(TicketHistoryActivity.class);
    }

    @OnClick(R.id.cl_ticket_container)
    public void onClick() {
        startNext(TicketInfoActivity.class);
    }
}
