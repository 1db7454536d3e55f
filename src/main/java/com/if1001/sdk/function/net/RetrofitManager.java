/*
 * Enum singleton that caches one Retrofit per base URL. Each new URL gets its own OkHttpClient
 * with a response cache, SSL setup, 15-second timeouts, GET retry, fixed headers and any extra
 * interceptors, plus scalar and Gson converters and the RxJava2 adapter. Settings changed later
 * through setInterceptors or setDefaultBaseUrl affect only Retrofit instances built after the
 * change. Instances already cached keep their client.
 */
package com.if1001.sdk.function.net;

import android.os.Environment;
import android.text.TextUtils;

import androidx.collection.SimpleArrayMap;

import com.if1001.sdk.utils.CustomerGsonConverterFactory;
import com.if1001.sdk.utils.NetworkInterceptor;
import com.galraro.plus.http.SslSocketFactory;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public enum RetrofitManager {
    INSTANCE;

    /**
     * Keyed by the exact base URL string, so URLs that differ only by a trailing slash get
     * separate clients.
     */
    private SimpleArrayMap<String, Retrofit> retrofitMap = new SimpleArrayMap<>();
    private String baseUrl;
    private Interceptor[] interceptors;


    public Retrofit getDefaultRetrofit() {

        // Resolved on first use and then kept, so a later locale change does not switch the
        // default host.
        if (TextUtils.isEmpty(baseUrl)) {
            baseUrl = ApiPath.getBaseUrl();
        }
        return getRetrofit(baseUrl);
    }

    public Retrofit getRetrofit(String baseUrl) {

        if (retrofitMap.get(baseUrl) == null) {
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(getOkHttpClient())
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(CustomerGsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
            retrofitMap.put(baseUrl, retrofit);

        }

        // Always returns the cached instance, including the one just stored.
        return retrofitMap.get(baseUrl);
    }

    public OkHttpClient getOkHttpClient() {
        // Cache size 5 * 1024 * 1024 = 5,242,880 bytes, kept under external storage.
        File cacheFile = new File(Environment.getExternalStorageDirectory(), "cache_responses_yds");
        Cache cache = new Cache(cacheFile, 5 * 1024 * 1024);//设置缓存文件路径,大小

        // Application interceptors run in the order added: RetryInterceptor first, then the header
        // interceptor, then the extra ones. Each retry attempt therefore passes through the header
        // interceptor and the network interceptor again.
        OkHttpClient.Builder builder = new OkHttpClient.Builder()

                .cache(cache)
                .sslSocketFactory(SslSocketFactory.Companion.getSslSocketFactory().getSSLSocketFactory(),SslSocketFactory.Companion.getSslSocketFactory().getTrustManager())
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true)
                .addInterceptor(new RetryInterceptor())//失败重试
                .addNetworkInterceptor(new NetworkInterceptor())
                .addInterceptor(chain -> {
                    Request original = chain.request();
                    // addHeader appends rather than replaces, so a request that already has one of
                    // these headers sends both values.
                    Request.Builder requestBuilder = original.newBuilder()
                            .addHeader("Accept", "*/*")//Accept
                            .addHeader("Content-Type", "application/x-www-form-urlencoded")
                            .addHeader("Accept-Encoding", "gzip, deflate")
                            .addHeader("Connection", "keep-alive")
                            .addHeader("version", "1.0.65" + "-android");
                    //对所有请求添加请求头
                    Request request = requestBuilder
                            .build();

                    return chain.proceed(request);
                });

        // Extra interceptors come after the built-in ones and see requests that already carry the
        // fixed headers.
        if (interceptors != null) {
            for (Interceptor interceptor : interceptors) {
                builder.addInterceptor(interceptor);
            }

        }
        return builder.build();

    }

    public void setDefaultBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;

    }

    public void setInterceptors(Interceptor... interceptors) {
        this.interceptors = interceptors;
    }

    public String getBaseUrl() {
        return baseUrl;
    }
}
