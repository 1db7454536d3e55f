/*
 * Supplies temporary upload credentials by calling the app's server. The constructor fixes the
 * token address once. Each getFederationToken call makes a blocking request on the calling thread,
 * reads the whole reply and picks out the four fields.
 */
package com.if1001.sdk.utils;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.if1001.sdk.function.net.ApiPath;
import com.if1001.sdk.function.net.RetrofitManager;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

/**
 * Fetches the upload's temporary credentials from the app's server, whose answer is the usual
 * envelope with content.RoleResponse {AccessKeyId, AccessKeySecret, SecurityToken, Expiration}.
 * The token path is asked of the server that the app's requests go to (RetrofitManager's base URL).
 */
public class CustomOSSAuthCredentialsProvider extends OSSFederationCredentialProvider {

    private final String tokenUrl;

    public CustomOSSAuthCredentialsProvider(String tokenUrl) {
        String base = RetrofitManager.INSTANCE.getBaseUrl();
        // If tokenUrl starts with ApiPath's base, that prefix is swapped for RetrofitManager's
        // current base, so base A plus a path becomes base B plus the same path. Otherwise, or
        // with no current base, it is kept; tokenUrl must not be null.
        this.tokenUrl = base != null && tokenUrl.startsWith(ApiPath.getBaseUrl())
                ? base + tokenUrl.substring(ApiPath.getBaseUrl().length()) : tokenUrl;
    }

    @Override
    public OSSFederationToken getFederationToken() throws ClientException {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(tokenUrl).openConnection();
            // The delimiter matches only the start of input, so next() returns the whole body; an
            // empty body throws.
            try (InputStream in = connection.getInputStream(); Scanner scanner = new Scanner(in, "UTF-8")) {
                JsonObject content = JsonParser.parseString(scanner.useDelimiter("\\A").next())
                        .getAsJsonObject().getAsJsonObject("content").getAsJsonObject("RoleResponse");
                // A missing key makes get return null and throw here; that error is wrapped below
                // like the rest.
                return new OSSFederationToken(content.get("AccessKeyId").getAsString(),
                        content.get("AccessKeySecret").getAsString(),
                        content.get("SecurityToken").getAsString(),
                        content.get("Expiration").getAsString());
            } finally {
                // Runs after the stream has been closed, whether or not parsing failed.
                connection.disconnect();
            }
        } catch (Exception e) {
            // Any failure, including a non-success HTTP status reported by getInputStream, reaches
            // the caller as ClientException.
            throw new ClientException(e);
        }
    }
}
