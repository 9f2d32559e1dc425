/*
 * Lists an asset's attributes as key/value rows in a RecyclerView. initViews builds the adapter,
 * and setAttributes later filters the supplied list down to entries marked for display and
 * replaces the adapter's data. initViews must therefore have run before setAttributes is called.
 */
package com.zaldavo.auction.ui.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garleria.base.http.fragment.BaseFragment;
import com.zaldavo.auction.R;
import com.zaldavo.auction.entity.AttributesDTO;

import java.util.ArrayList;
import java.util.List;

public class AssetInfoFragment extends BaseFragment {
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    /**
     * Created in initViews and null until then.
     */
    private BaseQuickAdapter<AttributesDTO, BaseViewHolder> baseQuickAdapter;

    public static AssetInfoFragment newInstance() {

        Bundle args = new Bundle();

        AssetInfoFragment fragment = new AssetInfoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initViews() {
        rvList.setNestedScrollingEnabled(false);
        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        baseQuickAdapter = new BaseQuickAdapter<AttributesDTO, BaseViewHolder>(R.layout.item_assets_info) {
            @Override
            protected void convert(BaseViewHolder helper, AttributesDTO item) {
                helper.setText(R.id.tv_key, item.getTag());
                helper.setText(R.id.tv_value, item.getValue());
            }
        };
        rvList.setAdapter(baseQuickAdapter);
    }

    /**
     * Null or empty input leaves the current rows untouched. Otherwise a fresh list keeps only
     * items whose isDisplay() is true: three attributes with one hidden show two rows, and if all
     * are hidden the list shown becomes empty.
     */
    public void setAttributes(List<AttributesDTO> attributes) {
        if (attributes != null && !attributes.isEmpty()) {
            List<AttributesDTO> list = new ArrayList<>();
            for (int i = 0; i < attributes.size(); i++) {
                AttributesDTO attributesDTO = attributes.get(i);
                if (attributesDTO.isDisplay()) {
                    list.add(attributesDTO);
                }
            }
            baseQuickAdapter.setNewData(list);
        }
    }

    @Override
    public int getResId() {
        return R.layout.fragment_asset_info;
    }

    @Override
    protected void loadData() {

    }
}
