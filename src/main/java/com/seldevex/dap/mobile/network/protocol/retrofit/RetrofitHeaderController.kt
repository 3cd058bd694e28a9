/*
 * Builds the extra HTTP headers for each request through generateHeaders. URLs matching two
 * markers get just an Accept header; all others get the full set. The full set combines language,
 * platform, foreground state, location, time zone, connection kind, cache policy, app version, OS
 * and device model. Foreground state comes from lifecycle events received by onStateChanged, and
 * connection data comes from ConnectionManager. Location lookups are suspend calls run with
 * runBlocking on the injected dispatcher, so header generation blocks its caller until they
 * finish.
 */
package com.seldevex.dap.mobile.network.protocol.retrofit

import android.content.Context
import android.location.LocationManager
import android.os.Build
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.jaredrummler.android.device.DeviceName
import com.seldevex.dap.mobile.core.legacy.helpers.Localizer
import com.seldevex.dap.mobile.core.location.ILocationRepository
import com.seldevex.dap.mobile.core.location.model.Coordinates
import com.seldevex.dap.mobile.core.location.model.CoordinatesEmpty
import com.seldevex.dap.mobile.core.logs.LogsMessages
import com.seldevex.dap.mobile.core.logs.LogsTypes
import com.seldevex.dap.mobile.network.IRetrofitHeaderController
import com.seldevex.dap.mobile.network.RetrofitHeader
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.runBlocking
import timber.log.Timber
import java.text.SimpleDateFormat
import java.util.Locale
import javax.inject.Inject

// Кастомные дополнительные заголовки для http запросов
class RetrofitHeaderController @Inject constructor(
    private val locationRepository: ILocationRepository,
    private val context: Context,
    private val dispatcher: CoroutineDispatcher,
    private val connectionManager: ConnectionManager
) : IRetrofitHeaderController, LifecycleEventObserver {

    /**
     * Set to true on ON_START and to false on ON_STOP. It stays false until an ON_START event
     * arrives, so the online header reads offline until then.
     */
    private var isForeground: Boolean = false

    /**
     * Adds horizontal accuracy, vertical accuracy and a normalized provider name from the last
     * known location; a null location adds nothing. Any exception is only logged, so headers added
     * before the failure stay in the list.
     */
    private suspend fun addLocationAccuracyHeaders(headers: MutableList<RetrofitHeader>) {
        try {
            val currentLocationAccuracy = locationRepository
                .getLastLocationAccuracy()

            currentLocationAccuracy?.let { location ->

                headers.add(
                    RetrofitHeader(
                        HORIZONTAL_ACCURACY,
                        location.accuracy.toString()
                    )
                )

                // getVerticalAccuracyMeters exists only from API 26, so older devices send no
                // vertical_accuracy header.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    headers.add(
                        RetrofitHeader(
                            VERTICAL_ACCURACY,
                            location.verticalAccuracyMeters.toString()
                        )
                    )
                }

                val provider =
                    mapProvider(location.provider)
                headers.add(
                    RetrofitHeader(
                        PROVIDER,
                        provider
                    )
                )

            }
        } catch (e: Exception) {
            Timber.d("Failed to add location accuracy headers: ${e.message}")
        }
    }

    /**
     * Adds headers only when location permission is granted and a location provider is enabled; if
     * either check fails, no coordinate or accuracy headers are sent.
     */
    private fun addLocationHeaders(
        headers: MutableList<RetrofitHeader>,
        retrofitHeaderNames: Set<String>
    ) {
        // Collects which of the two coordinate names appear in the passed set. Any match
        // suppresses both coordinate headers below.
        val headerNames: MutableList<String> = mutableListOf()
        for (headerName in retrofitHeaderNames) {
            if (headerName == "latitude") headerNames.add(headerName)
            if (headerName == "longitude") headerNames.add(headerName)
        }

        val permissionGranted =
            locationRepository.checkLocationPermissionGranted()
        val providerEnabled =
            locationRepository.checkLocationProviderEnabled()

        if (permissionGranted && providerEnabled) {
            // runBlocking bridges this non-suspend path to the suspend location calls and holds
            // the calling thread until they complete.
            runBlocking(dispatcher) {
                // For example, a set containing "latitude" skips both coordinate headers, but the
                // accuracy headers are still added below.
                if (headerNames.isEmpty()) {

                    val coordinatesResult = locationRepository
                        .getLastLocation()
                    when (coordinatesResult) {
                        is Coordinates -> {
                            headers.add(
                                RetrofitHeader(
                                    "latitude",
                                    coordinatesResult.latitude.toString()
                                )
                            )

                            headers.add(
                                RetrofitHeader(
                                    "longitude",
                                    coordinatesResult.longitude.toString()
                                )
                            )

                        }
                        // CoordinatesEmpty means no location is known, so the request goes out
                        // without coordinates.
                        CoordinatesEmpty -> {
                            Timber.d(LogsMessages.NoActionRequired.message, LogsTypes.NoActionRequiredType)
                        }
                    }
                }

                // Runs whether or not coordinates were added, as long as the permission and
                // provider checks passed.
                addLocationAccuracyHeaders(headers)

            }
        }

    }

    /**
     * Assembles the full header list in a fixed order. Accept-Language comes from Localizer while
     * user_language comes from the default Locale, so the two can differ.
     */
    private fun generateDapHeaders(
        url: String,
        retrofitHeaderNames: Set<String>
    ): MutableList<RetrofitHeader> {

        val result: MutableList<RetrofitHeader> = mutableListOf()

        val languageCode = Localizer.languageCode(context)
        result.add(RetrofitHeader("Accept-Language", languageCode))
        val platform = getPlatform()
        result.add(RetrofitHeader("platform", platform))
        // The unsubscribe URL always reports offline, even while the app is in the foreground.
        result.add(
            RetrofitHeader(
                "online",
                if (isForeground && !url.contains("api/notification/unsubscribe/")) {
                    ONLINE
                } else {
                    OFFLINE
                }
            )
        )
        addLocationHeaders(result, retrofitHeaderNames)
        val timeZoneOffset = getTimeZoneOffset()
        result.add(RetrofitHeader("X-DAP-TimeZone", timeZoneOffset))

        val networkType = connectionManager.networkType
        // NOT_CONNECTED leaves this header out rather than sending its value. This reads
        // connectionManager.networkType directly, so forceOfflineForSession has no effect here.
        if (networkType == NetworkType.WIFI || networkType == NetworkType.MOBILE_4G) {
            result.add(RetrofitHeader("network-connection", networkType.value))
        }
        // With a network, responses may be reused for 5 seconds. Without one, only cached
        // responses are accepted, stale by up to 60 * 60 * 24 = 86400 seconds, which is one day.
        result.add(
            RetrofitHeader(
                "Cache-Control",
                if (connectionManager.isNetworkAvailable())
                    "public, max-age=5"
                else
                    "public, only-if-cached, max-stale=${60 * 60 * 24}"
            )
        )
        // The version follows a fixed label; an empty version name leaves only the label and a
        // trailing space.
        result.add(RetrofitHeader("User-Agent", "Ventra Go! ${getAppVersion()}"))
        result.add(RetrofitHeader("appversion", getAppVersion()))
        result.add(RetrofitHeader("user_language", Locale.getDefault().language))
        result.add(RetrofitHeader("osType", getOsType()))

        val manufacturer = manufactureOnlyAscii
        val deviceName = deviceNameOnlyAscii

        // Avoids repeating the maker: manufacturer "Maker" with device name "Maker X1" gives
        // "Maker X1", and with device name "X1" also gives "Maker X1". An empty manufacturer
        // leaves only the device name.
        val model = if (manufacturer.isNotEmpty() && !deviceName.startsWith(manufacturer)) {
            "$manufacturer $deviceName"
        } else {
            deviceName
        }

        result.add(RetrofitHeader("model", model))

        return result
    }

    /**
     * Falls back to an empty string when the package info has no version name.
     */
    private fun getAppVersion(): String {
        return context.packageManager.getPackageInfo(
            context.packageName ?: "",
            0
        ).versionName ?: ""
    }

    private fun getOsType(): String {
        return "Android"
    }

    private fun getPlatform(): String {
        return when {
            isHuaweiBuild -> "huawei"
            else -> "android"
        }
    }

    /**
     * Both ASCII getters read their source on every access and return an empty string when that
     * source is null.
     */
    private val manufactureOnlyAscii: String
        get() {
            val manufacturer = Build.MANUFACTURER

            // Remove all non-ASCII characters
            val cleanManufacturer = manufacturer?.replace(
                ASCII_ONLY_REGEX.toRegex(),
                ""
            )

            return cleanManufacturer ?: ""
        }

    private val deviceNameOnlyAscii: String
        get() {
            val deviceName = DeviceName.getDeviceName()

            // Remove all non-ASCII characters
            val cleanDeviceName = deviceName?.replace(
                ASCII_ONLY_REGEX.toRegex(),
                ""
            )

            return cleanDeviceName ?: ""
        }

    /**
     * Get the current timezone offset (pattern "ZZZZZ") without a leading "+"
     */
    private fun getTimeZoneOffset(): String {
        // removePrefix drops only a leading plus, so a positive offset loses its sign while a
        // negative one keeps its minus.
        return SimpleDateFormat("ZZZZZ", Locale.getDefault())
            .format(System.currentTimeMillis())
            .removePrefix("+")
    }

    /**
     * Maps a location provider name to one of four fixed values. Null, empty and unknown names all
     * give the text "null", and both passive and "network_location" count as network.
     */
    private fun mapProvider(locationProvider: String?): String {
        return if (locationProvider.isNullOrEmpty()) {
            PROVIDER_NULL
        } else {
            // Lowercasing with Locale.ROOT lets "GPS" match gps regardless of the device locale.
            when (locationProvider.lowercase(Locale.ROOT)) {
                LocationManager.GPS_PROVIDER ->
                    PROVIDER_GPS

                LocationManager.NETWORK_PROVIDER ->
                    PROVIDER_NETWORK

                LocationManager.FUSED_PROVIDER ->
                    PROVIDER_FUSED

                LocationManager.PASSIVE_PROVIDER ->
                    PROVIDER_NETWORK

                "network_location" ->
                    PROVIDER_NETWORK

                else -> PROVIDER_NULL
            }
        }
    }

    /**
     * The passed set is consulted only for the latitude and longitude names, and only on the
     * full-header path.
     */
    override fun generateHeaders(
        url: String,
        headers: Set<String>
    ): List<RetrofitHeader> {

        val result = mutableListOf<RetrofitHeader>()

        when {
            url.contains("https://sdr-api") ||
                    url.contains("bank-cards/") -> {

                result.add(RetrofitHeader("Accept", "*/*"))
            }

            else -> {
                val dapHeaders = generateDapHeaders(url, headers)
                result.addAll(dapHeaders)
            }
        }
        return result
    }

    /**
     * Other lifecycle events leave isForeground unchanged and are only logged.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_START -> isForeground = true
            Lifecycle.Event.ON_STOP -> isForeground = false
            else -> Timber.d(LogsMessages.NoActionRequired.message, LogsTypes.NoActionRequiredType)
        }
    }

    companion object {
        private val isHuaweiBuild: Boolean = false

        private const val ONLINE = "online"
        private const val OFFLINE = "offline"

        private const val PROVIDER = "provider"

        private const val VERTICAL_ACCURACY = "vertical_accuracy"
        private const val HORIZONTAL_ACCURACY = "horizontal_accuracy"

        private const val PROVIDER_FUSED = "fused"
        private const val PROVIDER_NETWORK = "network"
        private const val PROVIDER_GPS = "gps"
        private const val PROVIDER_NULL = "null"

        /**
         * Matches any character outside 0x00–0x7F, so replacing matches with an empty string
         * strips characters such as accented letters.
         */
        private const val ASCII_ONLY_REGEX = "[^\\x00-\\x7F]"

    }
}
