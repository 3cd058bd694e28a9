package ru.alneria.sdk.map

import java.util.EnumSet

import ru.alneria.sdk.NativeObject
import ru.alneria.sdk.StatefulChannel
import ru.alneria.sdk.TimePoint
import ru.alneria.sdk.coordinates.Bearing
import ru.alneria.sdk.coordinates.GeoPoint

/**
 * Wraps a native handle. Every property getter below calls native code on each read, and no value
 * is stored in this wrapper.
 */
open class FollowController constructor(nativePtr: Long) : NativeObject(nativePtr) {
    /**
     * Releases the native handle through close() when the garbage collector finalizes this
     * wrapper.
     */
    public override fun finalize() = close()

    /**
     * Values available from the controller
     *
     */
    public val availableValues: EnumSet<FollowValue>
        get() = _availableValues()

    /**
     * Reading this does not start updates. Pass the wanted values to requestValues for that.
     */
    private external fun _availableValues(): EnumSet<FollowValue>

    /**
     * Request updates of the passed values from the controller
     *
     * @param values values for which updates should be carried out
     */
    external public fun requestValues(values: EnumSet<FollowValue>)

    /**
     * Update all values responsible for the state
     */
    external public fun updateValues()

    /**
     * Set clock to be used by this controller
     *
     */
    external public fun setClock(clock: FollowControllerClock)

    /**
     * Set thresholds for update
     *
     * @param shiftMeters shift threshold, in meters
     * @param rotation rotation threshold
     */
    external public fun setThresholds(shiftMeters: Double, rotation: Double)

    /**
     * Returns coordinates of the user
     *
     * @return The coordinates
     */
    public val coordinates: GeoPoint
        get() = _coordinates()

    private external fun _coordinates(): GeoPoint

    /**
     * Returns accuracy or null if value unavailable
     *
     * @return accuracy or null
     */
    public val accuracy: Double?
        get() = _accuracy()

    /**
     * Null means the accuracy is unavailable, so callers must handle absence rather than treat it
     * as zero.
     */
    private external fun _accuracy(): Double?

    /**
     * Returns satellite bearing
     *
     * @return satellite bearing
     */
    public val satelliteBearing: Bearing
        get() = _satelliteBearing()

    private external fun _satelliteBearing(): Bearing

    /**
     * Returns magnetic bearing
     *
     * @return magnetic bearing
     */
    public val magneticBearing: Bearing
        get() = _magneticBearing()

    private external fun _magneticBearing(): Bearing

    /**
     * Returns camera tilt
     *
     * @return camera tilt
     */
    public val tilt: Tilt
        get() = _tilt()

    private external fun _tilt(): Tilt

    /**
     * Returns camera zoom
     *
     * @return camera zoom
     */
    public val zoom: Zoom
        get() = _zoom()

    private external fun _zoom(): Zoom

    /**
     * Channel of the time for the next update
     */
    public val nextTimestampChannel: StatefulChannel<TimePoint>
        get() = _nextTimestampChannel()

    private external fun _nextTimestampChannel(): StatefulChannel<TimePoint>

    /**
     * Time for the next update
     *
     */
    public val nextTimestamp: TimePoint
        get() = _nextTimestamp()

    /**
     * Read directly from native code. Use nextTimestampChannel to follow changes.
     */
    private external fun _nextTimestamp(): TimePoint

    internal companion object
}
