/*
 * Fetches the five auth statuses and hands them to the view in one call, or toasts the reply's msg
 * when it reports failure. showTaobao posts taobaoAuth and, on success, calls checkAuthStatus
 * again so the view shows the changed status. HTTP and network errors never reach onSuccess,
 * because BaseCallBack toasts them first.
 */
package com.zaldavia.xlhs.auth.improveauth

import android.app.Activity
import com.zaldavia.xlhs.util.network.BaseCallBack
import com.zaldavia.xlhs.util.network.BaseResponse
import com.zaldavia.xlhs.util.network.RetrofitHelper
import com.zaldavia.xlhs.util.network.api.UserApi
import com.zaldavia.xlhs.util.network.response.AuthStatusResponse
import com.zaldavia.xlhs.util.utils.CommonUtil
import retrofit2.Call
import retrofit2.Response

class ImproveAuthPresenter : ImproveAuthContract.Presenter() {

    override fun checkAuthStatus() {
        // A null mContext only means BaseCallBack shows no loading dialog.
        RetrofitHelper.getRetrofit().create(UserApi::class.java).authStatus.enqueue(object : BaseCallBack<BaseResponse<AuthStatusResponse>>(mContext) {
            override fun onSuccess(call: Call<BaseResponse<AuthStatusResponse>>, response: Response<BaseResponse<AuthStatusResponse>>) {
                // onSuccess only runs with a non-null body, so the !! does not throw here.
                val body = response.body()!!
                if (body.isSuccess) {
                    with(body.data) { mView.setAuthStatus(basic, identity, phone, bankCard, taobao) }
                } else {
                    CommonUtil.showToast(body.msg)
                }
            }
        })
    }

    override fun showTaobao(activity: Activity) {
        RetrofitHelper.getRetrofit().create(UserApi::class.java).taobaoAuth().enqueue(object : BaseCallBack<BaseResponse<*>>(activity) {
            override fun onSuccess(call: Call<BaseResponse<*>>, response: Response<BaseResponse<*>>) {
                if (response.body()!!.isSuccess) checkAuthStatus() else CommonUtil.showToast(response.body()!!.msg)
            }
        })
    }
}
