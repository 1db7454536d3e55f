/*
 * Retries failed GET requests in OkHttp with a delay that grows with each attempt. Other methods
 * pass straight through. A RetryWrapper keeps the latest response and the retry count, and the
 * loop in intercept decides from it whether to try again. The sleeps block the calling thread.
 */
package com.if1001.sdk.function.net;

import android.util.Log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import org.jetbrains.annotations.NotNull;

/**
 * 重试拦截器,GET请求失败时延迟重试
 */
public class RetryInterceptor implements Interceptor {

    private static final String TAG = "RetryInterceptor";
    private int maxRetry = 5;//最大重试次数
    private long MAX_DELAY_TIME = 30 * 1000;
    private long increaseDelay = 5 * 1000;//延迟时间

    RetryInterceptor() {
    }

    @NotNull
    @Override
    public Response intercept(@NotNull Chain chain) throws IOException {
        // The check looks for "GET" anywhere in the method name; any other method gets a single
        // attempt with no retry.
        if (!chain.request().method().contains("GET")) {
            return chain.proceed(chain.request());
        }
        RetryWrapper wrapper = proceed(chain);
        // Up to maxRetry (5) retries after the first attempt, so at most 6 calls. Delays are
        // retryNum × 5000 ms capped at 30000: 5, 10, 15, 20 and 25 s, 75 s in total.
        while (wrapper.isNeedReTry()) {
            wrapper.retryNum++;
            Log.e("url:" + wrapper.request.url() + "请求重试\n", "第" + wrapper.retryNum + "次请求");
            try {
                Thread.sleep( Math.min(wrapper.retryNum* increaseDelay, MAX_DELAY_TIME));
            } catch (Exception e) {
                // Restores the interrupt flag and stops retrying; the latest response, if any, is
                // returned.
                Thread.currentThread().interrupt();
                e.printStackTrace();
                break;
            }
            proceed(chain, wrapper.request, wrapper);
        }

        // If every attempt threw, one more direct call is made so its exception reaches the
        // caller. Otherwise the last response is returned even if it failed, for example a 500
        // after five retries.
        return wrapper.response == null ? chain.proceed(chain.request()) : wrapper.response;
    }

    private RetryWrapper proceed(Chain chain) {
        Request request = chain.request();
        RetryWrapper retryWrapper = new RetryWrapper(request, maxRetry);
        proceed(chain, request, retryWrapper);

        return retryWrapper;
    }

    private void proceed(Chain chain, Request request, RetryWrapper retryWrapper) {

        try {
            // Exceptions are swallowed so that a failed attempt leaves the response unchanged and
            // the loop can retry.
            retryWrapper.setResponse(chain.proceed(request));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    static class RetryWrapper {
        Response response;
        volatile int retryNum = 0;
        Request request;
        private int maxRetry;

        RetryWrapper(Request request, int maxRetry) {
            this.request = request;
            this.maxRetry = maxRetry;
        }

        public void setResponse(Response response) {
            // The older response is closed before it is replaced, so only the latest body stays
            // open for the caller.
            if (this.response != null) {
                this.response.close();
            }
            this.response = response;
        }

        Response response() {
            return response;
        }

        Request request(){
            return request;
        }

        boolean isSuccessful() {
            return response != null && response.isSuccessful();
        }

        boolean isNeedReTry() {
            // A GET retries while there is no response or a non-2xx response, until retryNum
            // reaches maxRetry.
            return request.method().contains("GET") && !isSuccessful() && retryNum < maxRetry;
        }

        public void setRetryNum(int retryNum) {
            this.retryNum = retryNum;
        }

        public void setMaxRetry(int maxRetry) {
            this.maxRetry = maxRetry;
        }
    }
}
