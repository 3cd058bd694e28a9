/*
 * Receives one fix as latitude and longitude from LocationHelper's updates.
 */
package com.seldevex.dap.mobile.core.location.data

interface LocationUpdateListener {

    fun setLocation(latitude: Double, longitude: Double)
}
