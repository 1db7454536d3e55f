package com.galraro.plus.http

import retrofit2.Converter
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Reads the JSON answers of the services that RetrofitClient builds.
 */
object ApiTypeAdapterFactory {
    @JvmStatic
    fun create(): Converter.Factory = GsonConverterFactory.create()
}
