package com.seldevex.dap.mobile.feature.mainBottomNav.tutorial.presentation.view.data

import android.os.Build
import android.os.Bundle
import androidx.navigation.NavType
import com.google.gson.Gson
import com.seldevex.dap.mobile.uikit.dialogs.tutorial.data.TutorialsData

/**
 * Navigation argument type for a tutorial item passed whole to a route: kept as a Parcelable in the
 * argument bundle and read from JSON when it comes as a route segment.
 */
class TutorialItemParamType : NavType<TutorialsData>(false) {

    override fun get(bundle: Bundle, key: String): TutorialsData? {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            bundle.getParcelable(key, TutorialsData::class.java)
        } else {
            @Suppress("DEPRECATION")
            bundle.getParcelable(key)
        }
    }

    override fun parseValue(value: String): TutorialsData = Gson().fromJson(value, TutorialsData::class.java)

    override fun put(bundle: Bundle, key: String, value: TutorialsData) {
        bundle.putParcelable(key, value)
    }
}
