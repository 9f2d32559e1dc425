/*
 * Static navigation helpers, one per screen. Each builds an explicit Intent for its screen,
 * attaches the extras that screen reads, and starts it from the caller's Context. Extra keys are
 * plain strings, so each key here must match the one the target reads; ActivityDetailActivity, for
 * example, reads "id" with a default of 0. The two helpers that take a BaseActivity use
 * startActivityForResult, so the result comes back to that activity's onActivityResult under the
 * given request code. One rich-text overload opens a server-rendered web page instead of a native
 * screen.
 */
package com.zaldavo.auction.manager;

import android.content.Context;
import android.content.Intent;

import com.garleria.base.BaseActivity;
import com.garleria.base.Constants;
import com.garleria.base.ImageCropActivity;
import com.garleria.base.WebViewActivity;
import com.garleria.base.utils.crop.CropParameterEntity;
import com.zaldavo.auction.ui.activity.ActivityDetailActivity;
import com.zaldavo.auction.ui.activity.AssetApplyActivity;
import com.zaldavo.auction.ui.activity.AssetDetailActivity;
import com.zaldavo.auction.ui.activity.AuctionDetailsActivity;
import com.zaldavo.auction.ui.activity.ContributionPlanActivity;
import com.zaldavo.auction.ui.activity.IntentionActivity;
import com.zaldavo.auction.ui.activity.LoginActivity;
import com.zaldavo.auction.ui.activity.MyActivityActivity;
import com.zaldavo.auction.ui.activity.NewsActivity;
import com.zaldavo.auction.ui.activity.ReceivingAccountActivity;
import com.zaldavo.auction.ui.activity.ResultActivity;
import com.zaldavo.auction.ui.activity.RichTextActivity;
import com.zaldavo.auction.ui.activity.SearchResultActivity;

public class ActivityStartManager {
    public ActivityStartManager() {
    }

    /**
     * 跳转登录页
     */
    public static void startLoginActivity(Context context) {
        // No Intent flags are added, so the Context passed to these helpers is expected to be an
        // Activity; Android rejects a plain startActivity from a non-Activity Context that lacks
        // the new-task flag.
        context.startActivity(new Intent(context, LoginActivity.class));
    }

    /**
     * 跳转消息列表页
     */
    public static void startNewsActivity(Context context, int index) {
        Intent intent = new Intent(context, NewsActivity.class);
        intent.putExtra("index", index);
        context.startActivity(intent);
    }

    /**
     * 跳转图片裁剪页
     */
    public static void startImageCropActivity(BaseActivity context, CropParameterEntity parameter, int requestCode) {
        Intent intent = new Intent(context, ImageCropActivity.class);
        // The crop parameters travel as the "data" extra, which only compiles because
        // CropParameterEntity is Serializable or Parcelable.
        intent.putExtra("data", parameter);
        // The cropped result is delivered to this activity's onActivityResult with the same
        // requestCode, so the caller must check for that code there.
        context.startActivityForResult(intent, requestCode);
    }

    /**
     * 跳转活动列表界面
     */
    public static void startActivityActivity(Context context, int status) {
        Intent intent = new Intent(context, MyActivityActivity.class);
        // The status value is stored under the key "type", not "status", so the list screen must
        // read "type".
        intent.putExtra("type", status);
        context.startActivity(intent);
    }

    /**
     * 跳转活动详情界面
     */
    public static void startActivityDetailActivity(Context context, int id) {
        Intent intent = new Intent(context, ActivityDetailActivity.class);
        // The detail screen treats an id of 0 as missing: it shows an error toast and closes at
        // once.
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    /**
     * 跳转富文本详情
     */
    public static void startRichTextActivity(Context context, String richText, String title) {
        Intent intent = new Intent(context, RichTextActivity.class);
        // This overload hands the content itself to a native screen, while the overload below
        // sends only a type and id and lets the server render the page.
        intent.putExtra("richText", richText);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    /**
     * 以网页方式打开富文本页面
     */
    public static void startRichTextActivity(Context context, String title,int type, int id) {
        // The query is built by string concatenation; for example, title "News", type 2 and id 15
        // load BASE_URL + "/news-server/v1/a/rtv?type=2&id=15".
        WebViewActivity.start(context, title, Constants.BASE_URL + "/news-server/v1/a/rtv?type=" + type + "&id=" + id);
    }

    /**
     * 跳转预计划详情界面
     */
    public static void startContributionPlanActivity(Context context, int id) {
        Intent intent = new Intent(context, ContributionPlanActivity.class);
        // This screen uses the key "planId", unlike the other detail pages, which use "id".
        intent.putExtra("planId", id);
        context.startActivity(intent);
    }

    /**
     * 跳转竞价详情页
     */
    public static void startAuctionDetailsActivity(Context context, int id) {
        Intent intent = new Intent(context, AuctionDetailsActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }


    /**
     * 跳转资产详情页
     *
     * @param id         竞价id
     * @param assetsId   资产id
     */
    public static void startAssetDetailActivity(Context context, int id, int assetsId,boolean isOnlyAssets, int fromWhere) {
        Intent intent = new Intent(context, AssetDetailActivity.class);
        // "id" carries the bidding id and "assetsId" the asset id, and both are always sent;
        // isOnlyAssets is sent only by this overload.
        intent.putExtra("id", id);
        intent.putExtra("assetsId", assetsId);
        intent.putExtra("isOnlyAssets", isOnlyAssets);
        intent.putExtra("fromWhere", fromWhere);
        context.startActivity(intent);
    }

    /**
     * 跳转资产详情页
     *
     * @param biddingListId         竞价id
     * @param assetsId   资产id
     */
    public static void startAssetDetailActivity(Context context,int biddingListId, int assetsId,int fromWhere) {
        // This overload sends no "isOnlyAssets" extra, so the detail screen falls back to whatever
        // default it reads for that key.
        Intent intent = new Intent(context, AssetDetailActivity.class);
        intent.putExtra("id", biddingListId);
        intent.putExtra("assetsId", assetsId);
        intent.putExtra("fromWhere", fromWhere);
        context.startActivity(intent);
    }


    /**
     * 跳转资产预约申请确认页
     */
    public static void startAssetApplyActivity(Context context, String assetsName, int biddingListId) {
        Intent intent = new Intent(context, AssetApplyActivity.class);
        intent.putExtra("assetsName", assetsName);
        // The key has an underscore, "biddingList_id", and differs from the "id" key used by the
        // detail pages.
        intent.putExtra("biddingList_id", biddingListId);
        context.startActivity(intent);
    }

    /**
     * 跳转结果页
     */
    public static void startResultActivity(Context context, String title,String step, String content) {
        Intent intent = new Intent(context, ResultActivity.class);
        intent.putExtra("step", step);
        intent.putExtra("title", title);
        intent.putExtra("content", content);
        context.startActivity(intent);
    }

    /**
     * 跳转意向页面
     */
    public static void startIntentionActivity(Context context, int assetsId) {
        Intent intent = new Intent(context, IntentionActivity.class);
        intent.putExtra("assetsId", assetsId);
        context.startActivity(intent);
    }

    /**
     * 跳转综合搜索页
     */
    public static void startSearchResultActivity(Context context, String keyWords) {
        Intent intent = new Intent(context, SearchResultActivity.class);
        intent.putExtra("keyWords", keyWords);
        context.startActivity(intent);
    }

    /**
     * 跳转收款账号页面
     */
    public static void startReceivingAccountActivity(BaseActivity context, int requestCode, int fromWhere) {
        Intent intent = new Intent(context, ReceivingAccountActivity.class);
        // fromWhere is stored under the key "type", and the chosen account comes back through
        // onActivityResult with requestCode.
        intent.putExtra("type", fromWhere);
        context.startActivityForResult(intent, requestCode);
    }
}
