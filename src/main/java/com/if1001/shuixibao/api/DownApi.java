/*
 * Declares one Retrofit call that streams a download from any URL instead of buffering it.
 */
package com.if1001.shuixibao.api;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * 文件下载 接口
 */

public interface DownApi {
    @Streaming
    @GET
    Observable<ResponseBody> download(@Url String url);
}
