/*
 * Forwards availability flags and arrays of platform android.location.Location fixes to native
 * code, passing the nativeId handle given at construction.
 */
package ru.alneria.sdk.positioning

import ru.alneria.sdk.NativeProxy

class LocationChangeListener(private val nativeId: Long) : NativeProxy(nativeId) {

    fun onAvailabilityChanged(availability: Boolean) {
        sendAvailability(nativeId, availability)
    }

    fun onLocationChanged(locations: Array<android.location.Location>) {
        sendLocations(nativeId, locations)
    }

    /**
     * Both senders are implemented natively and receive nativeId explicitly.
     */
    private external fun sendAvailability(nativeId: Long, availability: Boolean)

    private external fun sendLocations(
        nativeId: Long,
        locations: Array<android.location.Location>
    )
}
