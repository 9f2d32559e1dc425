/*
 * Holds four double amounts (already, should, thisMonthPay, nextMonthPay) with plain getters and
 * setters and no checks; an unset amount reads as 0.0.
 */
package com.zaldavo.auction.entity;

public class AssetsMoneyEntity {

    private double already;
    private double should;
    private double thisMonthPay;
    private double nextMonthPay;

    public double getAlready() {
        return already;
    }

    public void setAlready(double already) {
        this.already = already;
    }

    public double getShould() {
        return should;
    }

    public void setShould(double should) {
        this.should = should;
    }

    public double getThisMonthPay() {
        return thisMonthPay;
    }

    public void setThisMonthPay(double thisMonthPay) {
        this.thisMonthPay = thisMonthPay;
    }

    public double getNextMonthPay() {
        return nextMonthPay;
    }

    public void setNextMonthPay(double nextMonthPay) {
        this.nextMonthPay = nextMonthPay;
    }
}
