/*
 * Generic single-method callback that hands one value of type T back.
 */
package com.zaldavo.auction.manager;

public interface CallBack<T> {
    void callBack(T t);
}
