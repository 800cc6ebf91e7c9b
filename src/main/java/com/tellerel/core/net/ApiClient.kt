/*
 * Builds the Retrofit ApiService for whatever baseUrl currently holds and reads the login token
 * from the "user" preferences. The answer extension turns every outcome of a call into either the
 * caller's block or a toast.
 */
package com.tellerel.core.net

import android.content.Context
import com.gushenge.core.appContext
import com.gushenge.core.toast
import com.tellerel.core.g.ApiService
import com.tellerel.core.http.bean.Code
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** Creates ApiService for the backend at baseUrl and holds the login token. */
object ApiClient {
    /** The backend's base URL; runs and tests point it at a server of their own. */
    var baseUrl = "http://www.gamehub.example/"

    /**
     * Stores the last service built, paired with the baseUrl it was built for.
     */
    private var created: Pair<String, ApiService>? = null

    /**
     * The service is rebuilt only when baseUrl differs from the URL stored with created. For
     * example, a test that points baseUrl at its own server gets a fresh service on the next read.
     */
    val service: ApiService
        get() = created?.takeIf { it.first == baseUrl }?.second
            ?: Retrofit.Builder().baseUrl(baseUrl).addConverterFactory(GsonConverterFactory.create()).build()
                .create(ApiService::class.java).also { created = baseUrl to it }

    /** The token saved at login, which this module has no screen for; empty until then. */
    fun token(): String =
        appContext.getSharedPreferences("user", Context.MODE_PRIVATE).getString("token", "") ?: ""
}

/**
 * Sends the call and runs block with the decoded answer as receiver, on the main thread, when the
 * server answers SUCCESS; otherwise toasts the server's message and leaves block uncalled.
 */
fun <C : Code<*>> Call<C>.answer(block: C.() -> Unit) {
    enqueue(object : Callback<C> {
        override fun onResponse(call: Call<C>, response: Response<C>) {
            val body = response.body()
            // A reply that is not 2xx has no decoded body, so code is null. The block is then
            // skipped and 网络错误 is toasted.
            if (body?.code == Code.SUCCESS) body.block() else toast(body?.message ?: "网络错误")
        }

        override fun onFailure(call: Call<C>, t: Throwable) {
            toast("网络错误")
        }
    })
}
