// Stand-in for the Baidu location SDK (a device, not served): receives the position fixes.
package com.baidu.location;

public abstract class BDAbstractLocationListener {

    public abstract void onReceiveLocation(BDLocation location);
}
