/*
 * Shows the comments for one item in a list and lets the user post a new one through a dialog.
 * initViews reads the arguments and builds the adapter, and loadData then fills it from the server
 * by id. After a load or a new post, the comment count is pushed to the parent DetailFragment, but
 * only once setParent has been called. The adapter is created in initViews, so loadData and the
 * click handler rely on initViews having run first.
 */
package com.zaldavo.auction.ui.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garleria.base.BaseActivity;
import com.garleria.base.http.HttpObserver;
import com.garleria.base.http.HttpTransformer;
import com.garleria.base.http.RetrofitManager;
import com.garleria.base.http.Root;
import com.garleria.base.http.fragment.BaseFragment;
import com.zaldavo.auction.R;
import com.zaldavo.auction.entity.CommentEntity;
import com.zaldavo.auction.http.HttpService;
import com.zaldavo.auction.widget.dialog.CommentDialog;

import java.util.List;

public class CommentFragment extends BaseFragment {

    @BindView(R.id.rv_list)
    RecyclerView rvList;

    /**
     * Read from the arguments but not used by the requests in this class; the comment calls use
     * id.
     */
    private int assetsId;
    private int id;

    private BaseQuickAdapter<CommentEntity, BaseViewHolder> baseQuickAdapter;
    private DetailFragment detailFragment;

    /**
     * Both values travel in the arguments Bundle, so initViews can restore them after the fragment
     * is recreated.
     */
    public static CommentFragment newInstance(int assetsId, int id) {
        CommentFragment fragment = new CommentFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("assetsId", assetsId);
        bundle.putInt("id", id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initViews() {
        assetsId = getArguments().getInt("assetsId");
        id = getArguments().getInt("id");

        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        baseQuickAdapter = new BaseQuickAdapter<CommentEntity, BaseViewHolder>(R.layout.layout_comment_item) {
            @Override
            protected void convert(BaseViewHolder holder, CommentEntity item) {
                // A full-width colon follows the nickname, so a user named Ann shows as "Ann：".
                holder.setText(R.id.tv_name, item.getNickName() + "：");
                holder.setText(R.id.tv_comment, item.getCommertText());
                holder.setText(R.id.tv_time, item.getCreateTime());
            }
        };
        rvList.setAdapter(baseQuickAdapter);
        // With nested scrolling off, the list does not pass its scroll gestures to an enclosing
        // scrolling parent.
        rvList.setNestedScrollingEnabled(false);
    }

    @Override
    protected void loadData() {
        // Comments are fetched by id, and HttpTransformer is given this fragment so the request is
        // tied to it.
        RetrofitManager.getInstance().create(HttpService.class)
                .getComment(id)
                .compose(new HttpTransformer<>(this))
                .subscribe(new HttpObserver<List<CommentEntity>>(this) {
                    @Override
                    public void onSuccess(Root<List<CommentEntity>> root) {
                        List<CommentEntity> list = root.getData();
                        // A null list leaves the adapter and the parent's count as they were; an
                        // empty list still clears the rows and sets the count to 0.
                        if (list == null) {
                            return;
                        }
                        // setNewData replaces every row, so reloading does not duplicate comments.
                        baseQuickAdapter.setNewData(list);
                        // detailFragment stays null until setParent is called, so a standalone
                        // instance loads without updating any count.
                        if (detailFragment != null)
                            detailFragment.setCommentNum(list.size());
                    }
                });
    }

    @Override
    public int getResId() {
        return R.layout.fragment_comment;
    }

    /**
     * DetailFragment calls this right after creating the instance, so the count label can follow
     * loads and posts.
     */
    public void setParent(DetailFragment detailFragment) {
        this.detailFragment = detailFragment;
    }

    @OnClick(R.id.tv_comment)
    public void onClick() {
        // The cast requires the host activity to be a BaseActivity; any other host throws
        // ClassCastException on click.
        CommentDialog commentDialog = new CommentDialog((BaseActivity) getActivity(), id);
        commentDialog.setOnCommentCallBack(new CommentDialog.OnCommentCallBack() {
            @Override
            public void onCallBack(CommentEntity commentEntity) {
                // A posted comment is appended to the list without a refetch, and the count follows.
                baseQuickAdapter.addData(commentEntity);
                if (detailFragment != null)
                    detailFragment.setCommentNum(baseQuickAdapter.getData().size());
            }
        });
        commentDialog.show();
    }
}
