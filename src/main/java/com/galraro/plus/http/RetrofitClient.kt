/*
 * Builds Retrofit service proxies through one shared singleton and caches them by interface class.
 * getApiService returns a cached proxy or has getRetrofit build one from the given or stored base
 * URL and OkHttp client. getOkHttpClient creates the shared OkHttp builder once, unless
 * setOkHttpClient already supplied one. A base URL must be set first through init or setBaseUrl,
 * or passed in.
 */
package com.galraro.plus.http

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import java.util.concurrent.TimeUnit

class RetrofitClient private constructor() {

    // Retrofit 所有的请求都通过该接口代理
    private val serviceMap = mutableMapOf<Class<*>, Any>()

    private var baseUrl: String? = null

    // OkHttp
    private var okHttpBuilder: OkHttpClient.Builder? = null

    init {
        initOkHttpClient()
    }

    fun setBaseUrl(url: String) {
        baseUrl = url
    }

    fun getBaseUrl(): String? {
        return baseUrl
    }

    private fun initOkHttpClient() {
    }

    /**
     * 如需更改Retrofit配置 需要在请求前调用该方法
     */
    fun setOkHttpClient(client: OkHttpClient.Builder?) {
        okHttpBuilder = client
    }

    /**
     * Without a url argument or a stored base URL, getBaseUrl()!! throws. An extra factory is
     * added after the built-in converters, so it is tried only for types they decline.
     */
    private fun getRetrofit(url: String? = null, client: OkHttpClient? = null, factory: Converter.Factory? = null): Retrofit.Builder {
        val retrofit = Retrofit.Builder()
                .baseUrl(url ?: getBaseUrl()!!)
                .client(client ?: getOkHttpClient()!!.build())
                .addConverterFactory(ApiTypeAdapterFactory.create()) //ApiResponse 解析
                .addConverterFactory(ScalarsConverterFactory.create()) // String类型解析
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())

        factory?.let {
            retrofit.addConverterFactory(it)
        }
        return retrofit
    }

    /**
     * The cache key is only the class, so a later call with another baseUrl or client returns the
     * first proxy.
     */
    fun <T> getApiService(baseUrl: String? = null, clz: Class<T>, client: OkHttpClient? = null): T {
        if (serviceMap.containsKey(clz)) {
            return serviceMap[clz] as T
        } else {
            val apiService = getRetrofit(baseUrl, client).build().create(clz)
            serviceMap[clz] = apiService as Any
            return apiService
        }
    }

    /**
     * Once a builder exists it is returned unchanged, so an interceptor passed on a later call is
     * dropped.
     */
    fun getOkHttpClient(interceptor: Interceptor? = null): OkHttpClient.Builder? {
        if (okHttpBuilder != null) return okHttpBuilder

        val sslSocketFactory = SslSocketFactory.getSslSocketFactory()

        // CONNECT_TIMEOUT is 10000, giving 10-second connect and read timeouts.
        val builder = OkHttpClient.Builder()
                .connectTimeout(CONNECT_TIMEOUT.toLong(), TimeUnit.MILLISECONDS)
                .readTimeout(CONNECT_TIMEOUT.toLong(), TimeUnit.MILLISECONDS)
                .sslSocketFactory(sslSocketFactory.sslSocketFactory!!, sslSocketFactory.trustManager!!)
        interceptor?.let { builder.addInterceptor(it) }
        okHttpBuilder = builder
        return okHttpBuilder
    }

    private object SingletonHolder {
        val instance = RetrofitClient()
    }
    companion object {
        //最大超时时间长度
        private const val CONNECT_TIMEOUT = 10000

        val instance: RetrofitClient
            get() = SingletonHolder.instance

        /**
         * Passing null clears a base URL set earlier.
         */
        fun init(baseUrl: String? = null) {
            RetrofitClient.instance.baseUrl = baseUrl

        }
    }

}
