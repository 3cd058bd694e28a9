/*
 * Holds a snapshot of a network connection: its kind, its cost restriction and an optional
 * cellular generation, stored as the Int codes in the companion. The factories build it from
 * NetworkCapabilities or legacy NetworkInfo. They return null when given no source, and
 * NetworkConnectionManager passes that null to its listener.
 */
package ru.alneria.sdk.platform

import android.net.NetworkCapabilities
import android.net.NetworkInfo

data class NetworkConnectionStatus(
    /**
     * Подключение к сети.
     * @see NetworkConnectionStatus.CONNECTION_TYPE_WIRED
     * @see NetworkConnectionStatus.CONNECTION_TYPE_WIFI
     * @see NetworkConnectionStatus.CONNECTION_TYPE_CELLULAR
     * @see NetworkConnectionStatus.CONNECTION_TYPE_UNKNOWN
     */
    val connection: Int,
    /**
     * Ограничения сетевой связи.
     * @see NetworkConnectionStatus.RESTRICTION_TYPE_UNLIMITED
     * @see NetworkConnectionStatus.RESTRICTION_TYPE_EXPENSIVE
     * @see NetworkConnectionStatus.RESTRICTION_TYPE_RESTRICTED
     */
    val restriction: Int,
    // 5g/4g/3g/2g or null
    val cellularGeneration: Int?
) {
    companion object {
        const val CONNECTION_TYPE_WIRED = 0
        const val CONNECTION_TYPE_WIFI = 1
        const val CONNECTION_TYPE_CELLULAR = 2
        const val CONNECTION_TYPE_UNKNOWN = 3

        const val RESTRICTION_TYPE_UNLIMITED = 0
        const val RESTRICTION_TYPE_EXPENSIVE = 1
        const val RESTRICTION_TYPE_RESTRICTED = 2

        /**
         * Null capabilities give a null status, not an unknown one; cellularGeneration is stored
         * as passed.
         */
        fun fromNetworkCapabilities(
            networkCapabilities: NetworkCapabilities?,
            cellularGeneration: Int?
        ) = networkCapabilities?.let { capabilities ->
            NetworkConnectionStatus(
                getConnectionType(capabilities),
                getRestrictionType(capabilities),
                cellularGeneration
            )
        }

        /**
         * is_metered is taken as given; a null NetworkInfo gives null whatever the other arguments
         * are.
         */
        fun fromNetworkInfo(
            networkInfo: NetworkInfo?,
            is_metered: Boolean,
            cellularGeneration: Int?
        ) = networkInfo?.let { info ->
            NetworkConnectionStatus(
                getConnectionType(info),
                getRestrictionType(info, is_metered),
                cellularGeneration
            )
        }
    }
}
