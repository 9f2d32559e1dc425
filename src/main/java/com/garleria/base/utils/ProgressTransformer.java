package com.garleria.base.utils;

import android.app.Activity;
import android.content.Context;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Shows a progress dialog while a request runs and closes it when the request ends in any way.
 */
public class ProgressTransformer {

    /**
     * Raw on purpose: callers give the type argument of the data as well as of the whole Root, and
     * compose it before an HttpTransformer of either. The request itself is subscribed on io; the
     * dialog is shown and closed on the main thread.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static <T> ObservableTransformer applyProgressBar(final Context context) {
        final DialogUtils dialogUtils = new DialogUtils();
        return new ObservableTransformer() {
            @Override
            public ObservableSource apply(Observable upstream) {
                return upstream.subscribeOn(Schedulers.io())
                        .doOnSubscribe(disposable -> dialogUtils.showProgress(context))
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .doFinally(() -> AndroidSchedulers.mainThread().scheduleDirect(() -> {
                            // A destroyed activity has already lost the dialog's window.
                            if (!(context instanceof Activity) || !((Activity) context).isDestroyed()) {
                                dialogUtils.dismissProgress();
                            }
                        }));
            }
        };
    }
}
