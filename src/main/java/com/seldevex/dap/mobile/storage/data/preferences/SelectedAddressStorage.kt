/*
 * Persists a single selected address in the "selected_address" preferences file, one key per
 * field. Saving writes name and id as strings and each coordinate as a Float, or removes the
 * coordinate key when it is null. Reading rebuilds an AddressData from those keys.
 */
package com.seldevex.dap.mobile.storage.data.preferences

import android.content.Context

import com.seldevex.dap.mobile.core.domain.entity.models.address.AddressData
import com.seldevex.dap.mobile.storage.data.preferences.base.BasePreferencesStorage
import javax.inject.Inject

class SelectedAddressStorage @Inject constructor(context: Context) : BasePreferencesStorage(context, "selected_address") {

    fun saveSelectedAddress(address: AddressData) {
        putString(NAME, address.name)
        putString(ID, address.id)
        // Coordinates are narrowed to Float (about 7 significant digits), so they read back
        // slightly different from the saved Double. A null coordinate removes the stored one.
        address.latitude?.let {
            putFloat(LATITUDE, it.toFloat())
        } ?: remove(LATITUDE)
        address.longitude?.let {
            putFloat(LONGITUDE, it.toFloat())
        } ?: remove(LONGITUDE)

    }

    /**
     * The name key marks whether an address was saved; without it the result is null even if other
     * keys remain. A missing id comes back as an empty string. A coordinate is read only when its
     * key exists, so an absent one is null rather than a default float.
     */
    fun getSelectedAddress() : AddressData? {
        if(!checkKeyExists(NAME)) {
            return null
        }
        val name = getString(NAME)
        val id = getString(ID)
        val latitude = when(checkKeyExists(LATITUDE)) {
            true -> getFloat(LATITUDE)
            false -> null
        }
        val longitude = when(checkKeyExists(LONGITUDE)) {
            true -> getFloat(LONGITUDE)
            false -> null
        }
        return AddressData().apply {
            this@apply.name = name ?: ""
            this@apply.id = id ?: ""
            // Floats are widened back to Double here, so the value carries the Float rounding from
            // saving, not the original Double.
            this@apply.latitude = latitude?.toDouble()
            this@apply.longitude = longitude?.toDouble()
        }
    }


    companion object {
        private const val NAME = "selected_address_name"
        private const val ID = "selected_address_id"
        private const val LATITUDE = "selected_address_latitude"
        private const val LONGITUDE = "selected_address_longitude"
    }
}
