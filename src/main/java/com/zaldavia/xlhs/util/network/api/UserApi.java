/*
 * Declares the user endpoints Retrofit turns into calls: GETs for home content, version, profile,
 * evaluation, bank cards, auth status and messages, and the POSTs identityAuth and taobaoAuth.
 * Every reply is a BaseResponse; the raw ones carry no typed data, so callers read only success
 * and msg.
 */
package com.zaldavia.xlhs.util.network.api;

import com.zaldavia.xlhs.mine.bankcard.BankCardsListResponse;
import com.zaldavia.xlhs.util.network.BaseResponse;
import com.zaldavia.xlhs.util.network.response.AuthStatusResponse;
import com.zaldavia.xlhs.util.network.response.CheckUpdateResponse;
import com.zaldavia.xlhs.util.network.response.EvaluateResponse;
import com.zaldavia.xlhs.util.network.response.HomeBannerResponse;
import com.zaldavia.xlhs.util.network.response.IndexTextResponse;
import com.zaldavia.xlhs.util.network.response.MessageResponse;
import com.zaldavia.xlhs.util.network.response.ProfileResponse;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface UserApi {

    @GET("home/ads")
    Call<BaseResponse<List<HomeBannerResponse>>> getHomeAds();

    @GET("home/text")
    Call<BaseResponse<IndexTextResponse>> getIndexText();

    @GET("app/version")
    Call<BaseResponse<CheckUpdateResponse>> checkUpdate(@Query("type") String type);

    /** The reply's msg is "true" when a pay password is set. */
    @GET("user/payPwd")
    Call<BaseResponse> checkPayPwdIsExist();

    @GET("user/profile")
    Call<BaseResponse<ProfileResponse>> getUserProfile();

    /** data is null when the user has no evaluation. */
    @GET("user/evaluate")
    Call<BaseResponse<EvaluateResponse>> getMyEvaluate();

    /**
     * Each list entry is parsed into a BankCardsListResponse.
     */
    @GET("user/bankCards")
    Call<BaseResponse<List<BankCardsListResponse>>> getBankCardList();

    /**
     * Kotlin callers read this as the property authStatus.
     */
    @GET("user/authStatus")
    Call<BaseResponse<AuthStatusResponse>> getAuthStatus();

    /**
     * Both POSTs send no body and no parameters.
     */
    @POST("user/identityAuth")
    Call<BaseResponse> identityAuth();

    @POST("user/taobaoAuth")
    Call<BaseResponse> taobaoAuth();

    /**
     * Kotlin callers read this as the property messageList.
     */
    @GET("user/messages")
    Call<BaseResponse<List<MessageResponse>>> getMessageList();
}
