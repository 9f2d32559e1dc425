// Stand-in for the Baidu map SDK (a renderer, not served): a line's base style, colour and width, which the
// stand-in's map surfaces do not paint.
package com.baidu.platform.comapi.map;

public class ao {

    public ao a(int color) {
        return this;
    }

    public ao b(int width) {
        return this;
    }
}
