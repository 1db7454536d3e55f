/*
 * OkHttp interceptor that adds four device headers to each outgoing request: the device model, the
 * build fingerprint, the fixed system name "android" and the OS release. It then passes GET and
 * POST requests through their own hooks before handing the request down the chain.
 */
package com.if1001.shuixibao.api.interceptor;

import android.os.Build;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class IfParamsInterceptor implements Interceptor {

    private static final String REQUEST_METHOD_GET  = "GET";
    private static final String REQUEST_METHOD_POST = "POST";

    @Override
    public Response intercept(Chain chain) throws IOException {
        // addHeader appends rather than replaces, so a header of the same name set earlier in the
        // chain is kept alongside these values.
        Request request = chain.request()
                .newBuilder()
                .addHeader("X-DEVICE", android.os.Build.MODEL)
                .addHeader("X-DEVICE-NO", Build.FINGERPRINT)
                .addHeader("X-SYSTEM", "android")
                .addHeader("X-SYSTEM-VERSION", android.os.Build.VERSION.RELEASE)
                .build();
        // Method names are compared case-sensitively against the uppercase constants, so any other
        // method skips both hooks.
        if (REQUEST_METHOD_GET.equals(request.method())) {
            request = addGetBaseParams(request);
        } else if (REQUEST_METHOD_POST.equals(request.method())) {
            request = addPostBaseParams(request);
        }

        return chain.proceed(request);
    }

    private Request addGetBaseParams(Request request) {
        return request;
    }

    private Request addPostBaseParams(Request request) {
        return request;
    }
}
