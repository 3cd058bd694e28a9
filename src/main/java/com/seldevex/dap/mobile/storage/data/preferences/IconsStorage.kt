/*
 * Keeps four icon URLs in the "icons_storage" preferences under fixed keys, with one save and get
 * pair per icon. Each save overwrites the previous value for its key. Each getter returns an empty
 * string when nothing has been saved, so callers never receive null.
 */
package com.seldevex.dap.mobile.storage.data.preferences

import android.content.Context
import com.seldevex.dap.mobile.storage.data.preferences.base.BasePreferencesStorage
import javax.inject.Inject

internal class IconsStorage @Inject constructor(context: Context) : BasePreferencesStorage(context, "icons_storage") {

    companion object {
        private const val PASSPORT_KEY = "PASSPORT"
        private const val MED_KEY = "MED"
        private const val DRIVER_KEY = "DRIVER"
        private const val PASS_PHOTO_KEY = "PASS_PHOTO"
    }

    fun getPassportIconUrl(): String = getString(PASSPORT_KEY) ?: ""

    fun savePassportIcon(url: String) = putString(PASSPORT_KEY, url)

    fun getMedIconUrl(): String = getString(MED_KEY) ?: ""

    fun saveMedIcon(url: String) = putString(MED_KEY, url)

    fun getDriverIconUrl(): String = getString(DRIVER_KEY) ?: ""

    fun saveDriverIcon(url: String) = putString(DRIVER_KEY, url)

    fun getPassPhotoIconUrl(): String = getString(PASS_PHOTO_KEY) ?: ""

    fun savePassPhotoIcon(url: String) = putString(PASS_PHOTO_KEY, url)
}
