/*
 * Persists one flag in the "geo_enabled" preferences for whether geolocation is enabled; it reads
 * as false until saveGeoEnabled is called.
 */
package com.seldevex.dap.mobile.storage.data.preferences

import android.content.Context
import com.seldevex.dap.mobile.storage.data.preferences.base.BasePreferencesStorage
import javax.inject.Inject

internal class GeoEnabledStorage @Inject constructor(context: Context) : BasePreferencesStorage(context, "geo_enabled") {
    fun saveGeoEnabled(enabled: Boolean) = putBoolean(GEO_ENABLED_KEY,enabled)
    fun getGeoEnabled(): Boolean = getBoolean(GEO_ENABLED_KEY, false)

    companion object {
        private const val GEO_ENABLED_KEY = "GEO_ENABLED_KEY"
    }
}
