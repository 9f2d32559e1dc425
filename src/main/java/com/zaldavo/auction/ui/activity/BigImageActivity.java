/*
 * Full-screen picture viewer. It builds a ViewPager adapter over the URL list, with one ImageView
 * per page loaded through GlideUtils. The page listener and the initial call keep the "n/total"
 * label in step with the current page. A tap on any picture finishes the screen.
 */
package com.zaldavo.auction.ui.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.garleria.base.BaseActivity;
import com.garleria.base.utils.glide.GlideUtils;
import com.zaldavo.auction.R;

import java.util.ArrayList;

/**
 * Full-screen pictures from the "list" extra (picture URLs), opened at the "index" extra. A tap on
 * a picture closes the screen.
 */
public class BigImageActivity extends BaseActivity {

    @BindView(R.id.vp_image)
    ViewPager vpImage;
    @BindView(R.id.tv_index)
    TextView tvIndex;

    /**
     * Never null after initViews; a missing extra becomes an empty list, so the adapter count is
     * 0.
     */
    private ArrayList<String> list;

    @Override
    public int getResId() {
        return R.layout.activity_big_image;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void initViews() {
        hideActionBar();
        list = (ArrayList<String>) getIntent().getSerializableExtra("list");
        if (list == null) {
            list = new ArrayList<>();
        }
        vpImage.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return list.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // instantiateItem returns the ImageView itself as the page key, so an identity
                // check is enough.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // A new ImageView is made for each page. destroyItem removes it again when the
                // pager drops the page.
                ImageView imageView = new ImageView(BigImageActivity.this);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                GlideUtils.showImageView(BigImageActivity.this, list.get(position), imageView);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        vpImage.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndex(position);
            }
        });
        // ViewPager clamps an out-of-range item to the last page. For example, index 9 with 3
        // pictures opens page 2. That is why the label reads getCurrentItem rather than index.
        int index = getIntent().getIntExtra("index", 0);
        vpImage.setCurrentItem(index, false);
        // The page listener is not called when the page does not change, as with index 0, so the
        // label is also set here.
        showIndex(vpImage.getCurrentItem());
    }

    private void showIndex(int position) {
        // The zero-based position is shown one-based, so position 1 of 4 pictures reads "2/4". An
        // empty list shows no text.
        tvIndex.setText(list.isEmpty() ? "" : (position + 1) + "/" + list.size());
    }

    @Override
    protected void loadData() {
    }
}
