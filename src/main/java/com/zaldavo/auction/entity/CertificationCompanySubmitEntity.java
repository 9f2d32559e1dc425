/*
 * Carries a company certification submission as nine String fields with plain getters and setters
 * and no validation. It implements Serializable so the whole object can go through Java
 * serialization. No serialVersionUID is declared, so Java computes one from the class structure;
 * adding, removing or retyping a field makes previously serialized copies fail to read.
 */
package com.zaldavo.auction.entity;

import java.io.Serializable;

/**
 * 企业认证实体
 */
public class CertificationCompanySubmitEntity implements Serializable {

    /**
     * address : string
     * cardReverseUrl : string
     * industryType : string
     * enterpriseNumber : string
     * businessLicenseUrl : string
     * cardFrontUrl : string
     * checkUsername : string
     * enterpriseUser : string
     * enterpriseName : string
     */

    private String address;//公司地址
    /**
     * The image fields hold whatever String is set; the class checks neither format nor presence,
     * and an unset field stays null.
     */
    private String cardReverseUrl;//企业法人代表身份证反面照
    private String industryType;//行业大类 select
    private String enterpriseNumber;//统一社会信用代码
    private String businessLicenseUrl;//营业执照照片编码
    private String cardFrontUrl;//企业法人代表身份证正面照 地址编码
    private String checkUsername;//公司法务联系人电话   //法务负责人电话
    private String enterpriseUser;//公司法务负责人 //法务负责人姓名
    private String enterpriseName;//企业名称

    /**
     * Getters return fields unchanged and setters overwrite them, so any null or empty value
     * passes straight through to whoever submits the form.
     */
    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCardReverseUrl() {
        return cardReverseUrl;
    }

    public void setCardReverseUrl(String cardReverseUrl) {
        this.cardReverseUrl = cardReverseUrl;
    }

    public String getIndustryType() {
        return industryType;
    }

    public void setIndustryType(String industryType) {
        this.industryType = industryType;
    }

    public String getEnterpriseNumber() {
        return enterpriseNumber;
    }

    public void setEnterpriseNumber(String enterpriseNumber) {
        this.enterpriseNumber = enterpriseNumber;
    }

    public String getBusinessLicenseUrl() {
        return businessLicenseUrl;
    }

    public void setBusinessLicenseUrl(String businessLicenseUrl) {
        this.businessLicenseUrl = businessLicenseUrl;
    }

    public String getCardFrontUrl() {
        return cardFrontUrl;
    }

    public void setCardFrontUrl(String cardFrontUrl) {
        this.cardFrontUrl = cardFrontUrl;
    }

    public String getCheckUsername() {
        return checkUsername;
    }

    public void setCheckUsername(String checkUsername) {
        this.checkUsername = checkUsername;
    }

    public String getEnterpriseUser() {
        return enterpriseUser;
    }

    public void setEnterpriseUser(String enterpriseUser) {
        this.enterpriseUser = enterpriseUser;
    }

    public String getEnterpriseName() {
        return enterpriseName;
    }

    public void setEnterpriseName(String enterpriseName) {
        this.enterpriseName = enterpriseName;
    }

}
