/*
 * Keeps one Retrofit instance, rebuilt only when the wanted base URL no longer matches the one it
 * was built with, so a changed xlhs.baseUrl takes effect on the next call.
 */
package com.zaldavia.xlhs.util.network

import android.os.Handler
import android.os.Looper
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitHelper {

    private const val BASE_URL = "http://app.recycle.example/interface/"
    private var retrofit: Retrofit? = null

    /**
     * The backend is BASE_URL unless the system property xlhs.baseUrl names another; replies are
     * handed on on the main thread.
     */
    @JvmStatic
    fun getRetrofit(): Retrofit {
        val baseUrl = System.getProperty("xlhs.baseUrl", BASE_URL)
        // The first call finds null and builds; Retrofit rejects a base URL that does not end in
        // /.
        if (retrofit?.baseUrl()?.toString() != baseUrl) {
            val mainHandler = Handler(Looper.getMainLooper())
            retrofit = Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor { mainHandler.post(it) }
                .build()
        }
        return retrofit!!
    }
}
