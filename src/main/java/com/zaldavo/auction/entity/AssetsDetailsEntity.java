/*
 * Asset detail holding a list of tag, value and display attributes and a vr string.
 */
package com.zaldavo.auction.entity;

import java.util.List;

public class AssetsDetailsEntity {

    private List<AttributesDTO> attributes;
    private String vr;

    public List<AttributesDTO> getAttributes() {
        return attributes;
    }

    public String getVr() {
        return vr;
    }
}
