/*
 * Tests the asset detail screen and the screens it leads to. Each test opens the screen with an
 * intent built as a list row builds it, then waits for text that only a server answer sets. Pages
 * are found among the activity's fragments with all(), and their lists are read after forcing a
 * layout with rows(). Outcomes are checked through the activities started, the toasts shown and
 * direct calls to the server. The seed pairs of bidding list id and assets id used are 101/1,
 * 104/4, 106/6, 107/7 and 112/12.
 */
package com.zaldavo.auction;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garleria.base.WebViewActivity;
import com.garleria.base.status.SwipeStatusViewContainer;
import com.zaldavo.auction.ui.activity.AssetApplyActivity;
import com.zaldavo.auction.ui.activity.AssetDetailActivity;
import com.zaldavo.auction.ui.activity.CertificationCenterActivity;
import com.zaldavo.auction.ui.activity.IntentionActivity;
import com.zaldavo.auction.ui.activity.LoginActivity;
import com.zaldavo.auction.ui.activity.MyAccountActivity;
import com.zaldavo.auction.ui.activity.ReceivingAccountActivity;
import com.zaldavo.auction.ui.activity.ResultActivity;
import com.zaldavo.auction.ui.activity.RichTextActivity;
import com.zaldavo.auction.ui.fragment.AnnouncementFragment;
import com.zaldavo.auction.ui.fragment.AssetInfoFragment;
import com.zaldavo.auction.ui.fragment.CommentFragment;
import com.zaldavo.auction.ui.fragment.DetailFragment;
import com.zaldavo.auction.widget.InputItemView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J14 asset detail, J15 comments, J16 sign-up, J17 intention. */
public class AssetDetailTest extends AppHarness {

    /** J14: an asset opened from a 公告中 row shows its announcement, attributes, VR link and bid record. */
    @Test
    public void assetPageShowsAnnouncementAttributesVrAndBidRecord() {
        // fromWhere 1 opens bidding list 101 as a 公告中 row would, so the announcement page comes
        // first.
        AssetDetailActivity detail = asset(101, 1, 1);
        waitUntil(() -> text(detail, R.id.tv_title).equals("科创大厦A座1201室招租公告"));
        // get(0) expects exactly one announcement page among the activity's fragments.
        AnnouncementFragment page = all(detail.getSupportFragmentManager(), AnnouncementFragment.class).get(0);
        View announcement = page.getView();
        assertTrue(text(announcement, R.id.tv_content).contains("起始价：¥3200"));
        // The detail link swaps the announcement for the asset info page inside the same activity,
        // which the action bar title shows.
        click(announcement.findViewById(R.id.tv_detail));
        assertEquals("资产详情", text(detail, R.id.tv_actionbar_title));
        RecyclerView attributes = all(detail.getSupportFragmentManager(), AssetInfoFragment.class).get(0).getView().findViewById(R.id.rv_list);
        // The attribute rows and the VR link are awaited in one condition, so the test passes
        // whichever of them shows last; row 0 holds the asset number.
        waitUntil(() -> rows(attributes).size() == 10 && detail.findViewById(R.id.tv_vr).getVisibility() == View.VISIBLE);
        assertEquals("ZC20240001", text(rows(attributes).get(0), R.id.tv_value));
        click(detail, R.id.tv_vr);
        // The address joins the base URL, type=3 and the assets id, here 1.
        assertEquals(com.garleria.base.Constants.BASE_URL + "/news-server/v1/a/rtv?type=3&id=1",
                opened(detail, WebViewActivity.class).getStringExtra("url"));
        // Back hides the info page and shows the announcement again instead of finishing the
        // activity.
        detail.onBackPressed();
        assertFalse(page.isHidden());
        assertEquals("资产公告", text(detail, R.id.tv_actionbar_title));
        click(announcement.findViewById(R.id.tv_record));
        // The record screen opens only after a request answers; peek waits without taking the
        // intent, so opened can still take it and check it.
        waitUntil(() -> shadowOf(detail).peekNextStartedActivity() != null);
        Intent record = opened(detail, RichTextActivity.class);
        assertEquals("科创大厦A座1201室竞价记录", record.getStringExtra("title"));
        // This seed asset has no bids, so the record text reports 共0次出价.
        assertTrue(record.getStringExtra("richText").contains("共0次出价"));
    }

    /** J14: following needs a login; a watched asset reads 已关注 and a tap unfollows it on the server. */
    @Test
    public void followNeedsLoginAndATapUnfollowsAWatchedAsset() {
        // While logged out, a follow tap opens the login screen at once, with no request to wait
        // for.
        AssetDetailActivity loggedOut = asset(101, 1, 1);
        click(loggedOut, R.id.tv_attention);
        opened(loggedOut, LoginActivity.class);
        loginAs("tk-user1");
        // A new screen is started after loginAs so that the follow state is fetched with the
        // token.
        AssetDetailActivity detail = asset(101, 1, 1);
        View follow = detail.findViewById(R.id.tv_attention);
        // The follow button is a compound view whose label is its tab_text child; its selected
        // state goes with 已关注.
        waitUntil(() -> text(follow, R.id.tab_text).equals("已关注"));
        assertTrue(follow.isSelected());
        click(follow);
        waitForToast("取消关注成功");
        assertEquals("关注", text(follow, R.id.tab_text));
        // The server must agree that asset 101 is no longer followed.
        assertFalse(service().getAssetsCollectedStatus(101).blockingFirst().getData());
    }

    /** J14: an ended asset the user signed up for reads 已报名; one without a sign-up reads 已结束 and has no comment tab. */
    @Test
    public void endedAssetsReadAppliedOrEnded() {
        loginAs("tk-user1");
        // fromWhere 3 opens the ended layout; tk-user1 has a sign-up for 106 but none for 107.
        AssetDetailActivity applied = asset(106, 6, 3);
        waitUntil(() -> text(applied, R.id.tv_confirm).equals("已报名"));
        AssetDetailActivity ended = asset(107, 7, 3);
        // The label of 107 is read with no wait, so 已结束 must already be set when setup returns.
        assertEquals("已结束", text(ended, R.id.tv_confirm));
        assertFalse(ended.findViewById(R.id.tv_confirm).isClickable());
        assertEquals(View.GONE, ended.findViewById(R.id.tv_comment).getVisibility());
    }

    /** J15: the comment tab lists the asset's comments; a posted comment joins the list and 评论（n） follows (issue 10). */
    @Test
    public void postedCommentJoinsTheListAndTheCount() {
        loginAs("tk-user1");
        AssetDetailActivity detail = asset(101, 1, 1);
        // The count sits on the detail page, not on the comment page it opens.
        TextView count = all(detail.getSupportFragmentManager(), DetailFragment.class).get(0).getView().findViewById(R.id.tv_comment);
        // The seed holds one comment for asset 101, hence 评论（1）.
        waitUntil(() -> count.getText().toString().equals("评论（1）"));
        click(count);
        View comments = all(detail.getSupportFragmentManager(), CommentFragment.class).get(0).getView();
        click(comments.findViewById(R.id.tv_comment));
        // The comment input dialog is the last dialog shown.
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(dialog.findViewById(R.id.tv_confirm));
        // Empty content is refused on the spot and the dialog stays open.
        assertEquals("评论内容不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) dialog.findViewById(R.id.et_content)).setText("周末可以看房吗");
        click(dialog.findViewById(R.id.tv_confirm));
        waitUntil(() -> count.getText().toString().equals("评论（2）"));
        List<View> rows = rows(comments.findViewById(R.id.rv_list));
        // The new comment is the second row, after the seed comment; the name and the text are
        // joined to compare.
        assertEquals("张经理：周末可以看房吗", text(rows.get(1), R.id.tv_name) + text(rows.get(1), R.id.tv_comment));
        assertFalse(dialog.isShowing());
        // The server must now hold both comments for 101.
        assertEquals(2, service().getComment(101).blockingFirst().getData().size());
    }

    /** J16: a sign-up from the asset page: receiving account, return account, picture, then submit. */
    @Test
    public void signUpWithAccountsAndPictureIsStored() throws IOException {
        loginAs("tk-user1");
        // 104/4 is an asset that tk-user1, who is certified, may sign up for.
        AssetDetailActivity detail = asset(104, 4, 1);
        waitUntil(() -> !text(detail, R.id.tv_title).isEmpty());
        click(detail, R.id.tv_confirm);
        AssetApplyActivity apply = next(detail, AssetApplyActivity.class);
        // Submitting with nothing filled in fails first on the receiving account.
        click(apply, R.id.tv_confirm);
        assertEquals("收款账号不能为空", ShadowToast.getTextOfLatestToast());
        click(apply, R.id.item_account);
        // The receiving account is chosen through the tv_take button of the first bank row.
        pick(apply, ReceivingAccountActivity.class, R.id.rv_bank, R.id.tv_take);
        // The number comes back split into groups of four digits.
        assertEquals("2560 0000 1111 2222", ((InputItemView) apply.findViewById(R.id.item_account)).getContent());
        click(apply, R.id.ll_return);
        // viewId 0 makes pick tap the first row of the return accounts itself.
        pick(apply, MyAccountActivity.class, R.id.rv_list, 0);
        assertEquals("6222020200112233445", text(apply, R.id.tv_return));
        fill(apply, R.id.item_name, "张经理");
        fill(apply, R.id.item_phone, "13800000001");
        click(apply, R.id.iv_add);
        // pickPicture answers the picker with a 644 by 330 photo, which is cropped and then
        // uploaded.
        pickPicture(apply, 644, 330);
        // The add button shows a bitmap only once the picture has come back, so submitting waits
        // for it.
        waitUntil(() -> ((ImageView) apply.findViewById(R.id.iv_add)).getDrawable() instanceof BitmapDrawable);
        click(apply, R.id.tv_confirm);
        waitForToast("报名成功");
        assertTrue(apply.isFinishing());
        // The server must now report tk-user1 as signed up for 104.
        assertTrue(service().getAssetsAppliedStatus(104).blockingFirst().getData());
    }

    /** J16 (issue 10): reloading the receiving accounts (an error or empty tap) replaces the rows instead of adding to them. */
    @Test
    public void receivingAccountsReloadReplacesTheRows() {
        // type 1 opens the receiving account list, as a sign-up does.
        ReceivingAccountActivity accounts = start(ReceivingAccountActivity.class,
                new Intent(org.robolectric.RuntimeEnvironment.getApplication(), ReceivingAccountActivity.class).putExtra("type", 1));
        RecyclerView list = accounts.findViewById(R.id.rv_bank);
        waitUntil(() -> rows(list).size() == 1);
        ((SwipeStatusViewContainer) accounts.getStatusViewContainer()).getOnLoadListener().onErrorClick();
        // The loading dialog closing marks the reload's answer as handled.
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        // Still one row after the reload, where an appended list would show two.
        assertEquals(1, rows(list).size());
    }

    /** J16: an uncertified user's sign-up is sent to the certification center. */
    @Test
    public void uncertifiedUserIsSentToCertification() {
        loginAs("tk-user2");
        AssetDetailActivity detail = asset(104, 4, 1);
        waitUntil(() -> !text(detail, R.id.tv_title).isEmpty());
        click(detail, R.id.tv_confirm);
        // An uncertified user is stopped with a toast shown at once, before the certification
        // center opens.
        assertEquals("需要进行实名认证才能报名，请进行认证后再次报名竞租", ShadowToast.getTextOfLatestToast());
        CertificationCenterActivity center = next(detail, CertificationCenterActivity.class);
        waitUntil(() -> text(center, R.id.tv_personal).equals("个人认证：未认证"));
    }

    /** J17: an intention from a 招商中 asset's page, with the empty-name check, ends on ResultActivity. */
    @Test
    public void intentionIsSubmittedAndShowsTheResult() {
        loginAs("tk-user1");
        // fromWhere 0 opens the 招商中 layout; the 意向填报 label is read before any answer, so the
        // layout sets it on start.
        AssetDetailActivity detail = asset(112, 12, 0);
        assertEquals("意向填报", text(detail, R.id.tv_confirm));
        waitUntil(() -> !text(detail, R.id.tv_title).isEmpty());
        click(detail, R.id.tv_confirm);
        IntentionActivity intention = next(detail, IntentionActivity.class);
        // The intention screen gets assets id 12, not bidding list id 112.
        assertEquals(12, intention.getIntent().getIntExtra("assetsId", 0));
        click(intention, R.id.tv_confirm);
        assertEquals("姓名不能为空", ShadowToast.getTextOfLatestToast());
        fill(intention, R.id.item_name, "张经理");
        fill(intention, R.id.item_phone, "13800000001");
        click(intention, R.id.tv_confirm);
        waitUntil(intention::isFinishing);
        assertEquals("您的意向已提交\n请耐心等待通知", text(next(intention, ResultActivity.class), R.id.tv_content));
        // The newest message comes first, so a submitted intention leaves 意向已提交 at index 0.
        assertEquals("意向已提交", service().getAllMessage().blockingFirst().getData().get(0).getTitle());
    }

    // ---------------------------------------------------------------- helpers

    /** AssetDetailActivity as a list row opens it (fromWhere: 0 招商中, 1 公告中, 3 已结束). */
    private static AssetDetailActivity asset(int biddingListId, int assetsId, int fromWhere) {
        // isOnlyAssets false opens the full page with its announcement and comment tabs, as the
        // list rows do.
        return start(AssetDetailActivity.class, new Intent(org.robolectric.RuntimeEnvironment.getApplication(), AssetDetailActivity.class)
                .putExtra("id", biddingListId).putExtra("assetsId", assetsId).putExtra("isOnlyAssets", false).putExtra("fromWhere", fromWhere));
    }

    /** Opens the list `from` started for a result, taps the first row (or its view) and hands the result back. */
    private static void pick(Activity from, Class<? extends Activity> type, int listId, int viewId) {
        // Peek leaves the intent queued for next while keeping it to hand back as the request in
        // receiveResult.
        Intent intent = shadowOf(from).peekNextStartedActivityForResult().intent;
        RecyclerView list = next(from, type).findViewById(listId);
        // The list's context is the picking activity, whose result code and intent are read after
        // the tap.
        Activity picker = (Activity) list.getContext();
        // Rows are laid out only after the adapter holds data; without the wait, get(0) could find
        // an empty list.
        waitUntil(() -> !((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().isEmpty());
        View row = rows(list).get(0);
        click(viewId == 0 ? row : row.findViewById(viewId));
        // The picker's result is delivered to the caller by hand, since no real activity stack
        // returns it.
        shadowOf(from).receiveResult(intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }
}
