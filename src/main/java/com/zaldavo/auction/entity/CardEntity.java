/*
 * Read-only bank card: an id plus bank name and account number strings.
 */
package com.zaldavo.auction.entity;

public class CardEntity {

    private int id;
    private String bankName;
    private String bankAccount;

    public int getId() {
        return id;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBankAccount() {
        return bankAccount;
    }
}
