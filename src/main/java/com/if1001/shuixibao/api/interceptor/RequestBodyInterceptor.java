/*
 * Turns form-encoded request bodies into JSON when the request carries a header named "json". Each
 * form field is URL-decoded and stored as a string in a JSONObject. The request is then rebuilt
 * with an application/json body under the same method. Requests without that header, or without a
 * FormBody, are passed on as unchanged copies.
 */
package com.if1001.shuixibao.api.interceptor;

import android.net.Uri;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class RequestBodyInterceptor implements Interceptor {

    private static final String HEADER_KEY = "json";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();
        RequestBody body = chain.request().body();
        // Only the presence of the header is checked, not its value, and the header itself stays
        // on the forwarded request.
        if (chain.request().headers().names().contains(HEADER_KEY) && body instanceof FormBody) {
            JSONObject object = new JSONObject();
            for (int i = 0; i < ((FormBody) body).size(); i++) {
                try {
                    // A repeated field name overwrites the earlier value because JSONObject.put
                    // replaces, so a=1&a=2 becomes {"a":"2"}.
                    object.put(Uri.decode(((FormBody) body).encodedName(i)), Uri.decode(((FormBody) body).encodedValue(i)));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The body is replaced on every pass, so the body set after the last field holds
                // all fields; a form with zero fields keeps its original form body.
                builder.method(chain.request().method(), RequestBody.create(MediaType.parse("application/json"), object.toString()));
            }
        }
        return chain.proceed(builder.build());
    }
}
