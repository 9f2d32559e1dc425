/*
 * Read-only announcement detail: title, rich-text body, an images string, asset name and view
 * count, plus asset and bidding-list ids.
 */
package com.zaldavo.auction.entity;

public class AnnouncementDetailsEntity {

    private String title;
    private String contentRichText;
    private String images;
    private String assetsName;
    private int views;
    /**
     * Both ids are primitive ints and read 0 when never set.
     */
    private int assetsId;
    private int biddingListId;

    public String getTitle() {
        return title;
    }

    public String getContentRichText() {
        return contentRichText;
    }

    public String getImages() {
        return images;
    }

    public String getAssetsName() {
        return assetsName;
    }

    public int getViews() {
        return views;
    }

    public int getAssetsId() {
        return assetsId;
    }

    public int getBiddingListId() {
        return biddingListId;
    }
}
