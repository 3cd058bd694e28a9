/*
 * Collects the platform's default trusted CA certificates into one PEM byte array, with each
 * certificate Base64 encoded between BEGIN and END CERTIFICATE lines. Any exception while loading
 * is logged and turns the result into null.
 */
package ru.alneria.sdk

import android.util.Base64

import java.io.ByteArrayOutputStream
import java.security.KeyStore

import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

object SslCertificatesHelper {
    
    @JvmStatic
    fun getCertificates(): ByteArray? {
        val certBegin = "-----BEGIN CERTIFICATE-----\n".toByteArray()
        val certEnd = "\n-----END CERTIFICATE-----\n".toByteArray()
        
        return try {
            val factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
            // Initialising with a null KeyStore makes the factory use the system's default trust
            // store.
            factory.init(null as KeyStore?)
            
            val caCerts = ByteArrayOutputStream()
            var countCerts = 0
            for (tm in factory.trustManagers) {
                if (tm is X509TrustManager) {
                    for (cert in tm.acceptedIssuers) {
                        caCerts.write(certBegin)
                        // NO_WRAP keeps each certificate's Base64 on one line, so the leading
                        // newline in certEnd is the only break before the END marker.
                        caCerts.write(Base64.encode(cert.encoded, Base64.NO_WRAP))
                        caCerts.write(certEnd)
                        ++countCerts
                    }
                }
            }
            
            Logger.i("Loading $countCerts system certificates")
            caCerts.toByteArray()
        } catch (e: java.lang.Exception) {
            Logger.e("Failed to load system certificates", e)
            null
        }
    }
}
