package com.seldevex.dap.mobile.core.domain.entity.models.user

import com.seldevex.dap.mobile.core.domain.entity.enums.LocationStatus

/**
 * Where an executor of a vacancy was last seen, for the client's map.
 */
data class UserLocationData(
    val uuid: String = "",
    val vacancyId: Int = 0,
    val activityId: Int = 0,
    val latitude: Double = 0.0,
    val longitude: Double = 0.0,
    val updateTime: String? = null,
    val status: LocationStatus? = null,
    var firstName: String? = null,
    var lastName: String? = null,
    var middleName: String? = null,
    /** 0..100 */
    var rating: Int? = null
) : BlockUserData() {

    val fullName: String
        get() = listOfNotNull(lastName, firstName, middleName).filter { it.isNotBlank() }.joinToString(" ")

    /** The rating in half-star steps out of five, as on the user's own profile. */
    val starCount: Double
        get() {
            val value = rating ?: return 0.0
            var result = value / 10
            if (value % 10 >= 5) result += 1
            return result * 0.5
        }

    /** Takes the name and rating of the executor this location belongs to; a null executor leaves them as they are. */
    fun exchangeData(executor: UserData?) {
        executor ?: return
        firstName = executor.firstName
        lastName = executor.lastName
        middleName = executor.middleName
        rating = executor.rating
    }
}
