/*
 * Holds onboarding state in the "unregister_onboarding" preferences file. It covers a first-time
 * tasks flag, an activation window made of an epoch-second start time and a duration in hours, and
 * passport activation flags that isShowPassportActivation combines with that window. It also holds
 * a deep link string and city and address records stored as Gson JSON. Each record has two keys,
 * chosen by the isAuto argument. Clearing a record writes the JSON of an empty object instead of
 * removing the key, and the readers map that back to the Empty states.
 */
package com.seldevex.dap.mobile.storage.data.preferences

import android.content.Context

import com.google.gson.Gson
import com.seldevex.dap.mobile.core.domain.entity.models.address.Address
import com.seldevex.dap.mobile.core.domain.entity.models.user.UserRegAddressData
import com.seldevex.dap.mobile.core.domain.entity.models.user.UserRegCityData
import com.seldevex.dap.mobile.storage.data.preferences.base.BasePreferencesStorage
import com.seldevex.dap.mobile.storage.data.preferences.localDataStates.GetLocalUserAddressState
import com.seldevex.dap.mobile.storage.data.preferences.localDataStates.GetLocalUserCityState
import com.seldevex.dap.mobile.storage.data.preferences.localDataStates.LocalUserAddress
import com.seldevex.dap.mobile.storage.data.preferences.localDataStates.LocalUserAddressEmpty
import com.seldevex.dap.mobile.storage.data.preferences.localDataStates.LocalUserCity
import com.seldevex.dap.mobile.storage.data.preferences.localDataStates.LocalUserCityEmpty

import java.time.Instant
import java.time.ZoneId
import java.time.ZonedDateTime

import java.util.concurrent.TimeUnit
import javax.inject.Inject

class UnregisterStorage @Inject constructor(context: Context) : BasePreferencesStorage(context, "unregister_onboarding") {

    /**
     * This one Gson instance does all JSON conversion for the city and address records.
     */
    private val gson = Gson()


    fun isShowTaskFirstTime() = getBoolean(SHOW_TASKS_FIRST_TIME_KEY, true)

    fun saveShowTaskFirstTime() {
        putBoolean(SHOW_TASKS_FIRST_TIME_KEY, false)
    }

    // True while fewer than the saved number of hours have passed since the saved activation time.
    fun isShowActivationTime(): Boolean {
        val dateNow = ZonedDateTime.now()
        val timeInHours = getInt(ACTIVATION_HOURS_TIME_KEY)

        val timeActivation = getLong(ACTIVATION_TIME_KEY)
        // A stored 0 means no activation time, either never saved or saved as null, so the window
        // is treated as closed.
        if(timeActivation == 0L) {
            return false
        }
        // Only epoch seconds are compared below, so the system zone used here does not affect the
        // result.
        val dateTimeActivation =
            ZonedDateTime.ofInstant(Instant.ofEpochSecond(getLong(ACTIVATION_TIME_KEY)),
                ZoneId.systemDefault()
            )

        // Whole hours are truncated. For example, activation at 10:00 and now 13:30 gives 12600 s,
        // which is 3 h, and with 4 saved hours 3<4 is true. At 14:00 it gives 4<4, which is false.
        return TimeUnit.SECONDS.toHours(dateNow.toEpochSecond()-dateTimeActivation.toEpochSecond())<timeInHours
    }

    fun saveActivationTime(time: ZonedDateTime?) {
        // A null time stores 0, which isShowActivationTime treats as having no activation.
        putLong(ACTIVATION_TIME_KEY, time?.toEpochSecond() ?: 0)
    }

    fun saveActivationHours(hours: Int) {
        putInt(ACTIVATION_HOURS_TIME_KEY, hours)
    }

    fun savePassportActivation(isActivation: Boolean) {
        putBoolean(ACTIVATION_PASSPORT_KEY, isActivation)
        // Turning activation off sets the show flag back to true, so a later activation can be
        // shown again.
        if(!isActivation) {
            saveShowPassportActivation(true)
        }
    }

    fun isPassportActivation() = getBoolean(ACTIVATION_PASSPORT_KEY, false)

    fun saveShowPassportActivation(show: Boolean) {
        putBoolean(ACTIVATION_PASSPORT_SHOW_KEY, show)
    }

    /**
     * All three must hold: the show flag (true by default), passport activation (false by default)
     * and the open activation window.
     */
    fun isShowPassportActivation() = getBoolean(ACTIVATION_PASSPORT_SHOW_KEY, true) &&
            isPassportActivation() &&
            isShowActivationTime()


    /**
     * Never returns null. Both clearDeeplink and saveDeeplink(null) store an empty string, which
     * reads back as "".
     */
    fun getDeeplink() = getString(DEEPLINK_KEY) ?: ""

    fun saveDeeplink(deeplink: String?) {
        putString(DEEPLINK_KEY, deeplink ?: "")
    }

    fun clearDeeplink() {
        putString(DEEPLINK_KEY, "")
    }

    fun saveUserRegCity(data: UserRegCityData, isAuto: Boolean) {
        val json = gson.toJson(data)
        // isAuto picks one of two parallel keys, so the automatic and manual city records are kept
        // apart.
        val key = if(isAuto) USER_CITY_AUTO_DATA else USER_CITY_DATA
        putString(key, json)
    }

    fun saveUserRegCityName(name: String) {
        putString(USER_CITY_NAME_DATA, name)
    }

    fun clearUserRegCity(isAuto: Boolean) {
        // The serialized empty UserRegCityData is stored instead of removing the key, so
        // getUserRegCity reads it back and relies on isEmpty() to return LocalUserCityEmpty.
        val data = gson.toJson(UserRegCityData())
        val key = if(isAuto) USER_CITY_AUTO_DATA else USER_CITY_DATA
        putString(key, data)
    }

    /**
     * Resets both city records and the separately stored city name together.
     */
    fun clearUserRegCity() {
        val data = gson.toJson(UserRegCityData())
        putString(USER_CITY_AUTO_DATA, data)
        putString(USER_CITY_DATA, data)
        putString(USER_CITY_NAME_DATA, "")
    }

    fun getUserRegCity(isAuto: Boolean): GetLocalUserCityState {
        val key = if(isAuto) USER_CITY_AUTO_DATA else USER_CITY_DATA
        // A key that was never written gives null and so LocalUserCityEmpty. Otherwise the JSON is
        // parsed and the result's isEmpty() decides the state.
        val data = getString(key)
        return data?.let {
            val city = gson.fromJson(data, UserRegCityData::class.java)
            if(city.isEmpty()) LocalUserCityEmpty else LocalUserCity(city)
        } ?: LocalUserCityEmpty
    }

    fun getUserRegCityName(): String {
        return getString(USER_CITY_NAME_DATA) ?: ""
    }

    fun saveUserRegAddress(data: Address, isAuto: Boolean) {
        val json = gson.toJson(data)
        val key = if(isAuto) USER_ADDRESS_AUTO_DATA else USER_ADDRESS_DATA
        putString(key, json)
    }

    fun getUserRegAddress(isAuto: Boolean): GetLocalUserAddressState {
        val key = if(isAuto) USER_ADDRESS_AUTO_DATA else USER_ADDRESS_DATA
        val data = getString(key)
        return data?.let {
            // The stored JSON is always parsed as Address, and an empty address field makes the
            // result LocalUserAddressEmpty.
            val address = gson.fromJson(data, Address::class.java)
            if(address.address.isEmpty()) LocalUserAddressEmpty else LocalUserAddress(address)
        } ?: LocalUserAddressEmpty
    }

    fun clearUserRegAddress(isAuto: Boolean) {
        // The JSON written here comes from a default UserRegAddressData, and getUserRegAddress
        // later parses it as Address.
        val data = gson.toJson(UserRegAddressData())
        val key = if(isAuto) USER_ADDRESS_AUTO_DATA else USER_ADDRESS_DATA
        putString(key, data)
    }

    /**
     * Resets both the automatic and manual address records in one call.
     */
    fun clearUserRegAddress() {
        val data = gson.toJson(UserRegAddressData())
        putString(USER_ADDRESS_AUTO_DATA, data)
        putString(USER_ADDRESS_DATA, data)
    }

    companion object {
        private const val SHOW_TASKS_FIRST_TIME_KEY = "SHOW_TASKS_FIRST_TIME_KEY"
        private const val ACTIVATION_TIME_KEY = "ACTIVATION_TIME_KEY"
        private const val ACTIVATION_HOURS_TIME_KEY = "ACTIVATION_HOURS_TIME_KEY"
        private const val ACTIVATION_PASSPORT_KEY = "ACTIVATION_PASSPORT_KEY"
        private const val ACTIVATION_PASSPORT_SHOW_KEY = "ACTIVATION_PASSPORT_SHOW_KEY"
        private const val DEEPLINK_KEY = "DEEPLINK_KEY"
        private const val USER_CITY_DATA = "user_city"
        private const val USER_CITY_AUTO_DATA = "user_city_auto"
        private const val USER_CITY_NAME_DATA = "user_city_name"
        private const val USER_ADDRESS_DATA = "user_address"
        private const val USER_ADDRESS_AUTO_DATA = "user_address_auto"
    }
}
