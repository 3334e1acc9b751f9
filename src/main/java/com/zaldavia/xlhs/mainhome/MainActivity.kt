/*
 * Shows the home and mine tabs in one layout, switching them by visibility, and fills the home tab
 * through its presenter. The base class creates the presenter in onCreate; setContentView here
 * then builds the binding and calls initView, which wires the tab clicks and starts the
 * presenter's requests. Replies come back through the View methods below, which write into the
 * bound views.
 */
package com.zaldavia.xlhs.mainhome

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import com.squareup.picasso.Picasso
import com.zaldavia.xlhs.R
import com.zaldavia.xlhs.databinding.ActivityMainBinding
import com.zaldavia.xlhs.mainhome.mine.MineFragment
import com.zaldavia.xlhs.util.base.BaseActivity
import com.zaldavia.xlhs.util.network.response.IndexTextResponse
import com.zaldavia.xlhs.util.utils.UIHelper

class MainActivity : BaseActivity<MainActivityPresenter, ActivityMainBinding>(), MainActivityContract.View {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must follow super.onCreate, since initView runs inside this call and uses the presenter
        // created there.
        setContentView(R.layout.activity_main)
    }

    override fun initPresenter() {
        // Runs before setContentView, so mBindingView is not yet set at this point.
        mPresenter.setView(this)
    }

    override fun initView() {
        mBindingView.tvTabHome.setOnClickListener { showTab(false) }
        mBindingView.tvTabMine.setOnClickListener { showTab(true) }
        showTab(false)
        mPresenter.initRecyclerView(mBindingView.xRecyclerView)
        mPresenter.getBannerList()
        mPresenter.getIndexText()
        mPresenter.getIndexData(false)
        mPresenter.getPhonePrice()
        mPresenter.checkUpdate()
    }

    private fun showTab(mine: Boolean) {
        mBindingView.llHome.visibility = if (mine) View.GONE else View.VISIBLE
        mBindingView.flMine.visibility = if (mine) View.VISIBLE else View.GONE
        mBindingView.tvTabHome.isSelected = !mine
        mBindingView.tvTabMine.isSelected = mine
        // Looking for an existing fragment in fl_mine keeps repeated taps from adding a second
        // MineFragment.
        if (mine && fragmentManager.findFragmentById(R.id.fl_mine) == null) {
            fragmentManager.beginTransaction().add(R.id.fl_mine, MineFragment()).commit()
        }
    }

    override fun setBannerList(bannerList: List<String>) {
        // Removing the old images first makes a repeated call replace the banners rather than
        // append to them.
        mBindingView.llBanner.removeAllViews()
        for (url in bannerList) {
            val imageView = ImageView(this)
            imageView.scaleType = ImageView.ScaleType.FIT_XY
            imageView.setPadding(4, 0, 4, 0)
            // Width 0 with weight 1 shares the row evenly: three banners each get a third of it.
            mBindingView.llBanner.addView(imageView, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f))
            Picasso.with(this).load(url).placeholder(R.color.placeholder).into(imageView)
        }
    }

    override fun setIndexHeader(bean: IndexTextResponse) {
        mBindingView.tvTitle.text = bean.title
        mBindingView.tvSubtitle.text = bean.subtitle
    }

    override fun setPhonePrice(price: String) {
        mBindingView.tvPrice.text = "您的手机起步价：¥$price"
    }

    override fun toEvaluate(brand: String, name: String) {
        UIHelper.gotoEvaluateActivity(this, brand, name)
    }
}
