// Stand-in for the Baidu map SDK (a renderer, not served): a line's own style, which replaces the base style; the
// stand-in's map surfaces do not paint it.
package com.baidu.platform.comapi.map;

public class aq {

    /**
     * The engine's line kind; the stand-in has one kind of line.
     */
    public aq d(int kind) {
        return this;
    }

    public aq a(int color) {
        return this;
    }

    public aq b(int width) {
        return this;
    }
}
