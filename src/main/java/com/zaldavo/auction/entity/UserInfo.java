/*
 * User profile extending BaseUserInfo with id, username, mobile, avatar, nickname and a
 * certification value. Only avatar has a setter, so it can be replaced in memory while the other
 * fields keep their loaded values.
 */
package com.zaldavo.auction.entity;

import com.garleria.base.manager.BaseUserInfo;

public class UserInfo extends BaseUserInfo {

    private int id;
    private String username;
    private String mobile;
    private String avatar;
    private String nickName;
    //认证状态，大于0为已认证
    private int certification;

    public int getId() {
        return id;
    }

    public String getUsername() {
        return username;
    }

    public String getMobile() {
        return mobile;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getNickName() {
        return nickName;
    }

    public int getCertification() {
        return certification;
    }
}
