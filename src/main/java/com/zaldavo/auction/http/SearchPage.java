/*
 * A single-method contract for anything that runs a search from a key string.
 */
package com.zaldavo.auction.http;

public interface SearchPage {

    void search(String key);
}
