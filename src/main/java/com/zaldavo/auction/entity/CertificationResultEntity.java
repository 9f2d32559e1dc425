/*
 * An empty type with no fields or methods, so it holds no result data.
 */
package com.zaldavo.auction.entity;

public class CertificationResultEntity {
}
