/*
 * Editable copy of a user's profile fields, built from UserData and compared back against it to
 * detect edits.
 */
package com.seldevex.dap.mobile.core.domain.entity.models.profile

import com.seldevex.dap.mobile.core.domain.entity.models.projectCreate.GeocodingData
import com.seldevex.dap.mobile.core.domain.entity.models.user.UserData

data class UserEditData(
    var address: String? = null,
    var email: String = "",
    var firstName: String = "",
    var lastName: String = "",
    var logo: String? = null,
    var middleName: String? = null,
    var phone: String = "",
    var uuid: String = "",
    var latitude: Double = 0.0,
    var longitude: Double = 0.0,
    var geocoding: GeocodingData? = null
) {
    /**
     * Copies UserData, turning null first or last names into empty strings and always clearing
     * logo.
     */
    constructor(userData: UserData) : this() {
        address = userData.address
        email = userData.email
        firstName = userData.firstName ?: ""
        lastName = userData.lastName ?: ""
        logo = null
        middleName = userData.middleName
        phone = userData.phone
        uuid = userData.uuid
        latitude = userData.latitude
        longitude = userData.longitude
        geocoding = userData.geocoding
    }

    fun hasChangesAddress(userData: UserData): Boolean {
        // A null or empty address counts as unchanged, so clearing the address is never reported
        // as a change.
        return !address.isNullOrEmpty() && address != userData.address
    }

    fun hasChangesEmail(userData: UserData): Boolean {
        // Unlike the address check, any difference counts, including an empty email.
        return email != userData.email
    }
}
