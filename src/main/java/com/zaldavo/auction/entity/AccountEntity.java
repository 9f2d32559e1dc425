/*
 * Read-only bank account record with id, bank, card number, owner name and username; it has no
 * setters, and being Serializable it can be put into a Bundle or Intent extra.
 */
package com.zaldavo.auction.entity;

import java.io.Serializable;

public class AccountEntity implements Serializable {

    private int id;
    private String bank;
    private String cardNumber;
    private String ownerName;
    private String username;

    public int getId() {
        return id;
    }

    public String getBank() {
        return bank;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public String getUsername() {
        return username;
    }
}
