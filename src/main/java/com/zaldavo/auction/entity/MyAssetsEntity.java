/*
 * Serializable, read-only asset record: name, make date, int state, and asset and bidding-list ids
 * that read 0 when unset.
 */
package com.zaldavo.auction.entity;

import java.io.Serializable;

public class MyAssetsEntity implements Serializable {

    private String assetsName;
    private String makeDate;
    private int state;
    private int assetsId;
    private int biddingListId;

    public String getAssetsName() {
        return assetsName;
    }

    public String getMakeDate() {
        return makeDate;
    }

    public int getState() {
        return state;
    }

    public int getAssetsId() {
        return assetsId;
    }

    public int getBiddingListId() {
        return biddingListId;
    }
}
