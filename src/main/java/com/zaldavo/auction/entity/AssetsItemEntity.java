/*
 * Serializable, read-only asset item row: name, type text and numeric type code, fee and fee date,
 * payment status, date, state and plan id.
 */
package com.zaldavo.auction.entity;

import java.io.Serializable;

public class AssetsItemEntity implements Serializable {

    private String name;
    private String type;
    /**
     * A whole-number int, so it cannot hold a fractional amount; it reads 0 when unset.
     */
    private int fee;
    private String feeDate;
    private String payStatus;
    private String date;
    private String state;
    private int planId;
    private int typeCode;

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public int getFee() {
        return fee;
    }

    public String getFeeDate() {
        return feeDate;
    }

    public String getPayStatus() {
        return payStatus;
    }

    public String getDate() {
        return date;
    }

    public String getState() {
        return state;
    }

    public int getPlanId() {
        return planId;
    }

    public int getTypeCode() {
        return typeCode;
    }
}
