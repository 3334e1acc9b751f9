/*
 * Walks a view tree once, multiplying each fixed size, padding and text size by one factor taken
 * from the screen width; calling it twice on the same tree scales the values twice.
 */
package com.zyf.fwms.commonlibrary.utils

import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import kotlin.math.roundToInt

/**
 * Scales a layout written in pixels of a DESIGN_WIDTH-pixel-wide design to the screen's width.
 */
object AutoUtils {

    private const val DESIGN_WIDTH = 750f

    /** Scales the fixed sizes, paddings and text sizes of the view and all views in it. */
    @JvmStatic
    fun auto(view: View) = scale(view, view.resources.displayMetrics.widthPixels / DESIGN_WIDTH)

    private fun scale(view: View, factor: Float) {
        fun Int.scaled() = (this * factor).roundToInt()
        view.layoutParams?.apply {
            // Only positive sizes are scaled, so MATCH_PARENT and WRAP_CONTENT stay as they are;
            // on a 1080 px wide screen, 300 becomes round(300 × 1.44) = 432.
            if (width > 0) width = width.scaled()
            if (height > 0) height = height.scaled()
        }
        view.setPadding(view.paddingLeft.scaled(), view.paddingTop.scaled(), view.paddingRight.scaled(), view.paddingBottom.scaled())
        // textSize is in pixels, so the scaled value is set back with the px unit.
        if (view is TextView) view.setTextSize(TypedValue.COMPLEX_UNIT_PX, view.textSize * factor)
        if (view is ViewGroup) for (i in 0 until view.childCount) scale(view.getChildAt(i), factor)
    }
}
