package com.seldevex.dap.mobile.feature.mainBottomNav.profileEdit.presentation.ui.data

import android.os.Build
import android.os.Bundle
import androidx.navigation.NavType
import com.google.gson.Gson
import com.seldevex.dap.mobile.core.domain.entity.models.user.UserData

/**
 * Navigation argument type for a user passed whole to a route: kept as a Parcelable in the
 * argument bundle and read from JSON when it comes as a route segment.
 */
class ProfileItemParamType : NavType<UserData>(false) {

    override fun get(bundle: Bundle, key: String): UserData? {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            bundle.getParcelable(key, UserData::class.java)
        } else {
            @Suppress("DEPRECATION")
            bundle.getParcelable(key)
        }
    }

    override fun parseValue(value: String): UserData = Gson().fromJson(value, UserData::class.java)

    override fun put(bundle: Bundle, key: String, value: UserData) {
        bundle.putParcelable(key, value)
    }
}
