/*
 * Reports the device's current connection kind by asking the system ConnectivityManager on every
 * read. On API 23 and above it uses the active network's capabilities, and below that it uses the
 * older NetworkInfo type. hasNetworkConnection combines that result with a session-wide
 * forced-offline flag. isNetworkAvailable checks the active NetworkInfo's available and connected
 * state separately.
 */
package com.seldevex.dap.mobile.network.protocol.retrofit

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import javax.inject.Inject

class ConnectionManager @Inject constructor(private val context: Context) {
    /**
     * Volatile, so a write from one thread is seen by readers on other threads. While it is true,
     * hasNetworkConnection returns false whatever the real network state.
     */
    @Volatile
    @get:JvmName("isForceOfflineForSession")
    var forceOfflineForSession: Boolean = false

    val networkType: NetworkType
        get() {
            var networkType = NetworkType.NOT_CONNECTED
            val connManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                val net = connManager.activeNetwork
                if (net != null) {
                    val nc = connManager.getNetworkCapabilities(net)
                    if (nc != null) {
                        // The checks run in order, so a network with both Wi-Fi and cellular
                        // transports reports WIFI. Ethernet is reported as MOBILE_4G, and any
                        // other transport leaves NOT_CONNECTED.
                        when {
                            nc.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ->
                                networkType = NetworkType.WIFI

                            nc.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ->
                                networkType = NetworkType.MOBILE_4G

                            nc.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) ->
                                networkType = NetworkType.MOBILE_4G
                        }
                    }
                }
            } else {
                @Suppress("DEPRECATION")
                val networkInfo = connManager.activeNetworkInfo
                if (networkInfo != null) {
                    when (networkInfo.type) {
                        ConnectivityManager.TYPE_WIFI -> networkType = NetworkType.WIFI
                        ConnectivityManager.TYPE_MOBILE -> networkType = NetworkType.MOBILE_4G
                        ConnectivityManager.TYPE_ETHERNET -> networkType = NetworkType.MOBILE_4G
                    }
                }
            }
            return networkType
        }

    fun hasNetworkConnection(): Boolean =
        !forceOfflineForSession && (networkType != NetworkType.NOT_CONNECTED)

    fun isNetworkAvailable(): Boolean {
        // Returns false when the service or the active network info is null, or when the network
        // is not both available and connected.
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        val activeNetwork = cm?.activeNetworkInfo
        return activeNetwork != null && activeNetwork.isAvailable && activeNetwork.isConnected
    }
}
