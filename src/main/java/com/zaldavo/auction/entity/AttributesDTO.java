/*
 * One attribute row: a tag, its value and a display flag, false unless set.
 */
package com.zaldavo.auction.entity;

public class AttributesDTO {

    private String tag;
    private String value;
    private boolean display;

    public String getTag() {
        return tag;
    }

    public String getValue() {
        return value;
    }

    public boolean isDisplay() {
        return display;
    }
}
