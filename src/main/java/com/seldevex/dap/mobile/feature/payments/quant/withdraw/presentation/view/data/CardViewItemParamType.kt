package com.seldevex.dap.mobile.feature.payments.quant.withdraw.presentation.view.data

import android.os.Build
import android.os.Bundle
import androidx.navigation.NavType
import com.google.gson.Gson

/**
 * Navigation argument type for a CardViewItem passed whole to a route: kept as a Parcelable in the argument
 * bundle and read from JSON when it comes as a route segment.
 */
class CardViewItemParamType : NavType<CardViewItem>(false) {

    override fun get(bundle: Bundle, key: String): CardViewItem? {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            bundle.getParcelable(key, CardViewItem::class.java)
        } else {
            @Suppress("DEPRECATION")
            bundle.getParcelable(key)
        }
    }

    override fun parseValue(value: String): CardViewItem = Gson().fromJson(value, CardViewItem::class.java)

    override fun put(bundle: Bundle, key: String, value: CardViewItem) {
        bundle.putParcelable(key, value)
    }
}
