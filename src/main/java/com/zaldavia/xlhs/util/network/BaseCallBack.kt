/*
 * Both Retrofit outcomes end in onFinish: onResponse picks onSuccess or a toast with the HTTP
 * code, onFailure a fixed network toast. A subclass overriding onFinish has to call super, or the
 * loading dialog stays up.
 */
package com.zaldavia.xlhs.util.network

import android.app.ProgressDialog
import android.content.Context
import com.zaldavia.xlhs.util.utils.CommonUtil
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Hands a reply with a body to onSuccess; a failed call or an HTTP error shows a toast. Given a
 * context, it shows a loading dialog until the reply ends. onFinish runs after every reply.
 */
abstract class BaseCallBack<T> @JvmOverloads constructor(context: Context? = null) : Callback<T> {

    /**
     * The dialog appears as soon as the callback object is created, before the request is even
     * enqueued.
     */
    private val loading = context?.let { ProgressDialog.show(it, null, "加载中…") }

    abstract fun onSuccess(call: Call<T>, response: Response<T>)

    open fun onFinish() {
        loading?.dismiss()
    }

    override fun onResponse(call: Call<T>, response: Response<T>) {
        if (response.isSuccessful && response.body() != null) onSuccess(call, response) else CommonUtil.showToast("服务器异常：${response.code()}")
        onFinish()
    }

    override fun onFailure(call: Call<T>, t: Throwable) {
        CommonUtil.showToast("网络异常，请稍后重试")
        onFinish()
    }
}
