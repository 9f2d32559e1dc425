/*
 * Consumes a stream of Root responses and drives a status view and, for paged lists, a
 * SwipeRecyclerView and its adapter. onNext splits on isSuccess: success shows content and calls
 * onSuccess, which extracts a list, fills the adapter and picks the empty, content or no-more-data
 * state. Failure codes and thrown errors both end in onError(int, String), which sets the error
 * text and shows an error view only for a first load or page 1. Login-related failures log the
 * user out, and toasts are gated by isShowToast and, for most, by the main thread.
 */
package com.garleria.base.http;

import android.os.Looper;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonParseException;
import com.garleria.base.Constants;
import com.garleria.base.R;
import com.garleria.base.manager.UserManager;
import com.garleria.base.status.IStatusViewContainer;
import com.garleria.base.status.StatusViewContainer;
import com.garleria.base.status.SwipeStatusViewContainer;
import com.garleria.base.utils.ToastUtils;
import com.garleria.base.utils.Utils;
import com.garleria.base.widget.swipe.SwipeRecyclerView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.net.UnknownHostException;
import java.text.ParseException;
import java.util.List;

import org.json.JSONException;

import retrofit2.HttpException;

public class HttpObserver<T> implements Observer<Root<T>> {
    public static final int ERROR_BUSINESS = 2;
    private boolean isFirst = false;
    private StatusViewContainer statusController;
    private SwipeRecyclerView swipeRecyclerView;
    private BaseQuickAdapter childBaseQuickAdapter;
    private int page = 0;
    private boolean isList = false;

    public HttpObserver() {
    }

    /**
     * Calls getStatusViewContainer on the argument, so it must be non-null; the loading view is
     * shown right away only for a first load.
     */
    public HttpObserver(boolean isFirst, IStatusViewContainer statusViewContainer) {
        this.isFirst = isFirst;
        statusController = statusViewContainer.getStatusViewContainer();
        if (isFirst) {
            statusController.showLoading();
        }
    }


    /**
     * For paged lists, where page 1 replaces the adapter data and any other page appends it. A
     * null swipeRecyclerView is allowed and leaves statusController null.
     */
    public HttpObserver(boolean isFirst, int page, SwipeRecyclerView swipeRecyclerView
            , BaseQuickAdapter baseQuickAdapter) {
        isList = true;
        this.swipeRecyclerView = swipeRecyclerView;
        if (isFirst && swipeRecyclerView != null) {
            swipeRecyclerView.showLoading();
        }
        this.isFirst = isFirst;
        childBaseQuickAdapter = baseQuickAdapter;
        this.page = page;
        if (swipeRecyclerView != null) {
            statusController = swipeRecyclerView.getStatusViewContainer();
        }
    }

    public HttpObserver(IStatusViewContainer statusViewContainer) {
        statusController = statusViewContainer.getStatusViewContainer();
    }

    /**
     * A message containing "401" is handled as an authentication failure before any type checks: a
     * logged-in user is logged out, and the error is reported with state 500.
     */
    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        ExceptionReason exceptionReason;

        String msg = e.getMessage();
        if (msg != null && msg.contains("401")) {
            if (UserManager.get().isLogin()) {
                if (isShowToast()) {
                    ToastUtils.show("登录过期");
                }
                logout();
            } else {
                if (isShowToast()) {
                    ToastUtils.show("用户名或密码错误");
                }
            }
            onError(ERROR_500, "用户名或密码错误");
            return;
        }
        // State stays 500 unless the failure is a connection or timeout one; -100 lets onError
        // show the network-error view. InterruptedIOException also covers socket timeouts.
        int state = ERROR_500;
        if (e instanceof HttpException) {
            exceptionReason = ExceptionReason.BAD_NETWORK;
        } else if (e instanceof ConnectException
                || e instanceof UnknownHostException) {
            state = ERROR_100;
            exceptionReason = ExceptionReason.CONNECT_ERROR;
        } else if (e instanceof InterruptedIOException) {
            state = ERROR_100;
            exceptionReason = ExceptionReason.CONNECT_TIMEOUT;
        } else if (e instanceof JsonParseException
                || e instanceof JSONException
                || e instanceof ParseException) {
            exceptionReason = ExceptionReason.PARSE_ERROR;
        } else {
            exceptionReason = ExceptionReason.UNKNOWN_ERROR;
        }
        String errorMsg = onException(exceptionReason);
        // The toast is skipped off the main thread, but onError still runs on the calling thread
        // with the message plus the retry notice.
        if (isMainThread() && !TextUtils.isEmpty(errorMsg) && isShowToast()) {
            ToastUtils.show(errorMsg);
        }
        onError(state, errorMsg + "\n" + Utils.getContext().getString(R.string.notice_click_to_retry));
    }

    /**
     * True when the current thread's Looper is the main one; a thread without a Looper gives null
     * and so false.
     */
    public boolean isMainThread() {
        return Looper.getMainLooper() == Looper.myLooper();
    }

    /**
     * Hook for subclasses: returning false silences every toast this observer shows, while view
     * updates still happen.
     */
    public boolean isShowToast() {
        return true;
    }

    @Override
    public void onSubscribe(Disposable d) {


    }


    @Override
    public void onNext(Root<T> t) {

        // Content is shown before onSuccess runs; any exception from onSuccess, including one from
        // a subclass override, is reported as state -100 with a busy message.
        if (t.isSuccess()) {
            if (statusController != null) {
                statusController.showContent();
            }
            try {
                onSuccess(t);
            } catch (Exception e) {
                onError(ERROR_100, "服务器正忙，点击重试");
                e.printStackTrace();
            }
        } else {
            // Codes 401, 402 and 403 log the user out; the server message is then still toasted
            // and passed to onError with the server code as state.
            if (t.getCode() == 401 || t.getCode() == 402 || t.getCode() == 403) {
                if (isShowToast()) {
                    ToastUtils.show("登录过期");
                }
                logout();
            }
            if (isMainThread() && !TextUtils.isEmpty(t.getMsg())
                    && isShowToast()) {
                ToastUtils.show(t.getMsg());
            }
            onError(t.getCode(), t.getMsg());

        }


    }

    @SuppressWarnings("unchecked")
    public void onSuccess(Root<T> o) throws Exception {
        if (statusController != null && statusController instanceof SwipeStatusViewContainer) {
            ((SwipeStatusViewContainer) statusController).loadComplete();
        }
        List list = null;
        try {
            list = getList(o);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (list == null && o.getData() instanceof List) {
            list = (List) o.getData();
        }
        if (list == null) {
            if (page == 1) {
                if (swipeRecyclerView != null) {
                    swipeRecyclerView.showEmpty();
                }
                if (statusController != null) {
                    statusController.showEmpty();
                }
            } else {
                if (swipeRecyclerView != null) {

                    swipeRecyclerView.finishLoadMoreWithNoMoreData();
                }
            }
        } else {
            if (swipeRecyclerView != null) {
                // A page shorter than Constants.PAGE_COUNT is taken as the last one, so load-more
                // is closed; a full page re-enables it.
                if (list.size() < Constants.PAGE_COUNT) {
                    swipeRecyclerView.finishLoadMoreWithNoMoreData();
                } else {
                    swipeRecyclerView.resetNoMoreData();
                }
            }
            setAdapterData(list);
            changeViewStatus(list);
        }


    }


    /**
     * No-op without an adapter. Only page 1 replaces the data; page 0 and later pages append.
     */
    private void setAdapterData(List list) {
        if (childBaseQuickAdapter == null) {
            return;
        }
        if (page == 1) {
            childBaseQuickAdapter.setNewData(list);
        } else {
            childBaseQuickAdapter.addData(list);
        }
    }


    /**
     * Pages 0 and 1 count as first pages here. With a list view, an empty first page shows the
     * empty view only when the adapter has no header or footer, since those still give something
     * to display. Without one, the status container also needs isFirst before it shows empty.
     */
    private void changeViewStatus(List list) {
        if (swipeRecyclerView != null) {
            if ((page == 1 || page == 0) && list.size() == 0) {
                if (childBaseQuickAdapter == null) {
                    swipeRecyclerView.showEmpty();
                } else {
                    if (childBaseQuickAdapter.getHeaderLayoutCount() == 0 && childBaseQuickAdapter.getFooterLayoutCount() == 0) {
                        swipeRecyclerView.showEmpty();
                    } else {
                        swipeRecyclerView.showContent();
                    }
                }

            } else {
                swipeRecyclerView.showContent();
            }
        } else {
            if (statusController != null) {
                if ((page == 1 || page == 0) && list.size() == 0 && isFirst) {
                    statusController.showEmpty();
                } else {
                    statusController.showContent();
                }
            }
        }
    }

    @Override
    public void onComplete() {

    }

    /**
     * Final step of every failure path and overridable. An empty message is replaced by a default,
     * and any pending refresh or load-more is finished before the error view logic runs.
     */
    public void onError(int state, String erroMsg) {
        if (TextUtils.isEmpty(erroMsg)) {
            erroMsg = "加载数据失败，点击刷新一下";
        }
        if (swipeRecyclerView != null) {
            swipeRecyclerView.loadComplete();
        }
        if (statusController != null) {
            statusController.setErrorText(erroMsg);
            if (statusController instanceof SwipeStatusViewContainer) {
                ((SwipeStatusViewContainer) statusController).loadComplete();
            }
        }
        // Errors on later pages only set the error text and stop loading, leaving the content
        // already shown in place.
        if (isFirst || page == 1) {
            // -100 shows the network-error view only for SwipeStatusViewContainer; other
            // containers show their error view.
            if (state == ERROR_100 && statusController instanceof SwipeStatusViewContainer) {
                ((SwipeStatusViewContainer) statusController).showNetWorkError();
            } else if (statusController != null) {
                statusController.showError();
            }
        }
    }

    /**
     * 连接错误
     */
    private static final int ERROR_100 = -100;
    /**
     * 网络请求错误
     */
    private static final int ERROR_500 = 500;

    /**
     * Network error exception enumeration
     */
    public enum ExceptionReason {
        PARSE_ERROR,//解析错误
        BAD_NETWORK,//网络错误
        CONNECT_ERROR,//连接错误
        CONNECT_TIMEOUT,//连接超时
        UNKNOWN_ERROR, //未知错误
        ERROR_PWD;//密码错误
    }

    /**
     * Maps each reason to a string resource resolved through the context from Utils; public, so
     * subclasses can change the wording.
     */
    public String onException(ExceptionReason reason) {
        int messageId;

        switch (reason) {
            case PARSE_ERROR:
                messageId = R.string.parse_error;
                break;
            case BAD_NETWORK:
                messageId = R.string.bad_network;
                break;
            case CONNECT_ERROR:
                messageId = R.string.connect_error;
                break;
            case CONNECT_TIMEOUT:
                messageId = R.string.connect_timeout;
                break;
            case UNKNOWN_ERROR:
                messageId = R.string.unknown_error;
                break;
            case ERROR_PWD:
                messageId = R.string.error_pwd;
                break;
            default:
                messageId = R.string.unknown_error;
                break;
        }

        return Utils.getContext().getResources().getString(messageId);
    }

    /**
     * Called on the logged-in 401 path and for response codes 401 to 403; overridable.
     */
    public void logout() {
        UserManager.get().loginOut();
    }

    /**
     * Subclasses override this to pull the list out of a wrapped Data object; the default null
     * makes onSuccess fall back to Data itself.
     */
    public List getList(Root<T> o) throws Exception {
        return null;
    }
}
