/*
 * Stand-in for SmartRefreshLayout, an outside library that no registry here serves: a plain
 * FrameLayout with the members FragmentIndex calls. It has no pull gesture, so it never refreshes
 * or loads more.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SmartRefreshLayout extends FrameLayout {
    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setEnableRefresh(boolean enabled) {
    }

    public void setEnableLoadmore(boolean enabled) {
    }

    public boolean isRefreshing() {
        return false;
    }

    public void finishRefresh() {
    }
}
