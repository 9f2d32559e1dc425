/*
 * A trade line with asset name, money as a double and a fee type, plus a checked flag that alone
 * can be changed and starts false.
 */
package com.zaldavo.auction.entity;

public class TradeEntity {

    private String assetsName;
    private double money;
    private int feeType;
    private boolean checked;

    public String getAssetsName() {
        return assetsName;
    }

    public double getMoney() {
        return money;
    }

    public int getFeeType() {
        return feeType;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
