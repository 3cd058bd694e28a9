/*
 * CustomFollowController that offers no values. It reports an empty set of available values and
 * returns null from every value getter. It ignores requests and the notifier. Because it is open,
 * a subclass can override only the values it supplies.
 */
package ru.alneria.sdk.map

import java.util.EnumSet

import ru.alneria.sdk.coordinates.Bearing
import ru.alneria.sdk.coordinates.GeoPoint

open class EmptyFollowController : CustomFollowController {
    override fun requestValues(values: EnumSet<FollowValue>) {
        // ignore
    }

    override fun availableValues(): EnumSet<FollowValue> {
        return EnumSet.noneOf(FollowValue::class.java)
    }

    override fun coordinates(): GeoPoint? {
        return null
    }

    override fun magneticBearing(): Bearing? {
        return null
    }

    override fun satelliteBearing(): Bearing? {
        return null
    }

    override fun zoom(): Zoom? {
        return null
    }

    override fun tilt(): Tilt? {
        return null
    }

    override fun accuracy(): Double? {
        return null
    }

    /**
     * The notifier is not kept, so this class never signals new values.
     */
    override fun setNewValuesNotifier(notifier: NewValuesNotifier) {
        // ignore
    }
}
