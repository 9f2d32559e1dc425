package com.zaldavo.auction;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zaldavo.auction.ui.activity.AddAccountActivity;
import com.zaldavo.auction.ui.activity.MyAccountActivity;
import com.zaldavo.auction.widget.InputItemView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J34, J35, J37: bank cards, invoices and asset payments. */
public class MoneyTest extends AppHarness {

    /** The row view at an adapter position, once the list has laid it out. */
    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void fill(Activity activity, int id, String text) {
        ((InputItemView) activity.findViewById(id)).setContent(text);
    }

    /** J34: the card list, adding a card (an empty field first), deleting one. */
    @Test
    public void addedCardJoinsTheListAndDeletedCardLeavesIt() {
        loginAs("tk-user1");
        ActivityController<MyAccountActivity> screen = Robolectric.buildActivity(MyAccountActivity.class).setup();
        MyAccountActivity cards = screen.get();
        RecyclerView list = cards.findViewById(R.id.rv_list);
        waitUntil(() -> list.getAdapter().getItemCount() == 3);
        click(row(list, 2));
        AddAccountActivity add = next(cards, AddAccountActivity.class);
        fill(add, R.id.item_bank, "中国银行");
        fill(add, R.id.item_bank_account, "6216600000001234567");
        fill(add, R.id.item_name, "张经理");
        click(add, R.id.tv_register);
        assertEquals("输入框不能为空", ShadowToast.getTextOfLatestToast());
        fill(add, R.id.item_open_bank, "中国银行高新区支行");
        click(add, R.id.tv_register);
        waitForToast("添加成功");
        assertTrue(add.isFinishing());
        screen.pause().resume();
        waitUntil(() -> list.getAdapter().getItemCount() == 4);
        assertEquals("6216600000001234567", ((android.widget.TextView) row(list, 2).findViewById(R.id.tv_1)).getText().toString());
        click(row(list, 0).findViewById(R.id.iv_delete));
        waitUntil(() -> list.getAdapter().getItemCount() == 3);
    }
}
