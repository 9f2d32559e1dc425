/*
 * Serializable holder for identity-certification input: front and back card image URLs, checked
 * name, card number, birthday, gender, ethnicity, address and expiry. Only the two image URLs can
 * be read back through getters; the other fields have setters only, so their values leave this
 * class only through serialization or reflection.
 */
package com.zaldavo.auction.entity;

import java.io.Serializable;

public class CertificationSubmitEntity implements Serializable {

    private String cardFrontUrl;
    private String cardReverseUrl;
    private String checkUsername;
    private String card;
    private String birthday;
    /**
     * An int that reads 0 until setGender is called.
     */
    private int gender;
    private String ethnicity;
    private String address;
    private String expired;

    public String getCardFrontUrl() {
        return cardFrontUrl;
    }

    public void setCardFrontUrl(String cardFrontUrl) {
        this.cardFrontUrl = cardFrontUrl;
    }

    public String getCardReverseUrl() {
        return cardReverseUrl;
    }

    public void setCardReverseUrl(String cardReverseUrl) {
        this.cardReverseUrl = cardReverseUrl;
    }

    public void setCheckUsername(String checkUsername) {
        this.checkUsername = checkUsername;
    }

    public void setCard(String card) {
        this.card = card;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setEthnicity(String ethnicity) {
        this.ethnicity = ethnicity;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setExpired(String expired) {
        this.expired = expired;
    }
}
