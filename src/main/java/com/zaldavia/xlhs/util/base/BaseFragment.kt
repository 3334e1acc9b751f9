/*
 * onCreateView does the whole setup in one pass: host activity as context, presenter from type
 * argument 0, initPresenter, the layout inflated against the container without attaching, binding
 * from type argument 1, then initView. Because this runs on every view creation, a rebuilt view
 * gets a fresh presenter and binding.
 */
package com.zaldavia.xlhs.util.base

import android.app.Fragment
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

/**
 * BaseActivity for fragments: presenter P, the setLayoutResId layout with its binding B, initView.
 */
abstract class BaseFragment<P : BasePresenter<*>, B : Any> : Fragment() {

    protected lateinit var mPresenter: P
    protected lateinit var mBindingView: B
    protected lateinit var mContext: Context

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mContext = activity
        mPresenter = TypeArguments.create(this, 0)
        mPresenter.mContext = mContext
        initPresenter()
        val root = inflater.inflate(setLayoutResId(), container, false)
        mBindingView = TypeArguments.create(this, 1, root)
        initView()
        return root
    }

    protected abstract fun setLayoutResId(): Int

    protected abstract fun initPresenter()

    protected abstract fun initView()
}
