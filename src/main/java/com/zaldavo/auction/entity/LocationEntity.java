/*
 * A named map point with a count and latitude and longitude doubles; all numbers read 0 when
 * unset.
 */
package com.zaldavo.auction.entity;

public class LocationEntity {

    private String pointName;
    private int count;
    private double lat;
    private double lng;

    public String getPointName() {
        return pointName;
    }

    public int getCount() {
        return count;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }
}
