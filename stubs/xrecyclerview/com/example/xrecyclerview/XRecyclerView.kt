/*
 * One loading flag serves both refresh and load-more, so a pending refresh also blocks load-more.
 * Only the press and release points of a gesture count, not its path.
 */
package com.example.xrecyclerview

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.util.AttributeSet
import android.view.MotionEvent

/**
 * Stand-in for the XRecyclerView library module, which no registry serves. A pull of PULL_DISTANCE
 * pixels down at the list's top calls onRefresh; coming to rest at its end calls onLoadMore; neither
 * again until refreshComplete. It draws no refresh header or load-more footer.
 */
class XRecyclerView(context: Context, attrs: AttributeSet?) : RecyclerView(context, attrs) {

    interface LoadingListener {
        fun onRefresh()

        fun onLoadMore()
    }

    private var loadingListener: LoadingListener? = null
    private var pullRefreshEnabled = true
    private var loadingMoreEnabled = true
    private var loading = false
    private var downY = 0f

    fun setLoadingListener(listener: LoadingListener) {
        loadingListener = listener
    }

    fun setPullRefreshEnabled(enabled: Boolean) {
        pullRefreshEnabled = enabled
    }

    fun setLoadingMoreEnabled(enabled: Boolean) {
        loadingMoreEnabled = enabled
    }

    fun refreshComplete() {
        loading = false
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        if (event.actionMasked == MotionEvent.ACTION_DOWN) {
            downY = event.y
        } else if (event.actionMasked == MotionEvent.ACTION_UP && pullRefreshEnabled && event.y - downY > PULL_DISTANCE
            && !canScrollVertically(-1) && start()) {
            loadingListener!!.onRefresh()
        }
        return super.dispatchTouchEvent(event)
    }

    override fun onScrollStateChanged(state: Int) {
        super.onScrollStateChanged(state)
        if (state == SCROLL_STATE_IDLE && loadingMoreEnabled && !canScrollVertically(1) && start()) {
            loadingListener!!.onLoadMore()
        }
    }

    private fun start(): Boolean {
        if (loading || loadingListener == null) return false
        loading = true
        return true
    }

    private companion object {
        const val PULL_DISTANCE = 100f
    }
}
