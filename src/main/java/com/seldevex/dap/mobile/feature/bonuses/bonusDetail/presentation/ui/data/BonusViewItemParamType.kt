package com.seldevex.dap.mobile.feature.bonuses.bonusDetail.presentation.ui.data

import android.os.Build
import android.os.Bundle
import androidx.navigation.NavType
import com.google.gson.Gson
import com.seldevex.dap.mobile.uikit.screens.bonuses.data.BonusViewItem

/**
 * Navigation argument type for a BonusViewItem passed whole to the bonus detail route: kept as a
 * Parcelable in the argument bundle and read from JSON when it comes as a route segment.
 */
class BonusViewItemParamType : NavType<BonusViewItem>(false) {

    override fun get(bundle: Bundle, key: String): BonusViewItem? {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            bundle.getParcelable(key, BonusViewItem::class.java)
        } else {
            @Suppress("DEPRECATION")
            bundle.getParcelable(key)
        }
    }

    override fun parseValue(value: String): BonusViewItem = Gson().fromJson(value, BonusViewItem::class.java)

    override fun put(bundle: Bundle, key: String, value: BonusViewItem) {
        bundle.putParcelable(key, value)
    }
}
