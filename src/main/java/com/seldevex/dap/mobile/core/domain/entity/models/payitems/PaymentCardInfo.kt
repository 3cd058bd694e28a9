/*
 * Holds card fields from JSON and joins the payment type and number into a masked display label.
 */
package com.seldevex.dap.mobile.core.domain.entity.models.payitems

import com.google.gson.annotations.SerializedName

data class PaymentCardInfo(
    @SerializedName("expiresOn") val expiresOn: String? = "",
    @SerializedName("number") val number: String? = "",
    @SerializedName("typePay") val typePay: String? = ""
) {
    val cardInfo: String
        get() {
            val type = typePay ?: ""
            // drop(2) cuts the first two characters, so type "VISA" with "1234" gives "VISA ****
            // 34"; shorter numbers leave nothing.
            val number = number?.drop(2) ?: ""
            return "$type **** $number"
        }
}
