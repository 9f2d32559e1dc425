/*
 * One auction listing for a multi-type list adapter: ids, title, view count, images, start price,
 * area, county, start time, state and a remaining-time value. getItemType returns assetsUseType,
 * so the adapter chooses a layout per asset use.
 */
package com.zaldavo.auction.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class AuctionItemEntity implements MultiItemEntity {

    private int biddingListId;
    private int assetsId;
    private String title;
    private int views;
    private String images;
    private int startPrice;
    private double area;
    private String county;
    private String startTime;
    private int state;
    private int leftTime;
    private int assetsUseType;

    public int getBiddingListId() {
        return biddingListId;
    }

    public int getAssetsId() {
        return assetsId;
    }

    public String getTitle() {
        return title;
    }

    public int getViews() {
        return views;
    }

    public String getImages() {
        return images;
    }

    public int getStartPrice() {
        return startPrice;
    }

    public double getArea() {
        return area;
    }

    public String getCounty() {
        return county;
    }

    public String getStartTime() {
        return startTime;
    }

    public int getState() {
        return state;
    }

    public int getLeftTime() {
        return leftTime;
    }

    /**
     * leftTime is the only field with a setter, so it alone can change after the object is filled;
     * the others stay as loaded.
     */
    public void setLeftTime(int leftTime) {
        this.leftTime = leftTime;
    }

    /**
     * 资产用途 1-5（办公/商业/工业/停车/土地），即 assetsUseType
     */
    @Override
    public int getItemType() {
        return assetsUseType;
    }
}
