/*
 * Renders auction listings in a row layout chosen by one type passed at construction rather than
 * by each item. The constructor maps each type constant to a layout, and getItemViewType returns
 * that same type for every position, so convert branches on the adapter-wide type field. For the
 * in-progress type, a one-second RxJava interval on the main thread decrements each item's
 * leftTime and redraws the list. The owner must call dispose to stop it. The from field only
 * decides whether a clickable delete icon appears.
 */
package com.zaldavo.auction.ui.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garleria.base.utils.glide.GlideUtils;
import com.zaldavo.auction.Constants;
import com.zaldavo.auction.R;
import com.zaldavo.auction.entity.AuctionItemEntity;
import com.zaldavo.auction.utils.TimeUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class AuctionListAdapter extends BaseMultiItemQuickAdapter<AuctionItemEntity, BaseViewHolder> {

    /**
     * Indexed by an item's itemType minus one, so itemType 1 maps to index 0; convert clamps
     * values below 1 to index 0.
     */
    private String[] DIALOG_CATEGORY = { "办公用房", "商业用房", "工业用房", "停车用房", "土地" };
    /**
     * Adapter-wide listing type; it drives both the layout and which fields convert fills.
     */
    private int type;
    /**
     * Compared with AUCTION_FROM_PROJECT to reveal the delete icon; the one-argument constructor
     * sets it to -1.
     */
    private int from;
    /**
     * Countdown subscription, created only for the in-progress type and null otherwise, which
     * dispose tolerates.
     */
    private Disposable subscribe;

    public AuctionListAdapter(List<AuctionItemEntity> data, int type, int from) {
        super(data);
        this.type = type;
        this.from = from;
        addItemType(Constants.AUCTION_TYPE_INVESTMENT_PROMOTION, R.layout.layout_auction_item);
        addItemType(Constants.AUCTION_TYPE_ANNOUNCEMENT, R.layout.layout_auction_item2);
        addItemType(Constants.AUCTION_TYPE_IN_PROGRESS, R.layout.layout_auction_item2);
        addItemType(Constants.AUCTION_TYPE_ALREADY_END, R.layout.layout_auction_item1);
        addItemType(Constants.AUCTION_TYPE_COOPERATIVE_ASSETS, R.layout.layout_auction_item);

        // Each tick subtracts one from every item's leftTime, which convert passes to
        // TimeUtils.secondToString; e.g. 125 becomes 124 after one tick and the full redraw shows
        // it.
        if (type == Constants.AUCTION_TYPE_IN_PROGRESS){
            subscribe = Observable.interval(1000, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
                @Override
                public void accept(Long o) throws Exception {
                    for (AuctionItemEntity datum : getData()) {
                        datum.setLeftTime(datum.getLeftTime()-1);
                    }
                    notifyDataSetChanged();
                }
            });
        }

    }
    public AuctionListAdapter(int type){
        // Starts with no data and from set to -1.
        this(null,type,-1);
    }

    /**
     * Ignores position, so every row uses the layout registered for the constructor's type.
     */
    public int getItemViewType(int position) {
        return type;
    }

    @Override
    protected void convert(BaseViewHolder helper, AuctionItemEntity item) {
        // Only some layouts contain tv_gonggao_time, so the null check avoids touching a missing
        // view; it is hidden here and shown again only for the ended type.
        if (helper.getView(R.id.tv_gonggao_time) != null) {
            helper.setGone(R.id.tv_gonggao_time, false);
        }
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_count, item.getViews() + "");
        // Hidden on every bind so a recycled row does not keep the icon; the end of convert shows
        // it again when from matches.
        helper.setVisible(R.id.iv_delete, false);
        GlideUtils.showImageViewToRound(helper.itemView.getContext(), 0, item.getImages(), helper.getView(R.id.iv_img), 13);

        if (type == Constants.AUCTION_TYPE_IN_PROGRESS || type == Constants.AUCTION_TYPE_ANNOUNCEMENT) {
            String price = "¥" + item.getStartPrice();
            helper.setText(R.id.tv_start_price, price);
            helper.setText(R.id.tv_desc, item.getArea() + "㎡ |" + item.getCounty());
            if (type == Constants.AUCTION_TYPE_IN_PROGRESS) {
                helper.setText(R.id.tv_start_price_title, "当前价 ");
                helper.setText(R.id.tv_start_time, "剩余时间：" + TimeUtils.secondToString(item.getLeftTime()));
                helper.setTextColor(R.id.tv_start_time, Color.parseColor("#ED4242"));
                helper.setTextColor(R.id.tv_start_price_title, Color.parseColor("#ED4242"));
                helper.setTextColor(R.id.tv_start_price, Color.parseColor("#ED4242"));
            } else {
                helper.setText(R.id.tv_start_price_title, "起始价 ");
                helper.setText(R.id.tv_start_time, "开始时间:" + item.getStartTime());
                helper.setTextColor(R.id.tv_start_time, Color.parseColor("#4270ED"));
                helper.setTextColor(R.id.tv_start_price_title, Color.parseColor("#4270ED"));
                helper.setTextColor(R.id.tv_start_price, Color.parseColor("#4270ED"));
            }
        } else if (type == Constants.AUCTION_TYPE_ALREADY_END) {
            String title = "最终价 ";
            // A start price of 0 switches to the announcement-result title and blanks the price
            // instead of showing "¥0".
            if (item.getStartPrice() == 0) {
                title = "以公告结果为准 ";
            }
            helper.setGone(R.id.tv_gonggao_time, true);
            helper.setText(R.id.tv_gonggao_time, item.getStartTime());
            helper.setText(R.id.tv_start_price_title, title);
            helper.setTextColor(R.id.tv_start_price_title, Color.parseColor("#909090"));
            helper.setTextColor(R.id.tv_start_price, Color.parseColor("#909090"));
            if (item.getStartPrice() == 0) {
                helper.setText(R.id.tv_start_price, "");
            } else {
                helper.setText(R.id.tv_start_price, "¥" + item.getStartPrice());
            }
            // Only states 5 to 10 show a label; any other state clears a recycled one.
            switch (item.getState()) {
                case 5:
                    helper.setText(R.id.tv_status, "待公示");
                    break;
                case 6:
                    helper.setText(R.id.tv_status, "公示中");
                    break;
                case 7:
                    helper.setText(R.id.tv_status, "已签约");
                    break;
                case 8:
                    helper.setText(R.id.tv_status, "流拍");
                    break;
                case 9:
                    helper.setText(R.id.tv_status, "弃标");
                    break;
                case 10:
                    helper.setText(R.id.tv_status, "已结束");
                    break;
                default:
                    helper.setText(R.id.tv_status, "");
                    break;
            }
        } else if (type == Constants.AUCTION_TYPE_COOPERATIVE_ASSETS || type == Constants.AUCTION_TYPE_INVESTMENT_PROMOTION) {
            helper.setText(R.id.tv_desc, item.getArea() + "㎡ |" + item.getCounty());
            // itemType is treated as 1-based: itemType 3 picks DIALOG_CATEGORY[2], and 0 or
            // negatives fall back to index 0.
            int position = item.getItemType() - 1;
            position = Math.max(position, 0);
            helper.setText(R.id.tv_type, DIALOG_CATEGORY[position]);
            helper.setText(R.id.tv_time, item.getStartTime());
        }

        // addOnClickListener routes taps on iv_delete to the adapter's item child click listener,
        // so the owner handles deletion.
        if (from == Constants.AUCTION_FROM_PROJECT) {
            helper.setVisible(R.id.iv_delete, true);
            helper.addOnClickListener(R.id.iv_delete);
        }

    }

    /**
     * Stops the countdown ticks; without this call the interval keeps decrementing and refreshing
     * this adapter.
     */
    public void dispose(){
        if (subscribe!=null){
            subscribe.dispose();
        }
    }
}
