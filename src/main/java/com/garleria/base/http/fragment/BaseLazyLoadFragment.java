/*
 * Base fragment that builds a swipe-capable status container and an action bar, sends their
 * gestures and clicks to overridable hooks, and feeds fragment lifecycle events into a subject for
 * RxLifecycle binding. bindViews does the setup in a fixed order: containers, ButterKnife binding
 * of the content view, initViewsBeforeShow, hideStatusBar, initViews, then optional EventBus
 * registration. By default refresh, retry, empty and temp clicks all call loadData, and so does
 * the first time the fragment becomes visible; load more does nothing. onDestroyView undoes the
 * ButterKnife binding and the EventBus registration.
 */
package com.garleria.base.http.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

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

//底层视图
public abstract class BaseLazyLoadFragment extends MultifunctionalLazyLoadFragment implements View.OnClickListener,
        LifecycleProvider<FragmentEvent> {

    /**
     * BehaviorSubject replays the latest event to each new subscriber, so bindToLifecycle can see
     * the current state and choose the matching end event. Each lifecycle override below pushes
     * its own event here.
     */
    private final BehaviorSubject<FragmentEvent> lifecycleSubject = BehaviorSubject.create();

    private Actionbar actionBar;
    /**
     * Stays null until ButterKnifeInit runs, which is why unbindButterKnife checks it.
     */
    private Unbinder unbinder;

    @Override
    public void bindViews(Bundle savedInstanceState) {

        // Each callback of the container is forwarded to a hook on this fragment, so subclasses
        // change behaviour by overriding onRefresh, onLoadMore, onReTry, onEmpty or onTemp rather
        // than replacing the listener.
        SwipeStatusViewContainer statusViewContainer = new SwipeStatusViewContainer(getContext());
        statusViewContainer.setOnLoadListener(new OnLoadListener() {
            @Override
            public void onRefresh() {
                BaseLazyLoadFragment.this.onRefresh();
            }

            @Override
            public void onLoadMore() {
                BaseLazyLoadFragment.this.onLoadMore();
            }

            @Override
            public void onErrorClick() {
                BaseLazyLoadFragment.this.onReTry();
            }

            @Override
            public void onEmptyClick() {
                BaseLazyLoadFragment.this.onEmpty();
            }

            @Override
            public void onTempClick() {
                BaseLazyLoadFragment.this.onTemp();
            }
        });

        setStatusContainer(statusViewContainer);
        actionBar = new Actionbar(getContext());
        setActionBar(actionBar);

        // Colours are set before the bar is hidden, so they are already in place if a subclass
        // shows the bar later.
        setActionBarBackgroudColor(ContextCompat.getColor(getContext(), R.color.white));
        setStatusBarBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));

        hideActionBar();
        // Every action bar child sends its clicks to onClick. The right image and right text start
        // GONE until showRightImg, showRightText or setRightText makes them visible.
        actionBar.getIvBack().setOnClickListener(this);
        actionBar.getTvTitle().setOnClickListener(this);
        actionBar.getTvRight().setOnClickListener(this);
        actionBar.getTvRighImg().setOnClickListener(this);
        actionBar.getTvRighImg().setVisibility(View.GONE);
        actionBar.getTvRight().setVisibility(View.GONE);

        // Binding happens before both init hooks, so fields bound by ButterKnife can be used
        // inside initViewsBeforeShow and initViews.
        ButterKnifeInit(getContentView());
        initViewsBeforeShow();

        hideStatusBar();

        initViews();

        // EventBus throws if the same subscriber registers twice, so the isRegistered check keeps
        // a repeated bindViews call on the same instance from failing.
        if (isRegisterEventBus() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void setStatusContainer(StatusViewContainer statusViewContainer) {
        // When one swipe container replaces another, the old container's listener is copied to the
        // new one, so refresh and load more still reach this fragment. In every other case the new
        // container keeps whatever listener it already has.
        if (getStatusViewContainer() instanceof SwipeStatusViewContainer && statusViewContainer instanceof SwipeStatusViewContainer) {
            ((SwipeStatusViewContainer) statusViewContainer)
                    .setOnLoadListener(((SwipeStatusViewContainer) getStatusViewContainer()).getOnLoadListener());
        }
        super.setStatusContainer(statusViewContainer);
    }

    /**
     * This and the swipe helpers below only act when the current container is a
     * SwipeStatusViewContainer; with any other container they silently do nothing.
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

    public void setEnableLoadMore(boolean enableLoadMore) {
        if (getStatusViewContainer() instanceof SwipeStatusViewContainer) {
            ((SwipeStatusViewContainer) getStatusViewContainer()).setEnableLoadMore(enableLoadMore);
        }
    }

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

    protected abstract void initViews();

    protected void initViewsBeforeShow() {
    }


    /**
     * 加载数据
     */
    protected abstract void loadData();

    public void onRefresh() {
        loadData();
    }

    /**
     * Empty by default; paging subclasses override it to fetch the next page.
     */
    public void onLoadMore() {
    }

    public void onReTry() {
        loadData();
    }

    public void onEmpty() {
        loadData();
    }

    protected void onTemp() {
        loadData();
    }

    /**
     * Runs the initial load after the parent's first-visibility handling, so data is fetched
     * lazily rather than in bindViews.
     */
    @Override
    public void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        loadData();
    }


    /**
     * ButterKnife 的初始化
     */
    public void ButterKnifeInit(View view) {
        unbinder = ButterKnife.bind(this, view);
    }

    public void unbindButterKnife() {
        if (unbinder != null) {
            unbinder.unbind();
        }
    }



    @Override
    public void onClick(View v) {
        // Ids are matched one after another; a click on a view with none of these ids is ignored.
        int viewId = v.getId();
        if (viewId == R.id.iv_back) {// 返回键
            clickBack(v);
        } else if (viewId == R.id.iv_close) {// 关闭按钮
            clickClose(v);
        } else if (viewId == R.id.tv_actionbar_title) {//标题
            clickTitle(v);
        } else if (viewId == R.id.tv_right) {// 右边按钮文字
            clickRightText(v);
        } else if (viewId == R.id.tv_righ_img) {// 右侧图片按钮1
            clickRightImg(v);
        }
    }

    /**
     * 右侧图片按钮1点击事件
     */
    public void clickRightImg(View v) {
    }

    /**
     * 标题按钮点击事件
     */
    public void clickTitle(View v) {
    }

    /**
     * 关闭按钮
     */
    public void clickClose(View v) {
    }

    /**
     * 返回按钮
     */
    public void clickBack(View v) {
    }

    /**
     * 右侧按钮2点击事件
     */
    protected void clickRightImg2(View v) {

    }

    /**
     * 右侧按钮1点击事件
     */
    public void clickRightText(View v) {
    }


    protected void hideBackBtn() {
        // These action bar helpers use actionBar without a null check, so they must only be called
        // after bindViews, unlike the title setters, which check for null.
        actionBar.getIvBack().setVisibility(View.GONE);
    }

    public void showRightImg() {
        actionBar.getTvRighImg().setVisibility(View.VISIBLE);
    }

    public void showRightText() {
        actionBar.getTvRight().setVisibility(View.VISIBLE);
    }

    public void hideRightText() {
        actionBar.getTvRight().setVisibility(View.GONE);
    }

    public void setRightText(String rightText) {
        // The view is made visible first, so setting text alone is enough to show the button.
        showRightText();
        actionBar.getTvRight().setText(rightText);
    }


    public void setTitle(String title) {
        if (actionBar != null) {
            TextView tvTitle = actionBar.findViewById(R.id.tv_actionbar_title);
            tvTitle.setText(title);
            // Called after the text changes so the action bar can adjust the title width to the
            // new text.
            actionBar.setTitleWidth();
        }
    }

    public void setTitleColor(int color) {
        if (actionBar != null) {
            TextView tvTitle = actionBar.findViewById(R.id.tv_actionbar_title);
            tvTitle.setTextColor(color);
        }
    }

    public void setTitle(@StringRes int titleId) {
        if (actionBar != null) {
            TextView tvTitle = actionBar.findViewById(R.id.tv_actionbar_title);
            tvTitle.setText(titleId);
            actionBar.setTitleWidth();
        }
    }


    public void setTitleSize(float size) {
        if (actionBar != null) {
            TextView tvTitle = actionBar.findViewById(R.id.tv_actionbar_title);
            // The size is in raw pixels, so 48f gives 48 px on every device, regardless of density
            // or the user's font scale.
            tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        }
    }

    //除非这个类必须注册EventBus,否则不必注册
    protected boolean isRegisterEventBus() {
        // Returning false skips both registering in bindViews and unregistering in onDestroyView.
        // Keep the value constant, because unregistering only looks at this flag.
        return false;
    }

    public void startNext(Class next) {
        startNext(null, next);
    }

    /**
     * A null bundle just starts the activity with no extras.
     */
    public void startNext(Bundle bundle, Class next) {
        Intent intent = new Intent(getContext(), next);
        if (null != bundle) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void startNext(Bundle bundle, Class next, int requestCode) {
        Intent intent = new Intent(getContext(), next);
        if (null != bundle) {
            intent.putExtras(bundle);
        }
        // The result comes back to this fragment's onActivityResult with the same requestCode.
        startActivityForResult(intent, requestCode);
    }

    public void startNextRequest(Class next, int requestCode) {
        startNext(null, next, requestCode);
    }

    public static <T extends BaseLazyLoadFragment> T newInstans(Class next) {
        return newInstans(null, next);
    }

    /**
     * Builds the fragment through the class's public no-arg constructor. It returns null if the
     * class is not a BaseLazyLoadFragment or if creating it throws, in which case the stack trace
     * is printed. The cast to T is unchecked, so a wrong target type fails with ClassCastException
     * at the caller.
     */
    public static <T extends BaseLazyLoadFragment> T newInstans(Bundle bundle, Class next) {
        BaseLazyLoadFragment tarFragment = null;
        try {
            Object o = next.newInstance();
            if (o instanceof BaseLazyLoadFragment) {
                tarFragment = (BaseLazyLoadFragment) o;
            } else {
                return (T) tarFragment;
            }
            tarFragment.setArguments(bundle);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return (T) tarFragment;
    }




    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // DESTROY_VIEW is sent after super, and then bindings and the EventBus subscription are
        // dropped.
        lifecycleSubject.onNext(FragmentEvent.DESTROY_VIEW);
        unbindButterKnife();
        if (isRegisterEventBus()) {
            EventBus.getDefault().unregister(this);
        }
    }

    public void showActionBarBottomLine(){
        if (actionBar != null) {
            // Assumes the action bar layout contains the bottom line view; findViewById returns
            // null otherwise.
            View viewById = actionBar.findViewById(R.id.action_bar_bottom_line);
            viewById.setVisibility(View.VISIBLE);
        }
    }

    public void setRightImageRes(int resId) {
        actionBar.getTvRighImg().setImageResource(
                resId);
    }

    public Actionbar getActionBar() {
        return actionBar;
    }

    @Override
    @NonNull
    @CheckResult
    public final Observable<FragmentEvent> lifecycle() {
        // hide() exposes the events as a plain Observable, so callers cannot push events into the
        // subject.
        return lifecycleSubject.hide();
    }

    @Override
    @NonNull
    @CheckResult
    public final <T> LifecycleTransformer<T> bindUntilEvent(@NonNull FragmentEvent event) {
        // The returned transformer ends the stream the first time the given event is emitted.
        return RxLifecycle.bindUntilEvent(lifecycleSubject, event);
    }

    @Override
    @NonNull
    @CheckResult
    public final <T> LifecycleTransformer<T> bindToLifecycle() {
        // Ends the stream at the counterpart of the latest event: a subscription made after START
        // ends at STOP, and one made after CREATE_VIEW ends at DESTROY_VIEW.
        return RxLifecycleAndroid.bindFragment(lifecycleSubject);
    }

    @Override
    @CallSuper
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Creation-side events are sent after super. Teardown events below are sent before super,
        // so bound streams end before the fragment is torn down.
        lifecycleSubject.onNext(FragmentEvent.ATTACH);
    }

    @Override
    @CallSuper
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lifecycleSubject.onNext(FragmentEvent.CREATE);
    }

    @Override
    @CallSuper
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        lifecycleSubject.onNext(FragmentEvent.CREATE_VIEW);
    }

    @Override
    @CallSuper
    public void onStart() {
        super.onStart();
        lifecycleSubject.onNext(FragmentEvent.START);
    }

    @Override
    @CallSuper
    public void onStop() {
        lifecycleSubject.onNext(FragmentEvent.STOP);
        super.onStop();
    }

    @Override
    @CallSuper
    public void onDestroy() {
        lifecycleSubject.onNext(FragmentEvent.DESTROY);
        super.onDestroy();
    }

    @Override
    @CallSuper
    public void onDetach() {
        lifecycleSubject.onNext(FragmentEvent.DETACH);
        super.onDetach();
    }

}
