/*
 * Has only the two-argument constructor that XML inflation uses, so code cannot create it from a
 * context alone.
 */
package com.zaldavia.xlhs.util.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * A form row; only EvaluateActivityContract names it.
 */
public class CommonItemView extends LinearLayout {

    public CommonItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
