/*
 * A top bar view that inflates its own layout into itself, binds the child views with ButterKnife
 * and hands them to callers through getters, so screens set texts, icons and listeners directly on
 * the children. The title can be re-centered once the side containers have been laid out, by
 * giving it equal margins on both sides.
 */
package com.garleria.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garleria.base.R;
import com.garleria.base.R2;

public class Actionbar extends RelativeLayout {
    @BindView(R2.id.iv_back)
    ImageView ivBack;
    @BindView(R2.id.iv_close)
    ImageView ivClose;
    @BindView(R2.id.tv_actionbar_title)
    TextView tvTitle;
    @BindView(R2.id.tv_right)
    TextView tvRight;
    @BindView(R2.id.tv_right_other)
    TextView tvRightOther;
    @BindView(R2.id.tv_righ_img)
    ImageView tvRighImg;
    @BindView(R2.id.action_bar_bottom_line)
    View actionBarBottomLine;
    @BindView(R2.id.ll_start_view)
    LinearLayout mLlStartView;
    @BindView(R2.id.ll_end_view)
    LinearLayout mLlEndView;

    public Actionbar(Context context) {
        this(context, null);
    }

    public Actionbar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors funnel here, so inflation and binding run once per instance
     * whichever constructor the framework or code uses.
     */
    public Actionbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Attaching to this view makes the layout's views its own children; this must happen
        // before binding, because binding searches this view for them by ID.
        LayoutInflater.from(context).inflate(R.layout.layout_actionbar, this, true);
        ButterKnife.bind(this);
    }

    // Gives the title equal side margins, the wider of the start and end views, so it stays centered
    public void setTitleWidth() {
        // Posting defers the work until after layout; read earlier, both container widths would
        // still be 0 and the margins would be 0. Example: start 120px and end 48px give 120px
        // margins on both sides.
        getTvTitle().post(() -> {
            int align = Math.max(getLlStartView().getWidth(),getLlEndView().getWidth());
            // The cast requires the title's layout params to be RelativeLayout params, otherwise
            // this throws ClassCastException.
            LayoutParams params = (LayoutParams)getTvTitle().getLayoutParams();
            params.setMargins(align, 0, align, 0);
            getTvTitle().requestLayout();
        });
    }

    public ImageView getIvBack() {
        return ivBack;
    }

    public ImageView getIvClose() {
        return ivClose;
    }

    public TextView getTvTitle() {
        return tvTitle;
    }

    public TextView getTvRight() {
        return tvRight;
    }

    public TextView getTvRightOther() {
        return tvRightOther;
    }

    public ImageView getTvRighImg() {
        return tvRighImg;
    }

    public View getActionBarBottomLine() {
        return actionBarBottomLine;
    }

    public LinearLayout getLlStartView() {
        return mLlStartView;
    }

    public LinearLayout getLlEndView() {
        return mLlEndView;
    }
}
