package com.seldevex.dap.mobile.core.domain.entity.models.document

import android.os.Parcelable
import java.time.YearMonth
import kotlinx.parcelize.Parcelize

/**
 * A bank card of the executor as the server lists it; payment.CardData is the form the card
 * screens edit.
 */
@Parcelize
data class CardData(
    val uuid: String = "",
    val openCardNumber: String? = "",
    val expiredAt: YearMonth? = null,
    val paymentSystem: String = "",
    val user: String = "",
    val id: Int = 0,
    val owner: String = ""
) : Parcelable
