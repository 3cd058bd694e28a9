package com.seldevex.dap.mobile.feature.payments.receipts.receiptInfo.presentation.view.data

import android.os.Build
import android.os.Bundle
import androidx.navigation.NavType
import com.google.gson.Gson
import com.seldevex.dap.mobile.core.domain.entity.models.payitems.PaymentCheckInfo

/**
 * Navigation argument type for a PaymentCheckInfo passed whole to a route: kept as a Parcelable in the argument
 * bundle and read from JSON when it comes as a route segment.
 */
class PaymentCheckInfoParamType : NavType<PaymentCheckInfo>(false) {

    override fun get(bundle: Bundle, key: String): PaymentCheckInfo? {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            bundle.getParcelable(key, PaymentCheckInfo::class.java)
        } else {
            @Suppress("DEPRECATION")
            bundle.getParcelable(key)
        }
    }

    override fun parseValue(value: String): PaymentCheckInfo = Gson().fromJson(value, PaymentCheckInfo::class.java)

    override fun put(bundle: Bundle, key: String, value: PaymentCheckInfo) {
        bundle.putParcelable(key, value)
    }
}
