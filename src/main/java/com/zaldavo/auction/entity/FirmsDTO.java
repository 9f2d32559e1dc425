/*
 * An empty type with no fields or methods; it carries no data.
 */
package com.zaldavo.auction.entity;

public class FirmsDTO {
}
