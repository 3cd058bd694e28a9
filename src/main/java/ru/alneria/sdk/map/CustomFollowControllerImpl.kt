/*
 * Exposes a native follow controller through the CustomFollowController interface. Every query,
 * for position, both bearings, zoom, tilt, accuracy and available values, is an external call, and
 * so are the value request and the notifier registration. Finalization calls close.
 */
package ru.alneria.sdk.map

import androidx.annotation.Keep

import java.util.EnumSet

import ru.alneria.sdk.NativeObject
import ru.alneria.sdk.coordinates.Bearing
import ru.alneria.sdk.coordinates.GeoPoint

private class CustomFollowControllerImpl @Keep constructor(ptr: Long) : NativeObject(ptr),
    CustomFollowController {

    override external fun coordinates(): GeoPoint

    override external fun magneticBearing(): Bearing

    override external fun satelliteBearing(): Bearing

    override external fun zoom(): Zoom

    override external fun tilt(): Tilt

    /**
     * Nullable, so a missing accuracy is returned as null rather than as a number.
     */
    override external fun accuracy(): Double?

    override external fun availableValues(): EnumSet<FollowValue>

    override external fun requestValues(values: EnumSet<FollowValue>)

    /**
     * Takes null as well as a notifier.
     */
    override external fun setNewValuesNotifier(notifier: NewValuesNotifier?)

    override fun finalize() = close()

    companion object
}
