/*
 * Lists the user's messages and lets each row be opened, marked read or deleted. loadData fetches
 * all messages and shows either the empty state or the list; each row registers two child views,
 * content to open the message and right to delete it. The right action-bar text clears all unread
 * marks on the server and then reloads the list.
 */
package com.zaldavo.auction.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garleria.base.BaseActivity;
import com.garleria.base.http.HttpObserver;
import com.garleria.base.http.HttpTransformer;
import com.garleria.base.http.RetrofitManager;
import com.garleria.base.http.Root;
import com.garleria.base.utils.ProgressTransformer;
import com.zaldavo.auction.R;
import com.zaldavo.auction.entity.MessageEntity;
import com.zaldavo.auction.http.HttpService;
import com.zaldavo.auction.manager.ActivityStartManager;

import java.util.List;

public class MessageActivity extends BaseActivity {
    @BindView(R.id.rv_msg)
    RecyclerView rvMsg;

    /**
     * Kept as a field so the click and request callbacks can update and remove rows.
     */
    private BaseQuickAdapter<MessageEntity, BaseViewHolder> baseQuickAdapter;

    @Override
    public int getResId() {
        return R.layout.activity_message;
    }

    @Override
    protected void initViews() {
        setTitle("消息");
        setRightText("清除未读");
        showActionBarBottomLine();
        rvMsg.setLayoutManager(new LinearLayoutManager(this));
        (baseQuickAdapter = new BaseQuickAdapter<MessageEntity, BaseViewHolder>(R.layout.layout_msg_item) {
            @Override
            protected void convert(BaseViewHolder helper, MessageEntity item) {
                helper.setText(R.id.tv_title, item.getTitle());
                helper.setText(R.id.tv_time, item.getCreateTime());
                // The unread dot shows only for state 1; any other state, such as the 2 set when a
                // row is opened, hides it.
                helper.setVisible(R.id.view_read, item.getState() == 1);
                // Both children have to be registered here, or onItemChildClick is never called
                // for them.
                helper.addOnClickListener(R.id.right, R.id.content);
            }
        }).setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.content:
                        //打开详情并标记为已读
                        MessageEntity item = (MessageEntity) adapter.getItem(position);
                        ActivityStartManager.startRichTextActivity(MessageActivity.this, item.getContent(), item.getTitle());
                        // The row is marked read locally and redrawn straight away; the server
                        // call that follows has an empty success handler and changes nothing on
                        // screen when it completes.
                        item.setState(2);
                        baseQuickAdapter.notifyItemChanged(position);
                        readMessage(item.getId());
                        break;
                    case R.id.right:
                        //删除消息
                        deleteMessage(position);
                        break;
                }
            }
        });
        rvMsg.setAdapter(baseQuickAdapter);
    }

    //标记消息为已读
    private void readMessage(int id) {
        // Sends the read mark for one message id behind a progress bar.
        RetrofitManager.getInstance().create(HttpService.class).readMessage(id)
                .compose(ProgressTransformer.<MessageEntity>applyProgressBar(this))
                .compose(new HttpTransformer<MessageEntity>(this))
                .subscribe(new HttpObserver<MessageEntity>(this) {
                    @Override
                    public void onSuccess(Root<MessageEntity> result) {
                    }
                });
    }

    /**
     * The server deletes the message by the id of the item at position; the row leaves the adapter
     * only after that call succeeds, using the same position.
     */
    private void deleteMessage(final int position) {
        final MessageEntity item = baseQuickAdapter.getItem(position);
        RetrofitManager.getInstance().create(HttpService.class).deleteMessage(item.getId())
                .compose(ProgressTransformer.<String>applyProgressBar(this))
                .compose(new HttpTransformer<String>(this))
                .subscribe(new HttpObserver<String>(this) {
                    @Override
                    public void onSuccess(Root<String> result) {
                        baseQuickAdapter.remove(position);
                    }
                });
    }

    @Override
    protected void loadData() {
        RetrofitManager.getInstance().create(HttpService.class).getAllMessage()
                .compose(new HttpTransformer<>(this))
                .subscribe(new HttpObserver<List<MessageEntity>>(this) {
                    @Override
                    public void onSuccess(Root<List<MessageEntity>> result) throws Exception {
                        // An empty answer shows the empty view without touching the adapter; a
                        // non-empty one replaces the whole list.
                        if (result.getData().isEmpty()) {
                            showEmpty();
                        } else {
                            showContent();
                            baseQuickAdapter.setNewData(result.getData());
                        }
                    }
                });
    }

    /**
     * Clears all unread marks on the server, then reloads the list so each row's dot reflects the
     * new states.
     */
    @Override
    public void clickRightText(View rightText) {
        RetrofitManager.getInstance().create(HttpService.class).clearNoRead()
                .compose(ProgressTransformer.<String>applyProgressBar(this))
                .compose(new HttpTransformer<String>(this))
                .subscribe(new HttpObserver<String>(this) {
                    @Override
                    public void onSuccess(Root<String> result) {
                        loadData();
                    }
                });
    }
}
