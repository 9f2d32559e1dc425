/*
 * Read-only activity post: id, title, cover and main image strings, rich-text body, creation time,
 * view count and a type code.
 */
package com.zaldavo.auction.entity;

public class ActivityEntity {

    private int id;
    private String title;
    private String coverImg;
    private String img;
    private String contentRichText;
    private String createTime;
    /**
     * Primitive int, so it reads 0 if never set and a missing count cannot be told apart from
     * zero.
     */
    private int browseNumber;
    private int type;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public String getImg() {
        return img;
    }

    public String getContentRichText() {
        return contentRichText;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getBrowseNumber() {
        return browseNumber;
    }

    public int getType() {
        return type;
    }
}
