/*
 * Abstract base screen that gives subclasses a shared action bar, a swipe status container for
 * refresh and load-more, and Rx lifecycle events. When bindViews is called, it registers the
 * activity in ActivityStackManager, installs the container and the action bar, binds ButterKnife
 * views and then calls initViewsBeforeShow, initViews and loadData in that order. Action bar taps
 * go through one listener that picks an overridable click hook by view id. Each lifecycle callback
 * pushes an ActivityEvent into a BehaviorSubject, which bindToLifecycle and bindUntilEvent use to
 * end Rx chains. getResources resets the configuration when the font scale differs from 1, so text
 * sizes ignore the system font scale.
 */
package com.garleria.base;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.content.ContextCompat;
import androidx.core.widget.TextViewCompat;

import butterknife.ButterKnife;

import com.garleria.base.manager.ActivityStackManager;
import com.garleria.base.status.StatusViewContainer;
import com.garleria.base.status.SwipeStatusViewContainer;
import com.garleria.base.widget.Actionbar;
import com.garleria.base.widget.swipe.OnLoadListener;
import com.trello.rxlifecycle3.LifecycleProvider;
import com.trello.rxlifecycle3.LifecycleTransformer;
import com.trello.rxlifecycle3.RxLifecycle;
import com.trello.rxlifecycle3.android.ActivityEvent;
import com.trello.rxlifecycle3.android.RxLifecycleAndroid;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseActivity extends MultifunctionalActivity implements
        View.OnClickListener, LifecycleProvider<ActivityEvent> {
    /**
     * Null until bindViews runs; every helper except setTitleColor uses it without a check and
     * throws if it is called earlier.
     */
    private Actionbar actionBar;

    static {
        // Runs once per process and turns on vector drawables from resources for all subclasses.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    /**
     * Taps on views whose id matches none of the listed ones are ignored.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int viewId = v.getId();
            if (viewId == R.id.iv_back) {
                clickBack(v);

            } else if (viewId == R.id.iv_close) {
                clickClose(v);

            } else if (viewId == R.id.tv_actionbar_title) {
                clickTitle(v);

            } else if (viewId == R.id.tv_right) {
                clickRightText(v);

            } else if (viewId == R.id.tv_righ_img) {
                clickRightImg(v);

            }
        }
    };

    @Override
    public void onClick(View v) {

    }

    public void clickRightImg(View v) {

    }

    protected void clickRightImg2(View v) {
    }

    /**
     * Subclasses return true so that bindViews registers and onDestroy unregisters the activity
     * with EventBus; the value must be the same at both calls.
     */
    protected boolean isRegisterEventBus() {
        return false;
    }

    public void clickRightText(View v) {

    }

    public void clickTitle(View v) {
    }

    /**
     * Back and close both default to finishing the screen, and subclasses override them to do
     * more.
     */
    public void clickBack(View v) {
        finish();
    }

    public void clickClose(View v) {
        finish();
    }

    public void showRightImg() {
        actionBar.getTvRighImg().setVisibility(View.VISIBLE);
    }

    public void hideRightImg() {
        actionBar.getTvRighImg().setVisibility(View.GONE);
    }

    public void hideOrShowCloseImg(boolean isShow) {
        if (isShow) {
            actionBar.getIvClose().setVisibility(View.VISIBLE);
        } else {
            actionBar.getIvClose().setVisibility(View.GONE);
        }
    }

    public void showRightText() {
        actionBar.getTvRight().setVisibility(View.VISIBLE);
    }

    public void hideRightText() {
        actionBar.getTvRight().setVisibility(View.GONE);
    }

    public void setRightText(String rightText) {
        actionBar.getTvRight().setVisibility(View.VISIBLE);
        actionBar.getTvRight().setText(rightText);
    }

    public Actionbar getActionBarView() {
        return actionBar;
    }

    public void setRightTextColor(int color) {
        actionBar.getTvRight().setTextColor(color);
    }

    @Override
    protected void onDestroy() {
        // DESTROY is emitted before super.onDestroy, so Rx chains bound to it end while the
        // activity is still whole.
        lifecycleSubject.onNext(ActivityEvent.DESTROY);
        ActivityStackManager.getInstance().removeActivity(this);
        super.onDestroy();
        if (isRegisterEventBus()) {
            EventBus.getDefault().unregister(this);
        }
    }

    public void setTitle(String title) {
        actionBar.getTvTitle().setText(title);
        // The title width is recomputed after each text change so the layout matches the new text.
        actionBar.setTitleWidth();
    }

    @Override
    public void setTitle(int titleId) {
        actionBar.getTvTitle().setText(titleId);
        actionBar.setTitleWidth();
    }


    @Override
    public void setTitleColor(int colorId) {
        if (actionBar != null) {
            TextView actionTitle = actionBar.findViewById(R.id.tv_actionbar_title);
            actionTitle.setTextColor(colorId);
        }
    }

    public void setTextAppearance(int resId) {
        // Below API 23 the call does nothing and the title keeps its appearance.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            TextViewCompat.setTextAppearance(actionBar.getTvTitle(), resId);
        }

    }

    public void hideBackBtn() {
        actionBar.getIvBack().setVisibility(View.GONE);
    }

    public void setBackImageRes(int imageRes) {
        actionBar.getIvBack().setImageResource(imageRes);
    }

    public void hideActionBarBottomLine() {
        actionBar.getActionBarBottomLine().setVisibility(View.GONE);
    }

    public void showActionBarBottomLine() {
        actionBar.getActionBarBottomLine().setVisibility(View.VISIBLE);
    }

    public void startNext(Class<?> tarClass) {
        // A null bundle means the intent carries no extras.
        startNext(null, tarClass);
    }

    public void startNext(Bundle bundle, Class<?> tarClass) {
        Intent intent = new Intent(this, tarClass);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void startNext(Bundle bundle, Class<?> tarClass, int requestCode) {
        Intent intent = new Intent(this, tarClass);
        if (bundle != null) {
            intent.putExtras(bundle);
        }

        // The result comes back to onActivityResult with this requestCode.
        startActivityForResult(intent, requestCode);
    }

    public void startNext(Class<?> tarClass, int requestCode) {
        startNext(null, tarClass, requestCode);
    }

    public void setRightImageRes(int imageRes) {
        // The image view is made visible first, because bindViews hides it by default.
        showRightImg();
        actionBar.getTvRighImg().setImageResource(imageRes);
    }

    @Override
    public void bindViews(Bundle savedInstanceState) {
        // Paired with removeActivity in onDestroy.
        ActivityStackManager.getInstance().addActivity(this);
        SwipeStatusViewContainer statusViewContainer = new SwipeStatusViewContainer(this);
        // The container's refresh, load-more and tap events are passed to the overridable hooks
        // below.
        statusViewContainer.setOnLoadListener(new OnLoadListener() {
            @Override
            public void onRefresh() {
                BaseActivity.this.onRefresh();
            }

            @Override
            public void onLoadMore() {
                BaseActivity.this.onLoadMore();
            }

            @Override
            public void onErrorClick() {
                BaseActivity.this.onErrorClick();
            }

            @Override
            public void onEmptyClick() {
                BaseActivity.this.onEmptyClick();
            }

            @Override
            public void onTempClick() {
                BaseActivity.this.onTempClick();
            }
        });
        // Goes through the setStatusContainer override below, which can carry an existing listener
        // over to the new container.
        setStatusContainer(statusViewContainer);

        actionBar = new Actionbar(this);
        setActionBar(actionBar);
        setActionBarBackgroundColor(ContextCompat.getColor(this, R.color.white));
        setStatusBarBackgroundColor(ContextCompat.getColor(this, R.color.white));
        showActionBar();

        actionBar.getIvBack().setOnClickListener(onClickListener);
        actionBar.getIvClose().setOnClickListener(onClickListener);
        actionBar.getTvTitle().setOnClickListener(onClickListener);
        actionBar.getTvRight().setOnClickListener(onClickListener);
        actionBar.getTvRighImg().setOnClickListener(onClickListener);

        // Views are bound after the action bar is built and before initViews, so annotated fields
        // are set when subclass setup reads them.
        ButterKnifeInit();

        // Right text and right image start hidden; setRightText and setRightImageRes make them
        // visible again.
        actionBar.getTvRighImg().setVisibility(View.GONE);
        actionBar.getTvRight().setVisibility(View.GONE);

        initViewsBeforeShow();

        initViews();

        loadData();

        // The isRegistered check avoids registering twice, which EventBus rejects.
        if (isRegisterEventBus() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void setStatusContainer(StatusViewContainer statusContainer) {
        // When one swipe container replaces another, the old load listener is copied to the new
        // one so refresh and load-more still reach this activity.
        if (getStatusViewContainer() instanceof SwipeStatusViewContainer && statusContainer instanceof SwipeStatusViewContainer) {
            ((SwipeStatusViewContainer) statusContainer).setOnLoadListener(((SwipeStatusViewContainer) getStatusViewContainer()).getOnLoadListener());
        }
        super.setStatusContainer(statusContainer);
    }

    /**
     * This helper and the following load and refresh helpers do nothing unless the current
     * container is a SwipeStatusViewContainer.
     */
    public void loadComplete() {
        if (getStatusViewContainer() instanceof SwipeStatusViewContainer) {
            ((SwipeStatusViewContainer) getStatusViewContainer()).loadComplete();
        }
    }

    public void finishLoadMoreWithNoMoreData() {
        if (getStatusViewContainer() instanceof SwipeStatusViewContainer) {
            ((SwipeStatusViewContainer) getStatusViewContainer()).finishLoadMoreWithNoMoreData();
        }
    }

    public void resetNoMoreData() {
        if (getStatusViewContainer() instanceof SwipeStatusViewContainer) {
            ((SwipeStatusViewContainer) getStatusViewContainer()).resetNoMoreData();
        }
    }


    /**
     * Error, empty, placeholder taps and pull-to-refresh all reload through loadData; load-more
     * does nothing by default.
     */
    public void onErrorClick() {
        loadData();
    }

    public void onEmptyClick() {
        loadData();
    }

    public void onTempClick() {
        loadData();
    }

    public void onRefresh() {
        loadData();
    }

    public void onLoadMore() {
    }

    public void setEnableLoadMore(boolean enable) {
        if (getStatusViewContainer() instanceof SwipeStatusViewContainer) {
            ((SwipeStatusViewContainer) getStatusViewContainer()).setEnableLoadMore(enable);
        }
    }

    public void setEnableRefresh(boolean enable) {
        if (getStatusViewContainer() instanceof SwipeStatusViewContainer) {
            ((SwipeStatusViewContainer) getStatusViewContainer()).setEnableRefresh(enable);
        }
    }

    public void autoRefresh() {
        if (getStatusViewContainer() instanceof SwipeStatusViewContainer) {
            ((SwipeStatusViewContainer) getStatusViewContainer()).autoRefresh();
        }
    }

    public void ButterKnifeInit() {
        // Binds against getContentView rather than the window.
        ButterKnife.bind(this, getContentView());
    }

    protected void initViewsBeforeShow() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        lifecycleSubject.onNext(ActivityEvent.RESUME);
    }

    @Override
    protected void onPause() {
        lifecycleSubject.onNext(ActivityEvent.PAUSE);
        super.onPause();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        //修改字体不按比例缩放
        if (newConfig.fontScale != 1) {//1是正常大小,只要系统字体大小不是正常大小，就会按比例进行缩放
            // Called only for its side effect of resetting the font scale in getResources.
            getResources();
        }
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public Resources getResources() {
        // For a font scale of 1.3, for example, the resources are updated with a default
        // Configuration, which brings the scale back to 1; setToDefaults resets every
        // configuration field, not only fontScale.
        Resources res = super.getResources();
        //修改字体不按比例缩放
        if (res.getConfiguration().fontScale != 1) {//1是正常大小,只要系统字体大小不是正常大小，就会按比例进行缩放
            Configuration newConfig = new Configuration();
            newConfig.setToDefaults();//设置默认
            res.updateConfiguration(newConfig, res.getDisplayMetrics());
        }
        return res;
    }

    protected abstract void initViews();

    protected abstract void loadData();

    public void onLogin() {
    }


    //--------------RXLIFECYCLE------------

    /**
     * Lifecycle的实现类
     */
    private final BehaviorSubject<ActivityEvent> lifecycleSubject = BehaviorSubject.create();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // CREATE, START and RESUME are emitted after the super call, while PAUSE, STOP and DESTROY
        // are emitted before it, so events follow the lifecycle order.
        lifecycleSubject.onNext(ActivityEvent.CREATE);
    }

    @Override
    protected void onStart() {
        super.onStart();
        lifecycleSubject.onNext(ActivityEvent.START);
    }

    @Override
    protected void onStop() {
        lifecycleSubject.onNext(ActivityEvent.STOP);
        super.onStop();
    }

    @Override
    public final Observable<ActivityEvent> lifecycle() {
        // hide() exposes the events as an Observable that callers cannot push into.
        return lifecycleSubject.hide();
    }

    @Override
    public final <T> LifecycleTransformer<T> bindUntilEvent(ActivityEvent event) {
        return RxLifecycle.bindUntilEvent(lifecycleSubject, event);
    }

    @Override
    public final <T> LifecycleTransformer<T> bindToLifecycle() {
        return RxLifecycleAndroid.bindActivity(lifecycleSubject);
    }
}
