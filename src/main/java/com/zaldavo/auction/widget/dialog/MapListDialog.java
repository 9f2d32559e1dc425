package com.zaldavo.auction.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zaldavo.auction.Constants;
import com.zaldavo.auction.R;
import com.zaldavo.auction.entity.AuctionItemEntity;
import com.zaldavo.auction.manager.ActivityStartManager;
import com.zaldavo.auction.ui.adapter.AuctionListAdapter;

import java.util.List;

/**
 * The assets at one map point, from the bottom of the screen. A row opens that asset as its phase's list does.
 */
public class MapListDialog extends Dialog {

    private final String pointName;
    private final String count;
    private final List<AuctionItemEntity> items;

    public MapListDialog(Context context, String pointName, String count, List<AuctionItemEntity> items) {
        super(context);
        this.pointName = pointName;
        this.count = count;
        this.items = items;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_map_list);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.BOTTOM);
        ((TextView) findViewById(R.id.tv_title)).setText(pointName);
        ((TextView) findViewById(R.id.tv_count)).setText("共" + count + "个资产");
        RecyclerView rvDialog = findViewById(R.id.rv_dialog);
        rvDialog.setLayoutManager(new LinearLayoutManager(getContext()));
        // The rows of the 招商中 list, with the list already loaded.
        AuctionListAdapter adapter = new AuctionListAdapter(items, Constants.AUCTION_TYPE_INVESTMENT_PROMOTION, -1);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                AuctionItemEntity item = (AuctionItemEntity) adapter.getItem(position);
                // As the hall's list of the row's phase does: state 4 竞价中 opens the bidding screen,
                // 3 公告中 and the ended states 5 and up the announcement, 招商中 the intention entry.
                int state = item.getState();
                if (state == 4) {
                    ActivityStartManager.startAuctionDetailsActivity(getContext(), item.getBiddingListId());
                } else if (state == 3 || state >= 5) {
                    ActivityStartManager.startAssetDetailActivity(getContext(), item.getBiddingListId(), item.getAssetsId(), false, state == 3 ? Constants.AUCTION_TYPE_ANNOUNCEMENT : Constants.AUCTION_TYPE_ALREADY_END);
                } else {
                    ActivityStartManager.startAssetDetailActivity(getContext(), item.getBiddingListId(), item.getAssetsId(), Constants.AUCTION_TYPE_INVESTMENT_PROMOTION);
                }
                dismiss();
            }
        });
        rvDialog.setAdapter(adapter);
    }
}
