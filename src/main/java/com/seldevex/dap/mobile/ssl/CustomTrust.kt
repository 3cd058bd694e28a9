/*
 * Builds an X.509 trust manager whose trusted certificates come from the app's raw cert resource.
 * A caller opens the stream with trustedCertificatesInputStream and passes it to
 * trustManagerForCertificates. That method loads every certificate into a fresh in-memory key
 * store and asks the platform's default TrustManagerFactory for its single X509TrustManager.
 */
package com.seldevex.dap.mobile.ssl

import android.content.Context
import com.seldevex.dap.mobile.R
import timber.log.Timber
import java.io.IOException
import java.io.InputStream
import java.security.KeyStore
import java.security.cert.CertificateFactory
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

object CustomTrust {
    fun trustedCertificatesInputStream(context: Context): InputStream {
        return context.resources.openRawResource(R.raw.cert)
    }

    fun trustManagerForCertificates(`in`: InputStream): X509TrustManager {
        val certificateFactory = CertificateFactory.getInstance("X.509")
        val certificates = certificateFactory.generateCertificates(`in`)
        // A stream holding no certificates stops here with IllegalArgumentException.
        require(!certificates.isEmpty()) { "expected non-empty set of trusted certificates" }

        // Put the certificates into a key store.
        val password = "password".toCharArray() // Any password will work.
        val keyStore = newEmptyKeyStore(password)
        var index = 0
        for (certificate in certificates) {
            // Each alias is the certificate's position in the stream, such as 0, 1 or 2, so every
            // certificate gets its own entry.
            val certificateAlias = index++.toString()
            keyStore.setCertificateEntry(certificateAlias, certificate)
        }

        // Use it to build an X509 trust manager.
        val keyManagerFactory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm())
        keyManagerFactory.init(keyStore, password)
        val trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        trustManagerFactory.init(keyStore)
        val trustManagers: Array<TrustManager> = trustManagerFactory.trustManagers
        // Throws IllegalStateException unless the factory yields exactly one trust manager and it
        // is an X509TrustManager, which the cast below relies on.
        check(!(trustManagers.size != 1 || trustManagers[0] !is X509TrustManager)) {
            "Unexpected default trust managers:" + trustManagers.contentToString()
        }
        return trustManagers[0] as X509TrustManager
    }

    /**
     * Creates an empty key store protected by the given password.
     */
    private fun newEmptyKeyStore(password: CharArray): KeyStore {
        return try {
            val inputStream: InputStream? = null // Loading from 'null' creates an empty key store.
            val keyStore = KeyStore.getInstance(KeyStore.getDefaultType())
            keyStore.load(inputStream, password)
            keyStore
        } catch (e: IOException) {
            Timber.e(e)
            // The error is logged, then rethrown as AssertionError, which handlers that catch only
            // Exception do not intercept.
            throw AssertionError(e)
        }
    }
}
