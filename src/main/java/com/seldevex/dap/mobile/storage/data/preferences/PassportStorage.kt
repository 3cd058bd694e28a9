/*
 * Saves and loads one PassportData object as Gson JSON under a single key of the "passport_data"
 * preferences store, creating a new Gson instance on each call.
 */
package com.seldevex.dap.mobile.storage.data.preferences

import android.content.Context
import com.google.gson.Gson
import com.seldevex.dap.mobile.core.domain.entity.models.passport.PassportData
import com.seldevex.dap.mobile.storage.data.preferences.base.BasePreferencesStorage
import javax.inject.Inject

class PassportStorage @Inject constructor(context: Context) : BasePreferencesStorage(context, key = "passport_data") {

    companion object {
        const val PASSPORT_DATA = "PASSPORT DATA"
    }

    fun savePassportData(data: PassportData) {
        val result = Gson().toJson(data)
        putString(PASSPORT_DATA, result)
    }

    fun getPassportData(): PassportData? {
        val json = getSharedPreferences().getString(PASSPORT_DATA, null)
        // Missing, empty or whitespace-only JSON reads as null, and any other content goes
        // straight to Gson with no error handling here.
        return if (json.isNullOrBlank()) {
            null
        } else {
            Gson().fromJson(json, PassportData::class.java)
        }
    }
}
