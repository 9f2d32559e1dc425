/*
 * Read-only repair record holding an asset name, content text and creation time, plus an int state
 * that reads 0 when unset.
 */
package com.zaldavo.auction.entity;

/**
 * 物业报修记录
 */
public class FixEntity {

    private String assetsName;
    private String content;
    private String createTime;
    //0 待处理，1 已处理
    private int state;

    public String getAssetsName() {
        return assetsName;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getState() {
        return state;
    }
}
