/*
 * Drives the money screens end to end through Robolectric, using AppHarness helpers to log in,
 * start or follow activities, fill fields, tap views and wait for asynchronous loads and toasts.
 * Each test follows one journey: bank cards on MyAccountActivity and AddAccountActivity, invoices
 * from TicketActivity through TicketInfoActivity to TicketHistoryActivity, and asset payments from
 * AssetContributionActivity to UploadCertificateActivity and ContributionPlanActivity. After
 * acting through the screens, several tests query service() with blockingFirst() to check what the
 * server now holds. FdImageDecoder is only installed for the download test, through its @Config.
 */
package com.zaldavo.auction;

import android.app.Activity;
import android.content.Intent;
import android.graphics.ImageDecoder;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.garleria.base.widget.swipe.SwipeRecyclerView;
import com.zaldavo.auction.entity.AssetsItemEntity;
import com.zaldavo.auction.entity.TicketEntity;
import com.zaldavo.auction.ui.activity.AddAccountActivity;
import com.zaldavo.auction.ui.activity.AssetContributionActivity;
import com.zaldavo.auction.ui.activity.ContributionPlanActivity;
import com.zaldavo.auction.ui.activity.MyAccountActivity;
import com.zaldavo.auction.ui.activity.ReceivingAccountActivity;
import com.zaldavo.auction.ui.activity.ResultActivity;
import com.zaldavo.auction.ui.activity.TicketActivity;
import com.zaldavo.auction.ui.activity.TicketHistoryActivity;
import com.zaldavo.auction.ui.activity.TicketInfoActivity;
import com.zaldavo.auction.ui.activity.UploadCertificateActivity;
import com.zaldavo.auction.widget.InputItemView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowImageDecoder;
import org.robolectric.shadows.ShadowToast;

import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J34 bank cards, J35 invoices, J37 asset payments. */
public class MoneyTest extends AppHarness {

    /** J34: the card list, adding a card (an empty field first), deleting one. */
    @Test
    public void addedCardJoinsTheListAndDeletedCardLeavesIt() {
        loginAs("tk-user1");
        // setup() takes the activity through create, start and resume. The controller is kept so
        // the screen can be paused and resumed later.
        ActivityController<MyAccountActivity> screen = Robolectric.buildActivity(MyAccountActivity.class).setup();
        RecyclerView list = screen.get().findViewById(R.id.rv_list);
        // The list loads asynchronously, so the test polls until it holds 3 rows. The last of
        // these (index 2) is the row whose first child opens the add form.
        waitUntil(() -> list.getAdapter().getItemCount() == 3);
        click(((ViewGroup) row(list, 2)).getChildAt(0));
        AddAccountActivity add = next(screen.get(), AddAccountActivity.class);
        fill(add, R.id.item_bank, "中国银行");
        fill(add, R.id.item_bank_account, "6216600000001234567");
        fill(add, R.id.item_name, "张经理");
        // The opening-bank field is still empty here, so submitting must only show the empty-field
        // toast and not reach the server.
        click(add, R.id.tv_register);
        assertEquals("输入框不能为空", ShadowToast.getTextOfLatestToast());
        fill(add, R.id.item_open_bank, "中国银行高新区支行");
        click(add, R.id.tv_register);
        waitForToast("添加成功");
        assertTrue(add.isFinishing());
        // Pausing and resuming the list screen is what the test relies on to make the list fetch
        // again once the form has finished.
        screen.pause().resume();
        // 3 rows become 4. The new card is expected at index 2, ahead of the add row, which moves
        // to index 3.
        waitUntil(() -> list.getAdapter().getItemCount() == 4);
        assertEquals("6216600000001234567", text(row(list, 2), R.id.tv_1));
        // Deleting row 0 takes the count back to 3, and the construction-bank card moves up to
        // index 0.
        click(row(list, 0).findViewById(R.id.iv_delete));
        waitUntil(() -> list.getAdapter().getItemCount() == 3);
        assertEquals("中国建设银行", text(row(list, 0), R.id.tv_title));
    }

    /** A tapped card goes back to the caller only when it asked with "isReturn". */
    @Test
    public void tappedCardIsHandedBackOnlyWhenAskedFor() {
        loginAs("tk-user1");
        // The intent carries no "isReturn" extra, so tapping a card must leave this screen open.
        MyAccountActivity plain = start(MyAccountActivity.class, new Intent());
        RecyclerView plainList = plain.findViewById(R.id.rv_list);
        waitUntil(() -> plainList.getAdapter().getItemCount() == 3);
        click(row(plainList, 1));
        assertFalse(plain.isFinishing());
        // With "isReturn" set to true, the same tap finishes the screen with RESULT_OK. The tapped
        // card's number comes back in the "card" extra.
        MyAccountActivity picker = start(MyAccountActivity.class, new Intent().putExtra("isReturn", true));
        RecyclerView list = picker.findViewById(R.id.rv_list);
        waitUntil(() -> list.getAdapter().getItemCount() == 3);
        click(row(list, 1));
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertEquals("6217000010022334455", shadowOf(picker).getResultIntent().getStringExtra("card"));
    }

    /** J35: a personal invoice over two checked trades (none checked first), then the history shows it. */
    @Test
    public void requestedInvoiceAppearsInTheHistoryForReview() {
        loginAs("tk-user1");
        TicketActivity ticket = start(TicketActivity.class, new Intent());
        click(ticket, R.id.cl_ticket_container);
        TicketInfoActivity info = next(ticket, TicketInfoActivity.class);
        RecyclerView trades = info.findViewById(R.id.rv_list);
        waitUntil(() -> trades.getAdapter().getItemCount() == 4);
        // rb_2 selects the personal title, which hides iiv_2, the tax-number field the company
        // test fills later.
        click(info, R.id.rb_2);
        assertEquals(View.GONE, info.findViewById(R.id.iiv_2).getVisibility());
        fill(info, R.id.iiv_1, "张经理");
        fill(info, R.id.iiv_3, "13800000001");
        // Confirming before any trade is checked only toasts a request to pick trade records.
        click(info, R.id.tv_confirm);
        assertEquals("请选择开具发票的交易记录", ShadowToast.getTextOfLatestToast());
        // Tapping a row toggles its check, and rows 0 and 1 are the two trades the invoice covers.
        click(row(trades, 0));
        click(row(trades, 1));
        click(info, R.id.tv_confirm);
        waitForToast("提交成功");
        // The form finishes once the submit succeeds. The test then taps the still-live
        // TicketActivity object to open the history.
        assertTrue(info.isFinishing());
        click(ticket, R.id.tv_right);
        TicketHistoryActivity history = next(ticket, TicketHistoryActivity.class);
        // SwipeRecyclerView wraps the real RecyclerView, so getRecyclerView() unwraps it before
        // rows are read.
        RecyclerView rows = ((SwipeRecyclerView) history.findViewById(R.id.rv_ticket)).getRecyclerView();
        // Three rows are expected, with the new request first, showing the personal type and the
        // pending status.
        waitUntil(() -> rows.getAdapter().getItemCount() == 3);
        assertEquals("张经理", text(row(rows, 0), R.id.tv_title));
        assertEquals("个人", text(row(rows, 0), R.id.tv_type));
        assertEquals("待审核", text(row(rows, 0), R.id.tv_status));
    }

    /** The server's refusal is toasted and the form stays open with its input. */
    @Test
    public void cardAlreadyAddedIsRefusedAndTheFormStays() {
        loginAs("tk-user1");
        AddAccountActivity add = start(AddAccountActivity.class, new Intent());
        fill(add, R.id.item_bank, "中国工商银行");
        fill(add, R.id.item_bank_account, "6222020200112233445");
        fill(add, R.id.item_name, "张经理");
        fill(add, R.id.item_open_bank, "工商银行高新区支行");
        // All four fields are filled, so only the server can refuse this card; its message is
        // awaited as a toast.
        click(add, R.id.tv_register);
        waitForToast("该银行卡已添加");
        assertFalse(add.isFinishing());
        // The server's card list still holds 2 entries, which shows the refused card was not
        // stored.
        assertEquals(2, service().getMyCard().blockingFirst().getData().size());
    }

    /** A company title sends the tax number the personal one leaves out; the server's refusal of an empty one is toasted. */
    @Test
    public void companyInvoiceWithoutTaxNumberIsRefused() {
        loginAs("tk-user1");
        // No title radio is tapped, so the default title is used, which the test expects to be the
        // company one with the tax-number field shown.
        TicketInfoActivity info = start(TicketInfoActivity.class, new Intent());
        RecyclerView trades = info.findViewById(R.id.rv_list);
        waitUntil(() -> trades.getAdapter().getItemCount() == 4);
        fill(info, R.id.iiv_1, "河南科创信息技术有限公司");
        fill(info, R.id.iiv_3, "0371-12345678");
        click(row(trades, 2));
        click(info, R.id.tv_confirm);
        // The first submit leaves iiv_2 empty, and the server's refusal is shown as a toast while
        // the form stays open.
        waitForToast("税号不能为空");
        assertFalse(info.isFinishing());
        fill(info, R.id.iiv_2, "91410100MA44XXXX1X");
        click(info, R.id.tv_confirm);
        waitForToast("提交成功");
        TicketEntity ticket = service().getTicketHistory("13800000001", 1, 10).blockingFirst().getData().get(0);
        // The newest history entry comes back with type 2. The personal invoice in the earlier
        // test is shown as the other title.
        assertEquals(2, ticket.getType());
    }

    /** J35: the approved invoice's image downloads into the gallery; a pending one's button does nothing. */
    @Test
    @Config(shadows = FdImageDecoder.class)
    public void onlyTheApprovedInvoiceDownloads() {
        loginAs("tk-user1");
        TicketHistoryActivity history = start(TicketHistoryActivity.class, new Intent());
        RecyclerView rows = ((SwipeRecyclerView) history.findViewById(R.id.rv_ticket)).getRecyclerView();
        waitUntil(() -> rows.getAdapter().getItemCount() == 2);
        assertEquals("待审核", text(row(rows, 0), R.id.tv_status));
        // Row 0 is pending, so tapping its download must show no toast and insert nothing. The two
        // counts at the end check this.
        click(row(rows, 0).findViewById(R.id.tv_download));
        assertEquals("通过", text(row(rows, 1), R.id.tv_status));
        click(row(rows, 1).findViewById(R.id.tv_download));
        waitForToast("下载成功");
        // Only the approved row's success toast has been shown, giving a count of 1.
        assertEquals(1, ShadowToast.shownToastCount());
        // The one insert recorded by the shadow content resolver is the image stored in the
        // gallery.
        assertEquals(1, shadowOf(history.getContentResolver()).getInsertStatements().size());
    }

    /** J37: a voucher for the property fee, with the receiving account picked (none picked first) and a picture (none first), sends that item, not the rent, for review; opened with no item, the account row does nothing. */
    @Test
    public void propertyFeeVoucherWithPickedAccountSendsThatItemForReview() throws IOException {
        // The activity is started before login and without an item extra, so tapping the account
        // row must start nothing.
        UploadCertificateActivity empty = start(UploadCertificateActivity.class, new Intent());
        click(empty, R.id.iiv_account);
        assertNull(shadowOf(empty).getNextStartedActivity());
        loginAs("tk-user1");
        AssetContributionActivity pay = start(AssetContributionActivity.class, new Intent());
        RecyclerView items = pay.findViewById(R.id.rv_asset);
        waitUntil(() -> items.getAdapter().getItemCount() == 4);
        // Row 2 is the property-fee row, and its upload button opens the voucher form for that
        // item.
        click(row(items, 2).findViewById(R.id.tv_upload));
        UploadCertificateActivity upload = next(pay, UploadCertificateActivity.class);
        // With no account picked, confirming only toasts a request to choose an account.
        click(upload, R.id.tv_confirm);
        assertEquals("请选择账号", ShadowToast.getTextOfLatestToast());
        click(upload, R.id.iiv_account);
        // Robolectric records the picker launch without running it. The recorded intent is taken
        // here so the picker can be started by hand.
        Intent pick = shadowOf(upload).getNextStartedActivityForResult().intent;
        ReceivingAccountActivity accounts = start(ReceivingAccountActivity.class, pick);
        RecyclerView list = accounts.findViewById(R.id.rv_bank);
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        click(row(list, 0).findViewById(R.id.tv_take));
        // The picker's own result code and intent are fed back to the form, as the framework would
        // deliver them on return.
        shadowOf(upload).receiveResult(pick, shadowOf(accounts).getResultCode(), shadowOf(accounts).getResultIntent());
        // The form shows the picked account number grouped in fours, as in the server's account
        // list.
        assertEquals("4110 6000 0018 8899", ((InputItemView) upload.findViewById(R.id.iiv_account)).getContent());
        fill(upload, R.id.item_bank_name, "中国工商银行");
        fill(upload, R.id.item_sub_bank, "高新区支行");
        fill(upload, R.id.item_bank_code, "6222020200112233445");
        fill(upload, R.id.item_bank_user_name, "张经理");
        click(upload, R.id.tv_confirm);
        // With all text filled but no picture, confirming only toasts a request to upload the
        // voucher.
        assertEquals("请上传凭证", ShadowToast.getTextOfLatestToast());
        click(upload, R.id.iv_add);
        // A 640 by 480 picture is supplied after the add button has been tapped.
        pickPicture(upload, 640, 480);
        click(upload, R.id.tv_confirm);
        waitForToast("上传成功");
        // The success screen's text reads that the voucher was submitted and is awaiting review.
        assertEquals("凭证信息已提交\n请耐心等待审核", text(next(upload, ResultActivity.class), R.id.tv_content));
        List<AssetsItemEntity> dues = service().getAssetsList().blockingFirst().getData();
        // The server list has no header, so UI row 2 is dues index 1. The rent at index 0 must
        // still be unpaid while the property fee turns to pending review.
        assertEquals("未缴", dues.get(0).getPayStatus());
        assertEquals("待审核", dues.get(1).getPayStatus());
    }

    /** J37: the header sums the dues, only the rent row offers its plan, and the plan marks the unpaid months. */
    @Test
    public void rentRowOpensItsPlanWithUnpaidMonthsMarked() {
        loginAs("tk-user1");
        AssetContributionActivity pay = start(AssetContributionActivity.class, new Intent());
        RecyclerView items = pay.findViewById(R.id.rv_asset);
        // The rows and the header sum fill in separately, so the test waits for both before
        // reading the sum.
        waitUntil(() -> items.getAdapter().getItemCount() == 4 && !text(pay, R.id.tv_should).isEmpty());
        assertEquals("6800.0", text(pay, R.id.tv_should));
        // Only the rent row (index 1) shows its plan button; the property-fee row's button is
        // INVISIBLE.
        assertEquals(View.INVISIBLE, row(items, 2).findViewById(R.id.tv_plan).getVisibility());
        click(row(items, 1).findViewById(R.id.tv_plan));
        ContributionPlanActivity plan = next(pay, ContributionPlanActivity.class);
        RecyclerView dues = plan.findViewById(R.id.rv_list);
        waitUntil(() -> dues.getAdapter().getItemCount() == 4);
        // In the plan, view_point marks an unpaid month: hidden on row 1 and shown on row 2.
        assertEquals(View.INVISIBLE, row(dues, 1).findViewById(R.id.view_point).getVisibility());
        assertEquals(View.VISIBLE, row(dues, 2).findViewById(R.id.view_point).getVisibility());
    }

    /** Robolectric's ImageDecoder lacks the file-descriptor source MediaStore.Images.Media.insertImage decodes through. */
    @Implements(ImageDecoder.class)
    public static class FdImageDecoder extends ShadowImageDecoder {
        /**
         * Robolectric's decoder cannot create a source from a file descriptor. This wraps the
         * descriptor in a FileInputStream and hands it to the shadow's stream-based nCreate, with
         * 4096 bytes as its read buffer.
         */
        @Implementation
        protected static ImageDecoder nCreate(FileDescriptor fd, long length, boolean animated, ImageDecoder.Source source) {
            return nCreate(new FileInputStream(fd), new byte[4096], animated, source);
        }
    }
}
