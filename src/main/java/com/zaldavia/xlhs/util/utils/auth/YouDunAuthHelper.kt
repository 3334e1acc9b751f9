/*
 * Posts the identity-auth request with a loading dialog over the given activity and runs callback
 * only when the reply reports success. An unsuccessful reply shows its msg, and HTTP or network
 * errors are toasted by BaseCallBack, so callback does not run for them.
 */
package com.zaldavia.xlhs.util.utils.auth

import android.app.Activity
import com.zaldavia.xlhs.util.network.BaseCallBack
import com.zaldavia.xlhs.util.network.BaseResponse
import com.zaldavia.xlhs.util.network.RetrofitHelper
import com.zaldavia.xlhs.util.network.api.UserApi
import com.zaldavia.xlhs.util.utils.CommonUtil
import retrofit2.Call
import retrofit2.Response

/**
 * Identity auth, a stand-in: YouDun's SDK (a face and ID card check on the device) cannot run here,
 * so this sends the identity-auth request and runs the callback once the backend has taken it.
 */
class YouDunAuthHelper(private val activity: Activity, private val callback: Runnable) {

    fun startYouDunAuth() {
        RetrofitHelper.getRetrofit().create(UserApi::class.java).identityAuth().enqueue(object : BaseCallBack<BaseResponse<*>>(activity) {
            override fun onSuccess(call: Call<BaseResponse<*>>, response: Response<BaseResponse<*>>) {
                // Runs on the main thread, where RetrofitHelper delivers replies.
                if (response.body()!!.isSuccess) callback.run() else CommonUtil.showToast(response.body()!!.msg)
            }
        })
    }
}
