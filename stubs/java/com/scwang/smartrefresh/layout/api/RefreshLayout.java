// Stand-in for SmartRefreshLayout 1.x (not served): RefreshLayout, the layout handed to the refresh and load-more
// listeners (they call nothing on it).
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
}
