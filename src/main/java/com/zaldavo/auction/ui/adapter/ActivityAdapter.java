/*
 * Binds each activity entry to a card showing its rounded image, its title and a label chosen by
 * the entry's type.
 */
package com.zaldavo.auction.ui.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garleria.base.utils.glide.GlideUtils;
import com.zaldavo.auction.R;
import com.zaldavo.auction.entity.ActivityEntity;

public class ActivityAdapter extends BaseQuickAdapter<ActivityEntity, BaseViewHolder> {
    public ActivityAdapter() {
        super(R.layout.layout_company_activity_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, ActivityEntity item) {
        // Picks the image URL: img first, then coverImg, then an empty string so contains and
        // split never see null; a comma-separated value such as "a.jpg,b.jpg" keeps only "a.jpg".
        String url = item.getImg();
        if (TextUtils.isEmpty(url)) {
            url = item.getCoverImg();
        }
        if (TextUtils.isEmpty(url)) {
            url = "";
        }
        if (url.contains(",")) {
            url = url.split(",")[0];
        }
        GlideUtils.showImageViewToRound(helper.itemView.getContext(),0,url,helper.getView(R.id.iv_img),13);
        helper.setText(R.id.tv_title,item.getTitle());
        // Type 1 gets the first label; every other type, including 0, gets the second.
        if (item.getType()==1){
            helper.setText(R.id.tv_pingtai,"企业");
        }else {
            helper.setText(R.id.tv_pingtai,"平台");
        }
    }
}
