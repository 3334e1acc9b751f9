/*
 * TypeArguments builds P from the class's first type argument with no arguments, and B from the
 * second with the inflated root as its only argument. mBindingView is unset until the subclass
 * calls setContentView with a layout id, so initPresenter must not read it, and a screen that
 * never makes that call never gets initView.
 */
package com.zaldavia.xlhs.util.base

import android.app.Activity
import android.content.Context
import android.os.Bundle

/**
 * Creates the presenter P with this context before initPresenter; setContentView creates the
 * binding B of the layout, then calls initView. A screen may set its layout inside initPresenter.
 */
abstract class BaseActivity<P : BasePresenter<*>, B : Any> : Activity() {

    protected lateinit var mPresenter: P
    protected lateinit var mBindingView: B
    protected lateinit var mContext: Context

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mContext = this
        mPresenter = TypeArguments.create(this, 0)
        mPresenter.mContext = this
        initPresenter()
    }

    override fun setContentView(layoutResID: Int) {
        val root = layoutInflater.inflate(layoutResID, null)
        mBindingView = TypeArguments.create(this, 1, root)
        super.setContentView(root)
        initView()
    }

    protected fun hideTitleBar() = actionBar.hide()

    protected abstract fun initPresenter()

    protected abstract fun initView()
}
