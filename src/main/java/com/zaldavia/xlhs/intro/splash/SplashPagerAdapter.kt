/*
 * Feeds the first-run pager three full-screen splash images, one new ImageView per page, removed
 * again when the pager discards it. Only the last page reacts to a tap: it stores "isFirst" as
 * false so that later launches skip the pager, opens login and finishes the hosting splash
 * activity.
 */
package com.zaldavia.xlhs.intro.splash

import android.content.Context
import android.support.v4.view.PagerAdapter
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import com.zaldavia.xlhs.R
import com.zaldavia.xlhs.util.utils.SharedPreUtil
import com.zaldavia.xlhs.util.utils.UIHelper

class SplashPagerAdapter(private val mContext: Context) : PagerAdapter() {
    private val splashImages = intArrayOf(R.mipmap.splash_1, R.mipmap.splash_2, R.mipmap.splash_3)

    /**
     * Each page's key is its ImageView, so the match is by identity.
     */
    override fun isViewFromObject(view: View, `object`: Any): Boolean = view === `object`

    override fun getCount(): Int = splashImages.size


    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val imageView = ImageView(mContext)
        imageView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        imageView.setImageResource(splashImages[position])
        imageView.scaleType = ImageView.ScaleType.FIT_XY

        container.addView(imageView)
        if (position == splashImages.size - 1) {
            imageView.setOnClickListener {
                SharedPreUtil.saveBoolean("isFirst", false)
                UIHelper.gotoLoginActivity(mContext)
                (mContext as SplashActivity).finish()
            }
        } else {
            // Earlier pages get no click action, so swiping is the only way forward on them.
            imageView.setOnClickListener (null)
        }
        return imageView
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }
}
