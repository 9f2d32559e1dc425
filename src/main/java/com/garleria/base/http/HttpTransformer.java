/*
 * Applies the standard threading and lifecycle binding to a request stream: it subscribes and
 * unsubscribes on the IO scheduler, delivers results on the Android main thread, and ends the
 * stream when the bound fragment or activity reaches DESTROY. Only BaseFragment,
 * BaseLazyLoadFragment and BaseActivity providers are handled.
 */
package com.garleria.base.http;

import com.garleria.base.BaseActivity;
import com.garleria.base.http.fragment.BaseFragment;
import com.garleria.base.http.fragment.BaseLazyLoadFragment;
import com.trello.rxlifecycle3.LifecycleProvider;
import com.trello.rxlifecycle3.android.ActivityEvent;
import com.trello.rxlifecycle3.android.FragmentEvent;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class HttpTransformer<T> implements ObservableTransformer<T, T> {

    private LifecycleProvider lifecycleProvider;


    public HttpTransformer(LifecycleProvider lifecycleProvider) {
        this.lifecycleProvider = lifecycleProvider;
    }

    @Override
    public ObservableSource<T> apply(Observable<T> upstream) {
        // A null provider, or one of any other type, makes apply return null instead of a stream.
        if (lifecycleProvider != null) {
            if (lifecycleProvider instanceof BaseFragment) {
                // The binding sits after subscribeOn and before observeOn, so the DESTROY event
                // cancels the upstream request, and unsubscribeOn runs that disposal on the IO
                // scheduler rather than the main thread.
                return upstream
                        .subscribeOn(Schedulers.io())
                        .compose(((BaseFragment) lifecycleProvider).bindUntilEvent(FragmentEvent.DESTROY))
                        .unsubscribeOn(Schedulers.io())//执行取消订阅事件
                        .observeOn(AndroidSchedulers.mainThread());
            } else if (lifecycleProvider instanceof BaseLazyLoadFragment) {
                return upstream
                        .subscribeOn(Schedulers.io())
                        .compose(((BaseLazyLoadFragment) lifecycleProvider).bindUntilEvent(FragmentEvent.DESTROY))
                        .unsubscribeOn(Schedulers.io())//执行取消订阅事件
                        .observeOn(AndroidSchedulers.mainThread());
            } else if (lifecycleProvider instanceof BaseActivity) {
                return upstream
                        .subscribeOn(Schedulers.io())
                        .compose(((BaseActivity) lifecycleProvider).bindUntilEvent(ActivityEvent.DESTROY))
                        .unsubscribeOn(Schedulers.io())//执行取消订阅事件
                        .observeOn(AndroidSchedulers.mainThread());
            } else {
                return null;
            }
        } else {
            return null;
        }
    }
}
