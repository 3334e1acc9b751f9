/*
 * Issues three user requests through the shared Retrofit instance and acts on each reply. One
 * reply chooses which payment-password screen to open, one hands the profile to the view, and one
 * opens the evaluation detail screen. Each call is enqueued, so it returns at once and the reply
 * arrives later in a BaseCallBack bound to mContext. Every handler first checks the body's success
 * flag; on failure it shows the server's message as a toast.
 */
package com.zaldavia.xlhs.mainhome.mine;

import com.zaldavia.xlhs.util.network.BaseCallBack;
import com.zaldavia.xlhs.util.network.BaseResponse;
import com.zaldavia.xlhs.util.network.RetrofitHelper;
import com.zaldavia.xlhs.util.network.api.UserApi;
import com.zaldavia.xlhs.util.network.response.EvaluateResponse;
import com.zaldavia.xlhs.util.network.response.ProfileResponse;
import com.zaldavia.xlhs.util.utils.CommonUtil;
import com.zaldavia.xlhs.util.utils.UIHelper;

import retrofit2.Call;
import retrofit2.Response;

public class MineFragmentPresenter extends MineFragmentContract.Presenter {

    @Override
    public void checkPayPwdIsExist() {
        RetrofitHelper.getRetrofit().create(UserApi.class).checkPayPwdIsExist().enqueue(new BaseCallBack<BaseResponse>(mContext) {
            @Override
            public void onSuccess(Call<BaseResponse> call, Response<BaseResponse> response) {
                // The server reports whether a payment password exists through the message text
                // rather than the data field. Exactly "true" opens the update screen; any other
                // text, including null, opens the set-up screen.
                if (response.body().isSuccess()) {
                    if ("true".equals(response.body().getMsg())) {
                        UIHelper.gotoPayPwdUpdateActivity(mContext);
                    } else {
                        UIHelper.gotoPayPwdActivity(mContext);
                    }
                } else {
                    CommonUtil.showToast(response.body().getMsg());
                }
            }

        });

    }


    @Override
    public void getUserProfile() {
        RetrofitHelper.getRetrofit().create(UserApi.class).getUserProfile().enqueue(new BaseCallBack<BaseResponse<ProfileResponse>>(mContext) {
            @Override
            public void onSuccess(Call<BaseResponse<ProfileResponse>> call, Response<BaseResponse<ProfileResponse>> response) {
                if (response.body().isSuccess()) {
                    mView.setUserProfile(response.body().getData());
                } else {
                    CommonUtil.showToast(response.body().getMsg());
                }
            }

        });
    }


    @Override
    void getMyEvaluate() {
        RetrofitHelper.getRetrofit().create(UserApi.class).getMyEvaluate().enqueue(new BaseCallBack<BaseResponse<EvaluateResponse>>(mContext) {
            @Override
            public void onSuccess(Call<BaseResponse<EvaluateResponse>> call, Response<BaseResponse<EvaluateResponse>> response) {
                if (response.body().isSuccess()) {
                    // A successful reply with no data means there is no record, so the user gets a
                    // toast instead of an empty detail screen.
                    if (response.body().getData() == null) {
                        CommonUtil.showToast("暂无评估记录");
                    } else {
                        UIHelper.gotoEvaluateDetailActivity(mContext);
                    }
                } else {
                    CommonUtil.showToast(response.body().getMsg());
                }
            }

        });
    }
}
