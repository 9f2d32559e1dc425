/*
 * A one-method callback that delivers a single value of type T.
 */
package com.garleria.base.manager;

public interface CallBack<T> {
    void onCallBack(T t);
}
