/*
 * Carries one payment receipt read from JSON; @Parcelize generates the Parcelable writing and
 * reading for every constructor property, so it can be passed between Android components.
 */
package com.seldevex.dap.mobile.core.domain.entity.models.payitems

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class PaymentCheckInfo(
    @SerializedName("id") val id: Int = 0,
    @SerializedName("amount") val amount: Int = 0,
    @SerializedName("currency") val currency: String = "",
    @SerializedName("image") val image: String = "",
    @SerializedName("fiscalId") val fiscalId: String = "",
) : Parcelable
