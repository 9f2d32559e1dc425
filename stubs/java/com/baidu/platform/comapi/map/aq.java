// Stand-in for the Baidu map SDK (a renderer, not served): a line's own style, which replaces the base style.
package com.baidu.platform.comapi.map;

public class aq {
    int color;
    int width;

    /**
     * The engine's line kind; the stand-in has one kind of line.
     */
    public aq d(int kind) {
        return this;
    }

    public aq a(int color) {
        this.color = color;
        return this;
    }

    public aq b(int width) {
        this.width = width;
        return this;
    }
}
