// Stand-in for the Baidu location SDK (a device, not served): how the client locates.
package com.baidu.location;

/**
 * The stand-in device ignores GPS and coordinate type: it always fixes in bd09ll, the type MapActivity asks for.
 */
public class LocationClientOption {
    /** Milliseconds between fixes; below 1000 the client locates once. */
    int scanSpan;

    public void setOpenGps(boolean openGps) {
    }

    public void setCoorType(String coorType) {
    }

    public void setScanSpan(int scanSpan) {
        this.scanSpan = scanSpan;
    }
}
