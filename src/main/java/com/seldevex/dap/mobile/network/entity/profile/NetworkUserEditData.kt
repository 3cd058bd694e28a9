/*
 * Mutable holder for editable user profile fields. Optional fields such as address, email and logo
 * are nullable, while name, phone and uuid default to empty strings.
 */
package com.seldevex.dap.mobile.network.entity.profile

import com.seldevex.dap.mobile.network.entity.address.NetworkGeocodingData

/**
 * Coordinates default to 0.0 and geocoding to null until the caller sets them.
 */
data class NetworkUserEditData(
    var address: String? = null,
    var email: String? = null,
    var firstName: String = "",
    var lastName: String = "",
    var logo: String? = null,
    var middleName: String? = null,
    var phone: String = "",
    var uuid: String = "",
    var latitude: Double = 0.toDouble(),
    var longitude: Double = 0.toDouble(),
    var geocoding: NetworkGeocodingData? = null,
)
