/*
 * Read-only comment holding a nickname, the commertText body and a creation time, all strings that
 * are null when unset.
 */
package com.zaldavo.auction.entity;

public class CommentEntity {

    private String nickName;
    private String commertText;
    private String createTime;

    public String getNickName() {
        return nickName;
    }

    public String getCommertText() {
        return commertText;
    }

    public String getCreateTime() {
        return createTime;
    }
}
