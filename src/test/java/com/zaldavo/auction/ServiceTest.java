/*
 * Drives the service screens the same way, through the AppHarness helpers: messages, property
 * repair, the customer-service chat and the message board. serverStates reads the server's message
 * list so the read state can be checked on both sides. unread reads the same state from a row's
 * dot. The picker steps start the launched activity by hand and feed its result back with
 * receiveResult, because Robolectric only records the launch.
 */
package com.zaldavo.auction;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.garleria.base.widget.swipe.SwipeRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zaldavo.auction.entity.MessageEntity;
import com.zaldavo.auction.ui.activity.MessageActivity;
import com.zaldavo.auction.ui.activity.MessageBoardActivity;
import com.zaldavo.auction.ui.activity.MyAssetActivity;
import com.zaldavo.auction.ui.activity.PropertyRepairActivity;
import com.zaldavo.auction.ui.activity.RepairHistoryActivity;
import com.zaldavo.auction.ui.activity.RichTextActivity;
import com.zaldavo.auction.ui.activity.ServiceActivity;
import com.zaldavo.auction.ui.fragment.CheckResponseFragment;
import com.zaldavo.auction.ui.fragment.SubmitMessageFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J36 messages, J38 property repair, J39 customer service and the message board. */
public class ServiceTest extends AppHarness {

    /** J36: opening a message reads it, deleting removes it, clearing reads the rest, on the screen and on the server. */
    @Test
    public void messagesAreReadDeletedAndCleared() {
        loginAs("tk-user1");
        MessageActivity messages = start(MessageActivity.class, new Intent());
        RecyclerView list = messages.findViewById(R.id.rv_msg);
        waitUntil(() -> list.getAdapter().getItemCount() == 3);
        assertEquals("报名审核通过", text(row(list, 0), R.id.tv_title));
        assertEquals("缴费提醒", text(row(list, 1), R.id.tv_title));
        // Row 1 starts unread, which shows as its visible view_read dot.
        assertTrue(unread(list, 1));
        click(row(list, 1).findViewById(R.id.content));
        // Opening the message passes its title to RichTextActivity and clears the dot on the list
        // row.
        assertEquals("缴费提醒", next(messages, RichTextActivity.class).getIntent().getStringExtra("title"));
        assertFalse(unread(list, 1));
        // The server marks the read asynchronously. The test pairs state 1 with an unread dot and
        // 2 with a read one, so reading row 1 gives [1, 2, 2].
        waitUntil(() -> serverStates().equals("[1, 2, 2]"));
        // The swipe menu's "right" view deletes row 2, leaving 2 rows and 2 server entries.
        click(row(list, 2).findViewById(R.id.right));
        waitUntil(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("[1, 2]", serverStates());
        assertTrue(unread(list, 0));
        // The clear action marks the remaining unread message as read. Row 0's dot goes away and
        // the server goes from [1, 2] to [2, 2].
        click(messages, R.id.tv_right);
        waitUntil(() -> !unread(list, 0));
        assertEquals("[2, 2]", serverStates());
    }

    /** J38: a repair request for a picked asset (no address first) is listed first in the history, pending. */
    @Test
    public void repairRequestIsListedPendingInTheHistory() {
        loginAs("tk-user1");
        PropertyRepairActivity repair = start(PropertyRepairActivity.class, new Intent());
        // The address is still empty, so submitting only toasts that the asset address is
        // required.
        click(repair, R.id.tv_confirm);
        assertEquals("资产地址不能为空", ShadowToast.getTextOfLatestToast());
        click(repair, R.id.et_address);
        // Tapping the address field launches the asset picker for a result. The recorded intent is
        // reused to start it.
        Intent pick = shadowOf(repair).getNextStartedActivityForResult().intent;
        MyAssetActivity assets = start(MyAssetActivity.class, pick);
        RecyclerView mine = ((SwipeRecyclerView) assets.findViewById(R.id.rv_list)).getRecyclerView();
        waitUntil(() -> mine.getAdapter().getItemCount() == 3);
        click(row(mine, 0));
        // RESULT_OK is passed directly, together with the intent the tapped asset left behind.
        shadowOf(repair).receiveResult(pick, Activity.RESULT_OK, shadowOf(assets).getResultIntent());
        fill(repair, R.id.item_name, "张经理");
        fill(repair, R.id.item_phone, "13800000001");
        ((EditText) repair.findViewById(R.id.et_content)).setText("卫生间漏水");
        click(repair, R.id.tv_confirm);
        waitForToast("报修成功");
        assertTrue(repair.isFinishing());
        // The repair screen has finished, but its object remains, so its right-hand action can
        // still open the history.
        click(repair, R.id.tv_right);
        RepairHistoryActivity history = next(repair, RepairHistoryActivity.class);
        RecyclerView fixes = ((SwipeRecyclerView) history.findViewById(R.id.rv_list)).getRecyclerView();
        // Two rows are expected, with the new pending request ahead of an earlier processed one.
        waitUntil(() -> fixes.getAdapter().getItemCount() == 2);
        assertEquals("科创大厦B座0803室", text(row(fixes, 0), R.id.tv_title));
        assertEquals("卫生间漏水", text(row(fixes, 0), R.id.tv_content));
        assertEquals("待处理", text(row(fixes, 0), R.id.tv_status));
        assertEquals("已处理", text(row(fixes, 1), R.id.tv_status));
    }

    /** J39: a suggested question and a typed one (empty first) get their answers; the footer opens the board. */
    @Test
    public void suggestedAndTypedQuestionsGetAnswers() {
        loginAs("tk-user1");
        ServiceActivity service = start(ServiceActivity.class, new Intent());
        RecyclerView chat = service.findViewById(R.id.rv_list);
        waitUntil(() -> chat.getAdapter().getItemCount() == 2);
        // Row 0 holds its own list of suggested questions. Tapping suggestion 1 adds the question
        // and its answer, taking the chat from 2 rows to 4.
        click(row(row(chat, 0).findViewById(R.id.rv_list), 1));
        waitUntil(() -> chat.getAdapter().getItemCount() == 4);
        assertEquals("保证金什么时候退还？", text(row(chat, 1), R.id.tv_title));
        assertEquals("未成交的竞买人保证金在竞价结束后5个工作日内原路退回。", text(row(chat, 2), R.id.tv_title));
        // Sending with an empty input only toasts the empty-field message.
        click(service, R.id.tv_send);
        assertEquals("输入框不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) service.findViewById(R.id.et_content)).setText("发票");
        click(service, R.id.tv_send);
        // The typed question and its answer take the chat to 6 rows, and the input is emptied
        // after sending.
        waitUntil(() -> chat.getAdapter().getItemCount() == 6);
        assertEquals("", ((EditText) service.findViewById(R.id.et_content)).getText().toString());
        assertTrue(text(row(chat, 4), R.id.tv_title).startsWith("在“我的-开具发票”选择交易记录"));
        // Row 5 is the footer, and its first child opens the message board.
        click(((ViewGroup) row(chat, 5)).getChildAt(0));
        next(service, MessageBoardActivity.class);
    }

    /** J39: a posted message (no title first) clears the form and, after a refresh, heads the replies page awaiting a reply. */
    @Test
    public void postedMessageHeadsTheRepliesAwaitingAnAnswer() {
        loginAs("tk-user1");
        MessageBoardActivity board = start(MessageBoardActivity.class, new Intent());
        // The board holds the form and the replies page as fragments. The first fragment of each
        // class is taken.
        View form = all(board.getSupportFragmentManager(), SubmitMessageFragment.class).get(0).getView();
        EditText content = form.findViewById(R.id.et_content);
        content.setText("车位是否可以转租？");
        // The counter shows content length over a 120 limit. The nine-character question (eight
        // characters plus the question mark) reads "9/120".
        assertEquals("9/120", text(form, R.id.tv_count));
        click(form.findViewById(R.id.tv_submit));
        assertEquals("标题不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.et_title)).setText("车位转租");
        click(form.findViewById(R.id.tv_submit));
        waitForToast("提交成功");
        // A successful post empties the form, so the counter drops back to "0/120".
        assertEquals("0/120", text(form, R.id.tv_count));
        RecyclerView replies = ((SwipeRecyclerView) all(board.getSupportFragmentManager(), CheckResponseFragment.class).get(0).getView()
                .findViewById(R.id.rv_list)).getRecyclerView();
        waitUntil(() -> replies.getAdapter().getItemCount() == 2);
        // The replies page already holds its 2 earlier rows. autoRefresh() returns true when a
        // refresh starts, and the new post then appears as a third row at the top.
        assertTrue(((SmartRefreshLayout) replies.getParent()).autoRefresh());
        waitUntil(() -> replies.getAdapter().getItemCount() == 3);
        assertEquals("车位转租", text(row(replies, 0), R.id.tv_title));
        // tv_response is visible on the new message, which has no reply yet. It is GONE on row 2,
        // whose reply is listed in rv_response instead.
        assertEquals(View.VISIBLE, row(replies, 0).findViewById(R.id.tv_response).getVisibility());
        assertEquals(View.GONE, row(replies, 2).findViewById(R.id.tv_response).getVisibility());
        assertEquals("您好，车位租金支持月付和季度付。", text(row(row(replies, 2).findViewById(R.id.rv_response), 0), R.id.tv_content));
    }

    /**
     * A row counts as unread when its view_read dot is VISIBLE.
     */
    private static boolean unread(RecyclerView list, int position) {
        return row(list, position).findViewById(R.id.view_read).getVisibility() == View.VISIBLE;
    }

    /** The read states of my messages as the server keeps them, newest first. */
    private static String serverStates() {
        List<MessageEntity> all = service().getAllMessage().blockingFirst().getData();
        StringBuilder states = new StringBuilder();
        // Joins the states with ", " inside brackets, giving the same form as List.toString, so
        // results compare as strings like "[1, 2, 2]".
        for (MessageEntity m : all) {
            states.append(states.length() == 0 ? "" : ", ").append(m.getState());
        }
        return "[" + states + "]";
    }
}
