/*
 * Collects app-wide constants: a key string, a count of 10, auction type codes numbered 0 to 5,
 * auction source codes numbered 0 to 3, and left and right codes.
 */
package com.zaldavo.auction;

public class Constants {

    public static final String KEY_NEW_TOGGLE = "KEY_NEW_TOGGLE";
    public static final int PAGE_COUNT = 10;

    /**
     * 激拍招商
     */
    public static final int AUCTION_TYPE_INVESTMENT_PROMOTION = 0;
    /**
     * 激拍公告
     */
    public static final int AUCTION_TYPE_ANNOUNCEMENT = 1;
    /**
     * 激拍中
     */
    public static final int AUCTION_TYPE_IN_PROGRESS = 2;
    /**
     * 已结束
     */
    public static final int AUCTION_TYPE_ALREADY_END = 3;
    /**
     * 合作资产
     */
    public static final int AUCTION_TYPE_COOPERATIVE_ASSETS = 4;
    //我的资产
    public static final int AUCTION_TYPE_MY_ASSETS = 5;
    //招商竞标
    public static final int AUCTION_FROM_BIG_ROOM = 0;
    //激拍公告
    public static final int AUCTION_FROM_CORPORATE_EVENTS = 1;
    //我的报名
    public static final int AUCTION_FROM_MY_APPLY = 2;
    //投资项目
    public static final int AUCTION_FROM_PROJECT = 3;


    /**
     * LEFT and RIGHT live in this nested class, so they are referenced as Constants.Service.LEFT
     * and Constants.Service.RIGHT; their values 0 and 1 also appear among the type and source
     * codes above.
     */
    public static class Service {
        public static final int LEFT = 0;
        public static final int RIGHT = 1;
    }
}
