/*
 * Shared app-wide values: endpoint base, page size and home item types.
 */
package com.garleria.base;

public class Constants {
    public static String BASE_URL = "https://app-api.example";

    public static final int PAGE_COUNT = 10;

    interface HomePageItemType {
        int BANNER = 1;
    }
}
