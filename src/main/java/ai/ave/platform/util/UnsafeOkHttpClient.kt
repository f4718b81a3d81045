/*
 * Builds an OkHttpClient whose TLS uses the platform's default X509 trust manager, with 15-second
 * connect and read timeouts.
 */
package ai.ave.platform.util

import android.annotation.SuppressLint

import java.security.SecureRandom
import java.util.concurrent.TimeUnit

import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSession
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

import java.security.KeyStore

import okhttp3.OkHttpClient

import java.security.cert.X509Certificate

object UnsafeOkHttpClient {

    @SuppressLint("CustomX509TrustManager", "TrustAllX509TrustManager")
    fun getUnsafeOkHttpClient(): OkHttpClient? {
        try {
            // 获取系统默认的 TrustManager
            val trustManagerFactory: TrustManagerFactory =
                TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
            // A null KeyStore makes the factory load the platform's default trusted CA store.
            trustManagerFactory.init(null as KeyStore?)
            val trustManagers: Array<TrustManager> = trustManagerFactory.trustManagers
            // first() throws if no X509TrustManager is present, and the catch below turns that
            // into a RuntimeException.
            val x509TrustManager: X509TrustManager =
                trustManagers.filterIsInstance<X509TrustManager>().first()

            // 使用该 TrustManager 来创建一个 SSLContext 对象
            val sslContext: SSLContext = SSLContext.getInstance("SSL")
            // Null key managers mean no client certificate is offered; the same trust manager is
            // also handed to OkHttp below, so both use the same validation.
            sslContext.init(null, arrayOf<TrustManager>(x509TrustManager), SecureRandom())
            val sslSocketFactory: SSLSocketFactory = sslContext.getSocketFactory()

            // 创建一个 OkHttpClient.Builder 对象
            val builder: OkHttpClient.Builder = OkHttpClient.Builder()

            // 将该 SSLContext 设置给 OkHttpClient
            builder.sslSocketFactory(sslSocketFactory, x509TrustManager)

            builder.connectTimeout(15, TimeUnit.SECONDS)
            builder.readTimeout(15, TimeUnit.SECONDS)

            // 返回 OkHttpClient 对象
            return builder.build()
        } catch (e: Exception) {
            // Any setup failure is rethrown unchecked, so callers get either a built client or an
            // exception, never null.
            throw RuntimeException(e)
        }
    }
}
