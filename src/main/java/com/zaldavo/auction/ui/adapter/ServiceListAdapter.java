/*
 * Shows a service conversation where each ServiceEntity is drawn as a left or right row according
 * to its item type. Left rows hold a nested list of suggested questions. Tapping a question passes
 * its problem name to the OnClickQuestion listener set through setOnClickQuestion. Right rows show
 * the current user's avatar from UserManager.
 */
package com.zaldavo.auction.ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garleria.base.manager.UserManager;
import com.garleria.base.utils.glide.GlideUtils;
import com.zaldavo.auction.Constants;
import com.zaldavo.auction.R;
import com.zaldavo.auction.entity.QuestionEntity;
import com.zaldavo.auction.entity.ServiceEntity;
import com.zaldavo.auction.entity.UserInfo;

import java.util.List;

public class ServiceListAdapter extends BaseMultiItemQuickAdapter<ServiceEntity, BaseViewHolder> {

    /**
     * Optional; question taps are ignored while it is null, and it is read at click time, so
     * setting it after binding still takes effect.
     */
    private OnClickQuestion onClickQuestion;

    public ServiceListAdapter(List<ServiceEntity> data) {
        super(data);

        addItemType(Constants.Service.LEFT, R.layout.layout_service_left);
        addItemType(Constants.Service.RIGHT, R.layout.layout_service_right);
    }

    @Override
    protected void convert(BaseViewHolder helper, ServiceEntity item) {
        // Both layouts have tv_title, so the content text is set before branching on the view
        // type.
        helper.setText(R.id.tv_title, item.getContent());
        switch (helper.getItemViewType()) {
            case Constants.Service.LEFT: {
                RecyclerView rv = helper.getView(R.id.rv_list);
                // A new layout manager and nested adapter are created on each bind, so a recycled
                // left row shows only the current item's questions.
                rv.setLayoutManager(new LinearLayoutManager(helper.itemView.getContext()));
                rv.setAdapter(new BaseQuickAdapter<QuestionEntity,BaseViewHolder>(R.layout.item_question,item.getQuestions()) {
                    @Override
                    protected void convert(BaseViewHolder helper, final QuestionEntity problemItem) {
                        helper.setText(R.id.tv_title,problemItem.getProblemName());
                        helper.itemView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (onClickQuestion !=null){
                                    onClickQuestion.onClickQuestion(problemItem.getProblemName());
                                }
                            }
                        });
                    }
                });
                helper.setText(R.id.tv_time, item.getTime());
                break;
            }
            case Constants.Service.RIGHT: {
                // The cast expects UserManager to hold this app's UserInfo; when none is present
                // the avatar view is not updated.
                UserInfo userInfo = (UserInfo) UserManager.get().getUserInfo();
                if (userInfo != null) {
                    GlideUtils.showImageViewToCircle(helper.itemView.getContext(), 0, userInfo.getAvatar(), helper.getView(R.id.iv_avatar));
                }
                break;
            }
        }

    }

    public void setOnClickQuestion(OnClickQuestion onClickQuestion) {
        this.onClickQuestion = onClickQuestion;
    }

    /**
     * Callback receiving the problem name of the tapped question.
     */
    public interface OnClickQuestion{
        void onClickQuestion(String question);
    }
}
