/*
 * Maps a request failure to an ApiException. Existing ones pass through, HTTP errors keep their
 * status, parse and I/O errors get the fixed codes below, and anything else gets UNKNOWN.
 */
package com.if1001.sdk.function.net;

import com.google.gson.JsonParseException;

import java.io.IOException;

import retrofit2.HttpException;

/**
 * Turns what a request throws into an ApiException with a code.
 */
public class CustomException {

    public static final String PARSE_ERROR = "-100";
    public static final String NETWORK_ERROR = "-101";
    public static final String UNKNOWN = "-102";

    public static Throwable handleException(Throwable e) {
        if (e instanceof ApiException) {
            return e;
        } else if (e instanceof HttpException) {
            HttpException http = (HttpException) e;
            // For example, a 404 reply becomes code "404" with the HTTP reason phrase as its
            // message.
            return new ApiException(String.valueOf(http.code()), http.message());
        } else if (e instanceof JsonParseException) {
            return new ApiException(PARSE_ERROR, "解析错误");
        } else if (e instanceof IOException) {
            return new ApiException(NETWORK_ERROR, "网络连接错误");
        }
        // String.valueOf turns a null message into the text "null" rather than passing null on.
        return new ApiException(UNKNOWN, String.valueOf(e.getMessage()));
    }
}
