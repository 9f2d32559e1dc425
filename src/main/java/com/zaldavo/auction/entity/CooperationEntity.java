/*
 * Read-only cooperation record: name, creation time and an int checkStatus that reads 0 if never
 * set.
 */
package com.zaldavo.auction.entity;

public class CooperationEntity {

    private String name;
    private String createTime;
    private int checkStatus;

    public String getName() {
        return name;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getCheckStatus() {
        return checkStatus;
    }
}
