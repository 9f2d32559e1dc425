// Stand-in for the Baidu map SDK (a renderer, not served): a line's base style, colour and width.
package com.baidu.platform.comapi.map;

public class ao {
    int color;
    int width;

    public ao a(int color) {
        this.color = color;
        return this;
    }

    public ao b(int width) {
        this.width = width;
        return this;
    }
}
