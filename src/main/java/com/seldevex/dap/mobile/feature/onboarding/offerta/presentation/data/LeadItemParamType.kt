/*
 * Navigation argument type for LeadData; the false passed to NavType forbids a null value.
 */
package com.seldevex.dap.mobile.feature.onboarding.offerta.presentation.data

import android.os.Build
import android.os.Bundle
import androidx.navigation.NavType
import com.google.gson.Gson
import com.seldevex.dap.mobile.core.domain.entity.models.user.LeadData

/**
 * Route argument holding a LeadData: the route carries it as JSON, the bundle as a Parcelable.
 */
class LeadItemParamType : NavType<LeadData>(false) {

    /**
     * API 33 and later use the typed getParcelable; older releases fall back to the untyped,
     * deprecated call.
     */
    override fun get(bundle: Bundle, key: String): LeadData? =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            bundle.getParcelable(key, LeadData::class.java)
        } else {
            @Suppress("DEPRECATION")
            bundle.getParcelable(key)
        }

    /**
     * Malformed JSON makes Gson throw instead of returning a default LeadData.
     */
    override fun parseValue(value: String): LeadData = Gson().fromJson(value, LeadData::class.java)

    override fun put(bundle: Bundle, key: String, value: LeadData) {
        bundle.putParcelable(key, value)
    }
}
