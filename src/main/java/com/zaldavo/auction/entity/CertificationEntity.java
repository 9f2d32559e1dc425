/*
 * Pairs two int status codes with getters and setters; no code values are defined in this class,
 * and an unset field reads as 0.
 */
package com.zaldavo.auction.entity;

public class CertificationEntity {

    //企业认证状态
    private int companyType;
    //个人认证状态
    private int personalType;

    public int getCompanyType() {
        return companyType;
    }

    public void setCompanyType(int companyType) {
        this.companyType = companyType;
    }

    public int getPersonalType() {
        return personalType;
    }

    public void setPersonalType(int personalType) {
        this.personalType = personalType;
    }

}
