/*
 * Holds one auction's details as plain fields with getters and setters: code and category text,
 * bidding and publicity start and end times as Strings, prices and area as doubles, several int
 * values and a list of FirmsDTO items. Nothing here validates, converts or links one value to
 * another.
 */
package com.zaldavo.auction.entity;

import java.util.List;

public class AuctionDetailsEntity {

    private String code;
    private String ownCategory;
    /**
     * Start and end times are raw Strings; nothing here parses them or checks that start comes
     * before end, so callers must parse them before comparing.
     */
    private String biddingStart;
    private String biddingEnd;
    private String publicityStartTime;
    private String publicityEndTime;
    /**
     * valuation, basePrice, currentPrice and increase are doubles, but startPrice below is an int,
     * so it holds whole numbers only, and arithmetic that mixes them promotes it to double.
     */
    private double valuation;
    private double basePrice;
    private int count;
    private double currentPrice;
    private double increase;
    private int delay;
    private int needDeposit;
    private int bond;
    private String location;
    private double area;
    private int startPrice;
    private int increaseOn;

    /**
     * These accessors come before the leftTimeMills field they use; Java resolves fields by name
     * regardless of where they are declared.
     */
    public int getLeftTimeMills() {
        return leftTimeMills;
    }

    public void setLeftTimeMills(int leftTimeMills) {
        this.leftTimeMills = leftTimeMills;
    }

    /**
     * Held as an int, so its largest value is 2,147,483,647; if it counts milliseconds, that is
     * about 24.8 days.
     */
    private int leftTimeMills;

    /**
     * getFirms returns this same list object, not a copy, so changes made through it show up here;
     * it is null unless set.
     */
    private List<FirmsDTO> firms;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public double getValuation() {
        return valuation;
    }

    public void setValuation(double valuation) {
        this.valuation = valuation;
    }

    public String getOwnCategory() {
        return ownCategory;
    }

    public void setOwnCategory(String ownCategory) {
        this.ownCategory = ownCategory;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public double getCurrentPrice() {
        return currentPrice;
    }

    public void setCurrentPrice(double currentPrice) {
        this.currentPrice = currentPrice;
    }

    public String getBiddingStart() {
        return biddingStart;
    }

    public void setBiddingStart(String biddingStart) {
        this.biddingStart = biddingStart;
    }

    public List<FirmsDTO> getFirms() {
        return firms;
    }

    public void setFirms(List<FirmsDTO> firms) {
        this.firms = firms;
    }

    public double getIncrease() {
        return increase;
    }

    public void setIncrease(double increase) {
        this.increase = increase;
    }

    public int getBond() {
        return bond;
    }

    public void setBond(int bond) {
        this.bond = bond;
    }

    public String getBiddingEnd() {
        return biddingEnd;
    }

    public void setBiddingEnd(String biddingEnd) {
        this.biddingEnd = biddingEnd;
    }

    public double getArea() {
        return area;
    }

    public void setArea(double area) {
        this.area = area;
    }

    public int getStartPrice() {
        return startPrice;
    }

    public void setStartPrice(int startPrice) {
        this.startPrice = startPrice;
    }

    public int getDelay() {
        return delay;
    }

    public void setDelay(int delay) {
        this.delay = delay;
    }

    public int getNeedDeposit() {
        return needDeposit;
    }

    public void setNeedDeposit(int needDeposit) {
        this.needDeposit = needDeposit;
    }

    public double getBasePrice() {
        return basePrice;
    }

    public void setBasePrice(double basePrice) {
        this.basePrice = basePrice;
    }

    public int getIncreaseOn() {
        return increaseOn;
    }

    public void setIncreaseOn(int increaseOn) {
        this.increaseOn = increaseOn;
    }

    public String getPublicityStartTime() {
        return publicityStartTime;
    }

    public void setPublicityStartTime(String publicityStartTime) {
        this.publicityStartTime = publicityStartTime;
    }

    public String getPublicityEndTime() {
        return publicityEndTime;
    }

    public void setPublicityEndTime(String publicityEndTime) {
        this.publicityEndTime = publicityEndTime;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

}
