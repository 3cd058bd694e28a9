/*
 * Turns a distance in metres into display text using three bands. Below 1000 it shows whole
 * metres, floored. Below 10000 it shows kilometres truncated to one decimal. From 10000 up it
 * shows whole kilometres, floored. getFormatDistance takes a precomputed, possibly null distance.
 * getLatLntDistance first measures the distance between two Coordinates with Android Location and
 * then applies the same bands.
 */
package com.seldevex.dap.mobile.helpers

import android.location.Location

import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.core.location.model.Coordinates
import com.seldevex.dap.mobile.ui.extension.getString

import java.math.RoundingMode
import java.util.Locale
import kotlin.math.floor

object DistanceHelper {

    fun getFormatDistance(
        distance: Double?,
    ): String {
        return when {
            // A missing distance shows the zero-kilometre text instead of failing.
            distance == null -> {
                getString(R.string.distance_helper_zero_km)
            }

            // Example: 999.9 floors to "999" in the metres string.
            distance < 1000 -> {
                val formatDistance = String.format(
                    Locale.getDefault(), "%.0f", floor(distance)
                )
                getString(R.string.distance_helper_m_description, formatDistance)
            }

            distance < 10000 -> {
                // Going through toString, BigDecimal and DOWN truncates instead of rounding: 4870
                // m becomes 4.87 and then 4.8 km, never 4.9.
                val formatDistance = (distance / 1000f).toString().toBigDecimal()
                    .setScale(1, RoundingMode.DOWN)
                getString(R.string.distance_helper_km_description, formatDistance)
            }

            else -> {
                // From 10 km up the value is floored to whole kilometres: 12900 m shows as 12 km.
                val formatDistance = String.format(
                    Locale.getDefault(), "%.0f", floor(distance / 1000)
                )
                getString(R.string.distance_helper_km_description, formatDistance)
            }
        }
    }

    fun getLatLntDistance(
        myLocation: Coordinates,
        offerLocation: Coordinates,
    ): String {
        // The provider names are only labels; the Location objects exist just so distanceTo can be
        // used.
        val myLocalBase = Location("locationA")
        myLocalBase.latitude = myLocation.latitude
        myLocalBase.longitude = myLocation.longitude

        val offerLocalBase = Location("locationB")
        offerLocalBase.latitude = offerLocation.latitude
        offerLocalBase.longitude = offerLocation.longitude

        // distanceTo returns metres as a Float; widening it to Double lets the same bands as
        // getFormatDistance apply.
        val distance = myLocalBase.distanceTo(offerLocalBase).toDouble()
        return when {
            distance < 1000.0 -> {
                val formatDistance = String.format(
                    Locale.getDefault(), "%.0f", floor(distance)
                )
                getString(R.string.distance_helper_m_description, formatDistance)
            }

            distance < 10000 -> {
                val formatDistance = (distance / 1000f).toString().toBigDecimal()
                    .setScale(1, RoundingMode.DOWN)
                getString(R.string.distance_helper_km_description, formatDistance)
            }

            else -> {
                val formatDistance = String.format(
                    Locale.getDefault(), "%.0f", floor(distance / 1000)
                )
                getString(R.string.distance_helper_km_description, formatDistance)
            }
        }
    }

}
