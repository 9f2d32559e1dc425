/*
 * One reply, holding only a content string with a getter.
 */
package com.zaldavo.auction.entity;

public class RepliesBean {

    private String content;

    public String getContent() {
        return content;
    }
}
