/*
 * Holds registration progress in the "registration_data" preferences store, with phone and
 * director code as plain strings and categories, user data and work region as Gson JSON. Each
 * getter wraps its result in a state type and returns an Empty object when nothing is stored. Only
 * phone, director code and categories give their values back; the user-data and work-region
 * getters report whether something is stored and nothing more.
 */
package com.seldevex.dap.mobile.storage.data.preferences

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.seldevex.dap.mobile.core.domain.entity.models.category.CategoryWithStatusItem
import com.seldevex.dap.mobile.core.domain.entity.models.user.UserRegistrationData
import com.seldevex.dap.mobile.core.domain.entity.models.work.WorkRegion
import com.seldevex.dap.mobile.storage.data.preferences.base.BasePreferencesStorage
import com.seldevex.dap.mobile.storage.data.preferences.localDataStates.GetLocalCategoriesState
import com.seldevex.dap.mobile.storage.data.preferences.localDataStates.GetLocalDirectorCodeState
import com.seldevex.dap.mobile.storage.data.preferences.localDataStates.GetLocalPhoneState
import com.seldevex.dap.mobile.storage.data.preferences.localDataStates.GetLocalUserDataState
import com.seldevex.dap.mobile.storage.data.preferences.localDataStates.GetLocalWorkRegionState
import com.seldevex.dap.mobile.storage.data.preferences.localDataStates.LocalCategories
import com.seldevex.dap.mobile.storage.data.preferences.localDataStates.LocalCategoriesEmpty
import com.seldevex.dap.mobile.storage.data.preferences.localDataStates.LocalDirectorCode
import com.seldevex.dap.mobile.storage.data.preferences.localDataStates.LocalDirectorCodeEmpty
import com.seldevex.dap.mobile.storage.data.preferences.localDataStates.LocalPhone
import com.seldevex.dap.mobile.storage.data.preferences.localDataStates.LocalPhoneEmpty
import com.seldevex.dap.mobile.storage.data.preferences.localDataStates.LocalUserData
import com.seldevex.dap.mobile.storage.data.preferences.localDataStates.LocalUserDataEmpty
import com.seldevex.dap.mobile.storage.data.preferences.localDataStates.LocalWorkRegion
import com.seldevex.dap.mobile.storage.data.preferences.localDataStates.LocalWorkRegionEmpty
import javax.inject.Inject

class RegistrationStorage @Inject constructor(context: Context) :
    BasePreferencesStorage(context, key = "registration_data") {

    /**
     * One Gson instance is created per storage object and shared by all save and read methods.
     */
    private val gson = Gson()

    companion object {
        private const val PHONE_KEY = "phone"
        private const val DIRECTOR_CODE_KEY = "directorCode"
        private const val CATEGORIES_KEY = "categories"
        private const val USER_DATA_KEY = "user_data"
        private const val WORK_REGION_KEY = "work_region"
    }

    // Методы для phone
    fun savePhone(phone: String) = putString(PHONE_KEY, phone)

    fun getPhone(): GetLocalPhoneState {
        val value = getString(PHONE_KEY)
        // Null and empty both map to LocalPhoneEmpty, so a saved empty phone string reads back as
        // no phone.
        return if (value.isNullOrEmpty()) {
            LocalPhoneEmpty
        } else {
            LocalPhone(value)
        }
    }

    // Методы для directorCode
    fun saveDirectorCode(code: String) = putString(DIRECTOR_CODE_KEY, code)

    fun getDirectorCode(): GetLocalDirectorCodeState {
        val value = getString(DIRECTOR_CODE_KEY)
        // As with the phone, a saved empty code reads back as LocalDirectorCodeEmpty.
        return if (value.isNullOrEmpty()) {
            LocalDirectorCodeEmpty
        } else {
            LocalDirectorCode(value)
        }
    }

    // Методы для categories
    fun saveCategories(categories: List<CategoryWithStatusItem>) {
        val json = gson.toJson(categories)
        putString(CATEGORIES_KEY, json)
    }

    fun getCategories(): GetLocalCategoriesState {
        val json = getString(CATEGORIES_KEY)
        // Only null counts as absent here; unlike for phone and code, an empty string is passed on
        // to Gson.
        return if (json == null) {
            LocalCategoriesEmpty
        } else {
            // The TypeToken carries the generic element type so that Gson builds
            // CategoryWithStatusItem objects rather than maps.
            val type = object : TypeToken<List<CategoryWithStatusItem>>() {}.type
            // Parse errors are not caught here and reach the caller of getCategories.
            val categories = gson.fromJson<List<CategoryWithStatusItem>>(json, type)
            LocalCategories(categories)
        }
    }

    // Методы для userRegistrationData
    fun saveUserRegistrationData(data: UserRegistrationData) {
        val json = gson.toJson(data)
        putString(USER_DATA_KEY, json)
    }

    fun getUserRegistrationData(): GetLocalUserDataState {
        // Only the presence of the key is checked; the JSON is neither parsed nor returned, and
        // any stored string, even an empty one, gives LocalUserData.
        return if (getString(USER_DATA_KEY) != null) {
            LocalUserData
        } else {
            LocalUserDataEmpty
        }
    }

    // Методы для workRegion
    fun saveWorkRegion(region: WorkRegion) {
        val json = gson.toJson(region)
        putString(WORK_REGION_KEY, json)
    }

    fun getWorkRegion(): GetLocalWorkRegionState {
        // Uses the same presence-only check as getUserRegistrationData, so the saved WorkRegion
        // JSON is never read back through this method.
        return if (getString(WORK_REGION_KEY) != null) {
            LocalWorkRegion
        } else {
            LocalWorkRegionEmpty
        }
    }
}
