/*
 * Abstract fragment base that, in bindViews, installs a swipe-capable status container and an
 * action bar, then runs the subclass hooks in a fixed order: ButterKnife binding,
 * initViewsBeforeShow, hideStatusBar, initViews, loadData, the create-complete listener, and
 * optional EventBus registration. The container's refresh, load-more, error, empty and temp
 * callbacks are forwarded to overridable methods, and all but onLoadMore rerun loadData by
 * default. Every lifecycle override pushes its FragmentEvent into one subject, which backs the
 * RxLifecycle transformers. Action-bar helpers without a null check assume bindViews has already
 * run.
 */
package com.garleria.base.http.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.TextViewCompat;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.garleria.base.R;
import com.garleria.base.status.StatusViewContainer;
import com.garleria.base.status.SwipeStatusViewContainer;
import com.garleria.base.widget.Actionbar;
import com.garleria.base.widget.swipe.OnLoadListener;
import com.trello.rxlifecycle3.LifecycleProvider;
import com.trello.rxlifecycle3.LifecycleTransformer;
import com.trello.rxlifecycle3.RxLifecycle;
import com.trello.rxlifecycle3.android.FragmentEvent;
import com.trello.rxlifecycle3.android.RxLifecycleAndroid;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseFragment extends MultifunctionalFragment implements View.OnClickListener, LifecycleProvider<FragmentEvent> {
    /**
     * BehaviorSubject replays the latest event to each new subscriber, so a transformer created
     * mid-lifecycle still knows the current state.
     */
    private final BehaviorSubject<FragmentEvent> lifecycleSubject = BehaviorSubject.create();
    /**
     * 在initViews之前调用
     */
    protected void initViewsBeforeShow() {
    }

    /**
     * Return true to register in bindViews and unregister in onDestroyView; the value must not
     * change between the two calls, because unregistering skips the isRegistered check.
     */
    protected boolean isRegisterEventBus() {
        return false;
    }

    /**
     * 初始化视图
     */
    protected abstract void initViews();

    /**
     * 加载数据
     */
    protected abstract void loadData();


    /**
     * 加载更多（仅在存在SwipeStatusViewContainer时有效）
     * loadData()会先于onLoadMore()之前调用，建议在loadData()初始化数据，onLoadMore()做加载更多操作
     */
    public void onLoadMore() {
    }


    private Unbinder unbinder;
    /**
     * Called at most once per bindViews run, after loadData, so it must be set before that run to
     * be notified.
     */
    private createCompleteListener mListener;

    public void setCreateCompleteListener(createCompleteListener listener) {
        mListener = listener;
    }

    public static interface createCompleteListener {
        public void onCreateComplete();
    }

    private Actionbar actionBar;


    @Override
    public void bindViews(Bundle savedInstanceState) {
        SwipeStatusViewContainer swipeStatusViewContainer = new SwipeStatusViewContainer(getContext());
        swipeStatusViewContainer.setOnLoadListener(new OnLoadListener() {
            @Override
            public void onRefresh() {
                // BaseFragment.this is needed because the anonymous listener declares methods with
                // the same names and would otherwise call itself.
                BaseFragment.this.onRefresh();
            }

            @Override
            public void onLoadMore() {
                BaseFragment.this.onLoadMore();
            }

            @Override
            public void onErrorClick() {
                BaseFragment.this.onErrorClick();
            }

            @Override
            public void onEmptyClick() {
                BaseFragment.this.onEmptyClick();
            }

            @Override
            public void onTempClick() {
                BaseFragment.this.onTempClick();
            }
        });
        // The override below carries an old listener over only when a swipe container was already
        // installed; on a first install the listener set just above is kept.
        setStatusContainer(swipeStatusViewContainer);

        actionBar = new Actionbar(getContext());

        setActionBar(actionBar);
        setActionBarBackgroudColor(ContextCompat.getColor(getContext(), R.color.white));
        setStatusBarBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
        // The bar starts hidden, and its right text and right image start GONE until
        // showRightText, setRightText or showRightImg.
        hideActionBar();
        // All five bar views share this fragment as listener; onClick dispatches on the view id.
        actionBar.getIvBack().setOnClickListener(this);
        actionBar.getIvClose().setOnClickListener(this);
        actionBar.getTvTitle().setOnClickListener(this);
        actionBar.getTvRight().setOnClickListener(this);
        actionBar.getTvRighImg().setOnClickListener(this);
        actionBar.getTvRighImg().setVisibility(View.GONE);
        actionBar.getTvRight().setVisibility(View.GONE);
        // Binding happens before initViews so that bound fields are usable there; the Unbinder is
        // kept for onDestroyView.
        ButterKnifeInit(getContentView());
        initViewsBeforeShow();
        hideStatusBar();
        initViews();
        loadData();
        if (mListener != null) {
            mListener.onCreateComplete();
        }
        if (isRegisterEventBus()) {
            // The isRegistered guard stops a duplicate registration if bindViews runs again on the
            // same instance.
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
        }
    }

    @Override
    public void onResume() {
        // Teardown events (RESUME here, then PAUSE, STOP, DESTROY_VIEW, DESTROY, DETACH) are
        // emitted before the super call, while ATTACH, CREATE, CREATE_VIEW and START are emitted
        // after it.
        lifecycleSubject.onNext(FragmentEvent.RESUME);
        super.onResume();
    }

    @Override
    public void onPause() {
        lifecycleSubject.onNext(FragmentEvent.PAUSE);
        super.onPause();
    }

    @Override
    public void setStatusContainer(StatusViewContainer statusViewContainer) {
        // When one swipe container replaces another, the new one inherits the old OnLoadListener,
        // so forwarding to onRefresh and onLoadMore survives the swap; any other combination
        // passes nothing across.
        if (getStatusViewContainer() instanceof SwipeStatusViewContainer && statusViewContainer instanceof SwipeStatusViewContainer) {
            ((SwipeStatusViewContainer) statusViewContainer).setOnLoadListener(((SwipeStatusViewContainer) getStatusViewContainer()).getOnLoadListener());
        }
        super.setStatusContainer(statusViewContainer);
    }


    /**
     * 加载结束（当调用了onRefresh或onLoadMore方法时需调用本方法）
     */
    public void loadComplete() {
        // Like the swipe-control methods below, this does nothing when the current container is
        // not a SwipeStatusViewContainer.
        if (getStatusViewContainer() instanceof SwipeStatusViewContainer) {
            ((SwipeStatusViewContainer) getStatusViewContainer()).loadComplete();
        }
    }

    /**
     * 无更多数据（仅在存在SwipeStatusViewContainer时有效，当调用了onLoadMore方法时,没有更多数据时需调用本方法）
     */
    public void finishLoadMoreWithNoMoreData() {
        if (getStatusViewContainer() instanceof SwipeStatusViewContainer) {
            ((SwipeStatusViewContainer) getStatusViewContainer()).finishLoadMoreWithNoMoreData();
        }
    }

    /**
     * 重置无更多数据（仅在存在SwipeStatusViewContainer时有效，当调用了onRefresh方法时,需要重新调用加载更多功能时需调用本方法）
     */
    public void resetNoMoreData() {
        if (getStatusViewContainer() instanceof SwipeStatusViewContainer) {
            ((SwipeStatusViewContainer) getStatusViewContainer()).resetNoMoreData();
        }
    }

    /**
     * 设置是否启用加载更多（仅在存在SwipeStatusViewContainer时有效）
     */
    public void setEnableLoadMore(boolean enableLoadMore) {
        if (getStatusViewContainer() instanceof SwipeStatusViewContainer) {
            ((SwipeStatusViewContainer) getStatusViewContainer()).setEnableLoadMore(enableLoadMore);
        }
    }

    /**
     * 设置是否启用刷新（仅在存在SwipeStatusViewContainer时有效）
     */
    public void setEnableRefresh(boolean enableRefresh) {
        if (getStatusViewContainer() instanceof SwipeStatusViewContainer) {
            ((SwipeStatusViewContainer) getStatusViewContainer()).setEnableRefresh(enableRefresh);
        }
    }

    public void autoRefresh() {
        if (getStatusViewContainer() instanceof SwipeStatusViewContainer) {
            ((SwipeStatusViewContainer) getStatusViewContainer()).autoRefresh();
        }
    }


    public void onErrorClick() {
        // The error, empty, temp and refresh handlers all simply rerun loadData, so loadData must
        // be safe to call repeatedly and should reset any paging state.
        loadData();
    }

    public void onEmptyClick() {
        loadData();
    }

    protected void onTempClick() {
        loadData();
    }

    public void onRefresh() {
        loadData();
    }


    public void ButterKnifeInit(View view) {
        // A later call replaces the stored Unbinder.
        unbinder = ButterKnife.bind(this, view);
    }

    public void unbindButterKnife() {
        // Null when ButterKnifeInit never ran, for example if bindViews was never reached.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        // Ids outside these five are ignored; each handler is an empty hook for subclasses.
        if (viewId == R.id.iv_back) {
            clickBack(view);

        } else if (viewId == R.id.iv_close) {
            clickClose(view);

        } else if (viewId == R.id.tv_actionbar_title) {
            clickTitle(view);

        } else if (viewId == R.id.tv_right) {
            clickRightText(view);

        } else if (viewId == R.id.tv_righ_img) {
            clickRightImg(view);

        }

    }

    public void clickBack(View view) {
    }


    public void clickRightText(View view) {

    }

    public void clickClose(View view) {

    }

    public void clickRightImg(View view) {

    }

    protected void clickRightImg2(View view) {

    }

    public void clickTitle(View view) {

    }

    protected void hideBackBtn() {
        // No null check: calling this before bindViews throws a NullPointerException, as do the
        // other helpers that use actionBar directly.
        actionBar.getIvBack().setVisibility(View.GONE);
    }

    protected Actionbar getActionBar() {
        return actionBar;
    }

    public void hideOrShowCloseImg(boolean isShow) {
        if (isShow) {
            actionBar.getIvClose().setVisibility(View.VISIBLE);
        } else {
            actionBar.getIvClose().setVisibility(View.GONE);
        }
    }

    public void showRightImg() {
        actionBar.getTvRighImg().setVisibility(View.VISIBLE);
    }

    public void showRightText() {
        actionBar.getTvRight().setVisibility(View.VISIBLE);
    }

    public void setRightText(String rightText) {
        showRightText();
        actionBar.getTvRight().setText(rightText);
    }


    public void setTitle(String title) {
        // Before bindViews this silently does nothing; after the text changes, setTitleWidth is
        // called again to fit the new title.
        if (actionBar != null) {
            ((TextView) actionBar.findViewById(R.id.tv_actionbar_title)).setText(title);
            actionBar.setTitleWidth();
        }
    }

    public void setTitleColor(int color) {
        if (actionBar != null) {
            ((TextView) actionBar.findViewById(R.id.tv_actionbar_title)).setTextColor(color);
        }
    }

    /**
     * api 小于23 设置 @setTextColor()
     */
    public void settTitleTextAppearance(int styleID) {
        // Below API 23 the style is not applied at all, so callers must set the color by other
        // means, for example setTitleColor.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            TextViewCompat.setTextAppearance(actionBar.getTvTitle(), styleID);
        }
    }

    public void setTitle(int title) {
        if (actionBar != null) {
            ((TextView) actionBar.findViewById(R.id.tv_actionbar_title)).setText(title);
            actionBar.setTitleWidth();
        }
    }

    public void setTitleSize(float size) {
        if (actionBar != null) {
            ((TextView) actionBar.findViewById(R.id.tv_actionbar_title)).setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        }
    }

    public void startNext(Class activity) {
        startNext(null, activity);
    }

    /**
     * 跳转
     *
     * @param data     null：不带参数,非null 带参数
     */
    public void startNext(Bundle data, Class activity) {
        Intent intent = new Intent(getContext(), activity);
        if (data != null) {
            // Extras are copied only for a non-null bundle; with null the intent carries only the
            // target class.
            intent.putExtras(data);
        }
        startActivity(intent);
    }

    /**
     * 跳转
     *
     * @param data         null：不带参数,非null 带参数
     */
    public void startNext(Bundle data, Class activity, int requestcodes) {
        Intent intent = new Intent(getContext(), activity);
        if (data != null) {
            intent.putExtras(data);
        }
        // The result is delivered to this fragment's onActivityResult with the same request code.
        startActivityForResult(intent, requestcodes);
    }


    public void startNextRequest(Class activity, int requestcodes) {
        startNext(null, activity, requestcodes);
    }


    public static <T extends BaseFragment> T newInstans(Class cls) {
        return newInstans(null, cls);
    }

    /**
     * @param cls    继承BaseFragment
     * @return cls的实例，失败时为null
     */
    public static <T extends BaseFragment> T newInstans(Bundle bundle, Class cls) {
        T t = null;
        try {
            // Needs an accessible no-arg constructor; if it throws, or the class is not a
            // BaseFragment, the exception is printed and null is returned.
            Object fragment = cls.newInstance();
            if (fragment instanceof BaseFragment) {
                // The cast to T is unchecked, so a caller expecting the wrong subtype gets a
                // ClassCastException at its own assignment.
                t = (T) fragment;
                // The one-argument overload passes null here, leaving the fragment without
                // arguments.
                t.setArguments(bundle);
                return t;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return t;
    }

    @Override
    public void onDestroyView() {
        // Under bindToLifecycle, streams subscribed after CREATE_VIEW or STOP terminate on this
        // event.
        lifecycleSubject.onNext(FragmentEvent.DESTROY_VIEW);
        super.onDestroyView();
        // Unbinding comes after super.onDestroyView, once the view teardown has run.
        unbindButterKnife();
        if (isRegisterEventBus()) {
            EventBus.getDefault().unregister(this);
        }
    }

    public void showActionBarBottomLine() {
        if (actionBar != null) {
            // Unlike hideActionBarBottomLine, this looks the line up by id and skips the work when
            // the bar is not yet built.
            actionBar.findViewById(R.id.action_bar_bottom_line).setVisibility(View.VISIBLE);
        }
    }

    public void hideActionBarBottomLine() {
        actionBar.getActionBarBottomLine().setVisibility(View.GONE);
    }

    public void setRightImageRes(int resID) {
        actionBar.getTvRighImg().setImageResource(resID);
    }

    @Override
    public final Observable<FragmentEvent> lifecycle() {
        // hide() exposes a read-only view, so subscribers cannot push events into the subject.
        return lifecycleSubject.hide();
    }

    @Override
    public final <T> LifecycleTransformer<T> bindUntilEvent(FragmentEvent event) {
        // The bound stream completes the first time the given event is emitted after subscription.
        return RxLifecycle.bindUntilEvent(lifecycleSubject, event);
    }

    @Override
    public final <T> LifecycleTransformer<T> bindToLifecycle() {
        // The end event is derived from the latest emitted one: if the last event was RESUME, the
        // stream ends at PAUSE; if it was CREATE, it ends at DESTROY.
        return RxLifecycleAndroid.bindFragment(lifecycleSubject);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        lifecycleSubject.onNext(FragmentEvent.ATTACH);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lifecycleSubject.onNext(FragmentEvent.CREATE);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        lifecycleSubject.onNext(FragmentEvent.CREATE_VIEW);
    }

    @Override
    public void onStart() {
        super.onStart();
        lifecycleSubject.onNext(FragmentEvent.START);
    }

    @Override
    public void onStop() {
        lifecycleSubject.onNext(FragmentEvent.STOP);
        super.onStop();
    }

    @Override
    public void onDestroy() {
        lifecycleSubject.onNext(FragmentEvent.DESTROY);
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        lifecycleSubject.onNext(FragmentEvent.DETACH);
        super.onDetach();
    }
}
