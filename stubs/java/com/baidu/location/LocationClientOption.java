// Stand-in for the Baidu location SDK (a device, not served): how the client locates.
package com.baidu.location;

/**
 * The stand-in device keeps GPS and coordinate type as asked but always fixes in bd09ll, the type MapActivity asks for.
 */
public class LocationClientOption {
    boolean openGps;
    String coorType;
    /** Milliseconds between fixes; below 1000 the client locates once. */
    int scanSpan;

    public void setOpenGps(boolean openGps) {
        this.openGps = openGps;
    }

    public void setCoorType(String coorType) {
        this.coorType = coorType;
    }

    public void setScanSpan(int scanSpan) {
        this.scanSpan = scanSpan;
    }
}
