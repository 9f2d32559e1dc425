/*
 * Copies an auction detail entity's values into a fixed set of views inside a root view. Prices
 * get a yuan sign, and counts and durations get Chinese units. Any id that the layout lacks is
 * skipped silently, so one layout can leave out any of these fields.
 */
package com.zaldavo.auction.utils;

import android.view.View;
import android.widget.TextView;

import com.zaldavo.auction.R;
import com.zaldavo.auction.entity.AuctionDetailsEntity;
import com.zaldavo.auction.widget.DetailItemView;

public class DetailViewUtils {

    public static void setDetailsView(View root, AuctionDetailsEntity entity) {
        setText(root, R.id.tv_current_price, "¥" + entity.getCurrentPrice());
        setText(root, R.id.tv_people, entity.getCount() + "人报名");
        setItemText(root, R.id.item_num, entity.getCode());
        setItemText(root, R.id.item_ensure, "¥" + entity.getBond());
        setItemText(root, R.id.item_start_price, "¥" + entity.getStartPrice());
        setItemText(root, R.id.item_add_price, "¥" + entity.getIncrease());
        setItemText(root, R.id.item_pinggu, "¥" + entity.getValuation());
        // A rate of zero shows the no-increase text. Any other rate is shown as a yearly
        // percentage, so 5 becomes "5%每年".
        if (entity.getIncreaseOn() == 0) {
            setItemText(root, R.id.item_add_percent, "无递增");
        } else {
            setItemText(root, R.id.item_add_percent, entity.getIncreaseOn() + "%每年");
        }
        setItemText(root, R.id.item_type, entity.getOwnCategory());
        setItemText(root, R.id.item_zhouqi, entity.getDelay() + "分钟");
    }


    public static void setText(View root, int id, String text) {
        TextView textView = root.findViewById(id);
        if (textView != null) {
            textView.setText(text);
        }
    }

    public static void setItemText(View root, int id, String text) {
        // The generic findViewById casts to DetailItemView, so a view of another type at this id
        // throws ClassCastException.
        DetailItemView view = root.findViewById(id);
        if (view != null) {
            view.setDesc(text);
        }
    }
}
