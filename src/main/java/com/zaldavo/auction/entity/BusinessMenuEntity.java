/*
 * Read-only menu entry holding a title, creation time and rich-text body, each a string that stays
 * null if never set.
 */
package com.zaldavo.auction.entity;

public class BusinessMenuEntity {

    private String title;
    private String createTime;
    private String contentRichText;

    public String getTitle() {
        return title;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getContentRichText() {
        return contentRichText;
    }
}
