/*
 * Holds app settings in the "settings" preferences: contact hours, a shop number and seen story
 * ids for each phone, geocoding and zone types stored as tags, distance, call attempts, and the
 * remote configuration as Gson JSON. Numeric getters fall back to defaults when the stored value
 * is not positive.
 */
package com.seldevex.dap.mobile.storage.data.preferences

import android.content.Context
import com.google.gson.Gson
import com.seldevex.dap.mobile.core.domain.entity.enums.GeocodingType
import com.seldevex.dap.mobile.core.domain.entity.enums.UserFlowZoneType
import com.seldevex.dap.mobile.core.domain.entity.models.configuration.RemoteConfiguration
import com.seldevex.dap.mobile.storage.data.preferences.base.BasePreferencesStorage
import javax.inject.Inject

class LogoutPersistentSettings @Inject constructor(
    context: Context
) : BasePreferencesStorage(context, "settings") {

    fun getContactPhoneHours(): Int = getInt(CONTACT_PHONE_HOURS_KEY)

    fun saveContactPhoneHours(hours: Int) = putInt(CONTACT_PHONE_HOURS_KEY, hours)

    fun getShopNumber(phone: String): String = getString("${SHOP_NUMBER_KEY}_$phone").orEmpty()

    fun saveShopNumber(phone: String, shop: String) = putString("${SHOP_NUMBER_KEY}_$phone", shop)

    fun getGeocodingType() = GeocodingType.getValue(getString(GEOCODING_TYPE))

    fun saveGeocodingType(type: GeocodingType) = putString(GEOCODING_TYPE, type.tag)

    /**
     * A null distance stores the default of 300.
     */
    fun saveDistance(distance: Int?) = putInt(DISTANCE_TYPE, distance ?: DEFAULT_DISTANCE)

    /**
     * Any non-positive stored value reads back as 300.
     */
    fun getDistance() = getInt(DISTANCE_TYPE).takeIf { it > 0 } ?: DEFAULT_DISTANCE

    fun saveCallAttempts(attempts: Int?) = putInt(CALL_ATTEMPTS, attempts ?: DEFAULT_CALL_ATTEMPTS)

    /**
     * Non-positive stored values read back as the default of 0.
     */
    fun getCallAttempts() = getInt(CALL_ATTEMPTS).takeIf { it > 0 } ?: DEFAULT_CALL_ATTEMPTS

    fun getUserFlowZoneType() = UserFlowZoneType.getValue(getString(USER_FLOW_ZONE_TYPE))

    fun saveUserFlowZoneType(type: UserFlowZoneType) = putString(USER_FLOW_ZONE_TYPE, type.tag)

    /**
     * Reads a comma-separated list of ids for this phone. An empty value gives an empty set, and a
     * part that is not an integer makes toInt throw.
     */
    fun getStories(phone: String) = getString("${STORIES_KEY}_$phone").orEmpty()
        .takeIf { it.isNotEmpty() }
        ?.split(",")
        ?.map { it.toInt() }
        ?.toSet()
        ?: emptySet()

    /**
     * Read, add, write back. An id already present leaves the list unchanged, for example "3,7"
     * plus 7 stays "3,7".
     */
    fun saveStory(phone: String, storyId: Int) = getStories(phone).toMutableSet()
        .apply { add(storyId) }
        .let { putString("${STORIES_KEY}_$phone", it.joinToString(",")) }

    fun saveConfiguration(configuration: RemoteConfiguration) = Gson().toJson(configuration)
        .let { putString(CONFIGURATION_KEY, it) }

    /**
     * An empty or blank stored value gives a default RemoteConfiguration().
     */
    fun getConfiguration() = sharedPreferences.getString(CONFIGURATION_KEY, "")?.takeIf { it.isNotBlank() }
        ?.let { Gson().fromJson(it, RemoteConfiguration::class.java) as RemoteConfiguration }
        ?: RemoteConfiguration()

    /**
     * Writing "" makes the next getConfiguration return the default.
     */
    fun clearConfiguration() = putString(CONFIGURATION_KEY, "")

    companion object {
        private const val GEOCODING_TYPE = "GEOCODING_TYPE"
        private const val CALL_ATTEMPTS = "CALL_ATTEMPTS"
        private const val DISTANCE_TYPE = "DISTANCE_TYPE"
        private const val CONFIGURATION_KEY = "CONFIGURATION_KEY"
        private const val USER_FLOW_ZONE_TYPE = "USER_FLOW_ZONE_TYPE"
        private const val DEFAULT_CALL_ATTEMPTS = 0
        private const val DEFAULT_DISTANCE = 300
        private const val STORIES_KEY = "STORIES_KEY"
        private const val SHOP_NUMBER_KEY = "SHOP_NUMBER_KEY"
        private const val CONTACT_PHONE_HOURS_KEY = "CONTACT_PHONE_HOURS_KEY"
    }
}
