/*
 * NavType for Address arguments. The false passed to NavType makes the argument non-nullable, and
 * reading it back depends on Address being Parcelable.
 */
package com.seldevex.dap.mobile.feature.onboarding.addressSuggest.addressConfirm.presentation.data

import android.os.Build
import android.os.Bundle
import androidx.navigation.NavType
import com.google.gson.Gson
import com.seldevex.dap.mobile.core.domain.entity.models.address.Address

/**
 * Route argument holding a Address: the route carries it as JSON, the bundle as a Parcelable.
 */
class AddressItemParamType : NavType<Address>(false) {

    /**
     * API 33 adds the typed getParcelable overload, and older releases fall back to the deprecated
     * untyped one.
     */
    override fun get(bundle: Bundle, key: String): Address? =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            bundle.getParcelable(key, Address::class.java)
        } else {
            @Suppress("DEPRECATION")
            bundle.getParcelable(key)
        }

    /**
     * Builds a new Gson on each parse. Malformed JSON makes Gson throw.
     */
    override fun parseValue(value: String): Address = Gson().fromJson(value, Address::class.java)

    override fun put(bundle: Bundle, key: String, value: Address) {
        bundle.putParcelable(key, value)
    }
}
