/*
 * Holds two int counters, apply and watch, with getters and setters; an unset count reads as 0.
 */
package com.zaldavo.auction.entity;

public class CountEntity {

    private int apply;
    private int watch;

    public int getApply() {
        return apply;
    }

    public void setApply(int apply) {
        this.apply = apply;
    }

    public int getWatch() {
        return watch;
    }

    public void setWatch(int watch) {
        this.watch = watch;
    }
}
