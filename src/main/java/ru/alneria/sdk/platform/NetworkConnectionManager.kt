/*
 * Tracks the network connection and reports it to one NetworkConnectionStatusListener. activate
 * stores the listener, registers the callback through subscribe and delivers the current status at
 * once. Later callback events go through postNetworkUpdate, which rebuilds the status on the main
 * thread. getStatus uses network capabilities on API 24 and above and legacy NetworkInfo below it,
 * adding a generation from getCellularGeneration. deactivate unregisters the callback and clears
 * the listener.
 */
package ru.alneria.sdk.platform

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.telephony.TelephonyManager
import androidx.core.content.ContextCompat

import ru.alneria.sdk.Logger

@Suppress("DEPRECATION")
class NetworkConnectionManager(private val applicationContext: Context) {
    companion object {
        private val hasDefaultNetworkCallbackAPI = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
    }

    private val connectivityManager: ConnectivityManager
    private val telephonyManager: TelephonyManager
    /**
     * Null when inactive; each posted update reads it when it runs, so an update that runs after
     * deactivate delivers nothing.
     */
    private var listener: NetworkConnectionStatusListener? = null
    /**
     * Lets subscribe register at most once, and lets deactivate unregister only a callback that
     * was registered.
     */
    private var networkCallbackRegistered = false
    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        // Events pass along only the network; the status is computed later on the main thread, so
        // it reflects the state at that moment, not the capabilities given to the callback.
        override fun onAvailable(network: Network) = postNetworkUpdate(network)

        override fun onCapabilitiesChanged(
            network: Network,
            networkCapabilities: NetworkCapabilities
        ) = postNetworkUpdate(network)

        override fun onLost(network: Network) = postNetworkUpdate(network)

        // No network exists here, so a null status is sent; subscribe then re-registers only if
        // the flag shows no callback is registered.
        override fun onUnavailable() {
            postNetworkUpdate(null)
            subscribe()
        }
    }

    init {
        connectivityManager = applicationContext.getSystemService(
            Context.CONNECTIVITY_SERVICE
        ) as ConnectivityManager
        telephonyManager =
            applicationContext.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
    }

    /**
     * Deactivating an earlier listener first keeps a single callback registered. The first status
     * is computed on the caller's thread. Below API 24, or without the permission, the network
     * passed is null, so no cellular generation is reported.
     */
    private fun activate(listener: NetworkConnectionStatusListener) {
        if (this.listener != null) {
            deactivate()
        }
        this.listener = listener
        subscribe()

        val status = getStatus(
            if (hasDefaultNetworkCallbackAPI && hasAccessNetworkStatePermission()) {
                connectivityManager.activeNetwork
            } else {
                null
            }
        )
        listener.onStatusChanged(status)
    }

    private fun deactivate() {
        if (networkCallbackRegistered) {
            connectivityManager.unregisterNetworkCallback(networkCallback)
            networkCallbackRegistered = false
        }
        this.listener = null
    }

    /**
     * Returns 5, 4, 3 or 2, or null for a null or non-cellular network, a missing
     * READ_PHONE_STATE, or an unmapped radio type. The 5G check runs before the type mapping, so
     * LTE gives 4 only when no 5G marker is found.
     */
    @SuppressLint("MissingPermission")
    private fun getCellularGeneration(network: Network?): Int? {
        if (network != null && isUsingCellularNetwork(network)) {

            if (is5GConnected()) return 5

            if (ContextCompat.checkSelfPermission(
                    applicationContext,
                    Manifest.permission.READ_PHONE_STATE
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                return null
            }

            return when (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                telephonyManager.dataNetworkType
            } else telephonyManager.networkType) {
                TelephonyManager.NETWORK_TYPE_1xRTT -> 2

                TelephonyManager.NETWORK_TYPE_CDMA -> 2
                TelephonyManager.NETWORK_TYPE_EDGE -> 2
                TelephonyManager.NETWORK_TYPE_EHRPD -> 3
                TelephonyManager.NETWORK_TYPE_EVDO_0 -> 3
                TelephonyManager.NETWORK_TYPE_EVDO_A -> 3
                TelephonyManager.NETWORK_TYPE_EVDO_B -> 3
                TelephonyManager.NETWORK_TYPE_GPRS -> 2
                TelephonyManager.NETWORK_TYPE_HSDPA -> 3
                TelephonyManager.NETWORK_TYPE_HSPA -> 3
                TelephonyManager.NETWORK_TYPE_HSPAP -> 3
                TelephonyManager.NETWORK_TYPE_HSUPA -> 3
                TelephonyManager.NETWORK_TYPE_IDEN -> 2
                TelephonyManager.NETWORK_TYPE_LTE -> 4
                TelephonyManager.NETWORK_TYPE_UMTS -> 3
                TelephonyManager.NETWORK_TYPE_GSM -> 2
                TelephonyManager.NETWORK_TYPE_TD_SCDMA -> 3
                TelephonyManager.NETWORK_TYPE_IWLAN -> 4
                else -> null
            }
        }
        return null
    }

    /**
     * Without ACCESS_NETWORK_STATE it returns unknown and restricted with no generation. From API
     * 24, null capabilities give a null status. Below that, type and metering come from the active
     * NetworkInfo and ignore the network argument.
     */
    private fun getStatus(network: Network?): NetworkConnectionStatus? {
        if (!hasAccessNetworkStatePermission()) {
            return NetworkConnectionStatus(
                NetworkConnectionStatus.CONNECTION_TYPE_UNKNOWN,
                NetworkConnectionStatus.RESTRICTION_TYPE_RESTRICTED,
                null
            )
        }
        return if (hasDefaultNetworkCallbackAPI) {
            NetworkConnectionStatus.fromNetworkCapabilities(
                connectivityManager.getNetworkCapabilities(network),
                getCellularGeneration(network)
            )
        } else {
            NetworkConnectionStatus.fromNetworkInfo(
                connectivityManager.activeNetworkInfo,
                connectivityManager.isActiveNetworkMetered,
                getCellularGeneration(network)
            )
        }
    }

    private fun hasAccessNetworkStatePermission() = ContextCompat.checkSelfPermission(
        applicationContext,
        Manifest.permission.ACCESS_NETWORK_STATE
    ) == PackageManager.PERMISSION_GRANTED

    /**
     * Returns false below API 26 or without coarse location and phone-state permissions. Otherwise
     * it searches the ServiceState's text for the listed markers; EnDc counts only together with
     * 5G Allocated.
     */
    @SuppressLint("MissingPermission")
    private fun is5GConnected(): Boolean {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return false

        if (ContextCompat.checkSelfPermission(
                applicationContext,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED ||
            ContextCompat.checkSelfPermission(
                applicationContext,
                Manifest.permission.READ_PHONE_STATE
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            return false
        }

        val ss = telephonyManager.serviceState ?: return false

        return ss.toString().run {
            contains("nrState=CONNECTED") ||
                contains("nsaState=5") ||
                (contains("EnDc=true") && contains("5G Allocated=true"))
        }
    }

    /**
     * Ethernet and Wi-Fi are checked before cellular, so a network with both Wi-Fi and cellular
     * transports is not cellular. Null capabilities give false. Below API 24 the active
     * NetworkInfo's type decides.
     */
    private fun isUsingCellularNetwork(network: Network): Boolean {
        if (hasDefaultNetworkCallbackAPI) {
            connectivityManager.getNetworkCapabilities(network)?.let { capabilities ->
                if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) return false
                if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) return false
                if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) return true
            }
        } else {
            connectivityManager.activeNetworkInfo?.let { info ->
                return info.type == ConnectivityManager.TYPE_MOBILE
            }
        }
        return false
    }

    /**
     * Posting to the main looper delivers every update on the main thread in post order.
     */
    private fun postNetworkUpdate(network: Network?) {
        Handler(Looper.getMainLooper()).post {
            listener?.onStatusChanged(getStatus(network))
        }
    }

    /**
     * Without the permission it only logs a warning. From API 24 it follows only the default
     * network. Below that it follows any network with internet capability, so updates may name
     * networks other than the active one.
     */
    private fun subscribe() {
        if (!hasAccessNetworkStatePermission()) {
            Logger.w("Cannot subscribe to network connection status: no access network state permission")
            return
        }

        if (networkCallbackRegistered) return

        if (hasDefaultNetworkCallbackAPI) {
            connectivityManager.registerDefaultNetworkCallback(networkCallback)
        } else {
            connectivityManager.registerNetworkCallback(
                NetworkRequest.Builder().addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                    .build(),
                networkCallback
            )
        }

        networkCallbackRegistered = true
    }
}
