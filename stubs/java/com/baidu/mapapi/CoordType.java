// Stand-in for the Baidu map SDK (a renderer, not served): the coordinate system the map works in.
package com.baidu.mapapi;

public enum CoordType {
    BD09LL
}
