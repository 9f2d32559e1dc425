package com.zaldavo.auction.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import com.garleria.base.utils.ToastUtils;
import com.zaldavo.auction.R;

/**
 * The map's filter: an area range in ㎡ (an empty bound is 0, and 0 to 0 means no filter) and the
 * auction state (0 全部, 1 公告中, 2 进行中, 3 已结束). 筛选 hands both to the listener.
 */
public class MapFilterView extends LinearLayout {

    private OnFilterChangedListener onFilterChangedListener;

    public MapFilterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        inflate(context, R.layout.widget_map_filter, this);
        final EditText etLeft = findViewById(R.id.et_area_left);
        final EditText etRight = findViewById(R.id.et_area_right);
        final RadioGroup rgState = findViewById(R.id.rg_pai_state);
        findViewById(R.id.tv_filter).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                double left = toArea(etLeft.getText().toString());
                double right = toArea(etRight.getText().toString());
                if (right != 0 && left > right) {
                    ToastUtils.show("最小面积不能大于最大面积");
                    return;
                }
                int paiState = rgState.indexOfChild(rgState.findViewById(rgState.getCheckedRadioButtonId()));
                if (onFilterChangedListener != null) {
                    onFilterChangedListener.onFilterChangedListener(left, right, Math.max(paiState, 0));
                }
            }
        });
    }

    /**
     * 0, no bound, for an empty box or one that holds no number yet (such as ".").
     */
    private static double toArea(String text) {
        try {
            return Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public void setOnFilterChangedListener(OnFilterChangedListener onFilterChangedListener) {
        this.onFilterChangedListener = onFilterChangedListener;
    }

    public interface OnFilterChangedListener {
        void onFilterChangedListener(double left, double right, int paiState);
    }
}
