/*
 * Two GET calls that Retrofit implements against the base URL: a paged index list, where start 11
 * with size 10 asks for records 11 to 20, and the initial price of one brand.
 */
package com.zaldavia.xlhs.util.network.api

import com.zaldavia.xlhs.util.network.BaseResponse
import com.zaldavia.xlhs.util.network.response.IndexListResponse
import com.zaldavia.xlhs.util.network.response.InitialPriceResponse
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface LoanApi {

    /** start counts from 1: the records start..start+size-1. */
    @GET("loan/indexList")
    fun getIndexList(@Query("start") start: Int, @Query("size") size: Int): Call<BaseResponse<IndexListResponse>>

    @GET("loan/initialPrice")
    fun getInitialPrice(@Query("brand") brand: String): Call<BaseResponse<InitialPriceResponse>>
}
