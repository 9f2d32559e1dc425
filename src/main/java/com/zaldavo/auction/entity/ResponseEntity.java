/*
 * Read-only response with title, content, creation time and a list of replies; getReplies returns
 * the held list itself, or null if unset.
 */
package com.zaldavo.auction.entity;

import java.util.List;

public class ResponseEntity {

    private String title;
    private String content;
    private String createTime;
    private List<RepliesBean> replies;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public List<RepliesBean> getReplies() {
        return replies;
    }
}
