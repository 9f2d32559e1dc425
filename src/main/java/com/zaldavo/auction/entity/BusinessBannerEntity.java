/*
 * Read-only banner record: id, title, cover image, rich-text body and a type code; strings read
 * null and ints 0 when unset.
 */
package com.zaldavo.auction.entity;

public class BusinessBannerEntity {

    private int id;
    private String title;
    private String coverImg;
    private String contentRichText;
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

    public String getContentRichText() {
        return contentRichText;
    }

    public int getType() {
        return type;
    }
}
