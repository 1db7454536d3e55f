/*
 * Builds a TLS socket factory backed only by the platform's default X509 trust manager, and
 * returns the factory and the manager together.
 */
package com.galraro.plus.http

import java.security.KeyStore
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

/**
 * The socket factory and trust manager that the HTTP clients use: the platform's default trust.
 */
class SslSocketFactory {

    class SslParams {
        /**
         * Keeps the Java getter name getSSLSocketFactory instead of the Kotlin-derived one.
         */
        @get:JvmName("getSSLSocketFactory")
        var sslSocketFactory: SSLSocketFactory? = null
        var trustManager: X509TrustManager? = null
    }

    companion object {
        @JvmStatic
        fun getSslSocketFactory(): SslParams {
            val factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
            // A null KeyStore makes the factory use the system's default trusted certificates.
            factory.init(null as KeyStore?)
            // first throws NoSuchElementException if no X509 manager is present.
            val trustManager = factory.trustManagers.first { it is X509TrustManager } as X509TrustManager
            val context = SSLContext.getInstance("TLS")
            // Null key managers mean no client certificate is offered; a null SecureRandom uses
            // the default source.
            context.init(null, arrayOf(trustManager), null)
            return SslParams().apply {
                sslSocketFactory = context.socketFactory
                this.trustManager = trustManager
            }
        }
    }
}
