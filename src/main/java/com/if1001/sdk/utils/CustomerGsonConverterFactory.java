/*
 * Retrofit converter built on one Gson instance. Request bodies are sent as UTF-8 JSON of the
 * declared type. Responses are parsed as typed JSON, with a second try for error envelopes whose
 * content does not fit that type.
 */
package com.if1001.sdk.utils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Gson converter that reads a failed envelope even when its content does not have the type of a
 * successful one (the server sends "content": "" or [] with an error code).
 */
public class CustomerGsonConverterFactory extends Converter.Factory {

    private static final MediaType JSON = MediaType.get("application/json; charset=UTF-8");

    private final Gson gson = new Gson();

    public static CustomerGsonConverterFactory create() {
        return new CustomerGsonConverterFactory();
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        return body -> {
            // The body is read once into a string, because it cannot be read a second time for the
            // retry.
            String text = body.string();
            try {
                return gson.fromJson(text, type);
            } catch (JsonSyntaxException e) {
                JsonElement element = JsonParser.parseString(text);
                if (!element.isJsonObject()) throw e;
                JsonObject object = element.getAsJsonObject();
                // For example, {"code":0,"info":"x","content":""} read as BaseEntity<LoginEntity>
                // fails on the string content; once content is removed it parses with code 0, info
                // "x" and content null.
                if (object.has("code") && object.get("code").getAsInt() != 1) {
                    object.remove("content");
                    return gson.fromJson(object, type);
                }
                // A success code, or no code at all, keeps the original error, so real type
                // mismatches still surface.
                throw e;
            }
        };
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations, Retrofit retrofit) {
        // Serializes with the declared type, so generic parameters are kept.
        return value -> RequestBody.create(JSON, gson.toJson(value, type));
    }
}
