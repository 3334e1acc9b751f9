/*
 * Passes false as reverseLayout, so items always run from the top or left edge; the class adds
 * nothing else to LinearLayoutManager.
 */
package com.zyf.fwms.commonlibrary.base.baseadapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * A list in the given orientation (LinearLayoutManager.HORIZONTAL or VERTICAL).
 */
public class AutoLayoutManager extends LinearLayoutManager {

    public AutoLayoutManager(Context context, int orientation) {
        super(context, orientation, false);
    }
}
