/*
 * Read-only ticket record: name, int type, creation time, int checkStatus and a bill image string;
 * ints read 0 and strings null when unset.
 */
package com.zaldavo.auction.entity;

public class TicketEntity {

    private String name;
    private int type;
    private String createTime;
    private int checkStatus;
    private String billImg;

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getCheckStatus() {
        return checkStatus;
    }

    public String getBillImg() {
        return billImg;
    }
}
