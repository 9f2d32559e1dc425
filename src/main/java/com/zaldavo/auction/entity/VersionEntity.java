/*
 * Holds one app version's number, name, update notes and download address; there are only getters,
 * so nothing in this class sets the fields.
 */
package com.zaldavo.auction.entity;

public class VersionEntity {

    private int versionCode;
    private String versionName;
    //更新说明
    private String content;
    //下载地址
    private String url;

    public int getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public String getContent() {
        return content;
    }

    public String getUrl() {
        return url;
    }
}
