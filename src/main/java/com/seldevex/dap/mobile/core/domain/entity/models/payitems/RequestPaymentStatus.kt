/*
 * Transfer statuses that Gson reads by name, with a lookup from a raw tag and a mapping to
 * localized text through the application instance. Each value string equals its serialized name,
 * so both paths accept the same tags.
 */
package com.seldevex.dap.mobile.core.domain.entity.models.payitems

import com.seldevex.dap.mobile.R
import com.google.gson.annotations.SerializedName
import com.seldevex.dap.mobile.BaseApplication

enum class RequestPaymentStatus(val value: String) {
    @SerializedName("MONEY_TRANSFER_PENDING")
    MONEY_TRANSFER_PENDING("MONEY_TRANSFER_PENDING"),

    @SerializedName("MONEY_TRANSFER_ERROR")
    MONEY_TRANSFER_ERROR("MONEY_TRANSFER_ERROR"),

    @SerializedName("MONEY_TRANSFER_ERROR_SMZ")
    MONEY_TRANSFER_ERROR_SMZ("MONEY_TRANSFER_ERROR_SMZ"),

    @SerializedName("MONEY_TRANSFER_ERROR_CARD")
    MONEY_TRANSFER_ERROR_CARD("MONEY_TRANSFER_ERROR_CARD"),

    @SerializedName("MONEY_TRANSFER_ERROR_PARTNER")
    MONEY_TRANSFER_ERROR_PARTNER("MONEY_TRANSFER_ERROR_PARTNER");

    companion object {
        /**
         * Returns the first constant whose value matches tag exactly. An unknown or differently
         * cased tag, such as "money_transfer_error", falls back to MONEY_TRANSFER_PENDING.
         */
        fun getValue(tag: String): RequestPaymentStatus =
            entries.firstOrNull { it.value == tag } ?: MONEY_TRANSFER_PENDING

        /**
         * A member extension of the companion, so outside callers need the companion in scope or
         * an import of Companion.getValue.
         */
        fun RequestPaymentStatus.getValue(): String {
            // The when is exhaustive, so adding a constant fails to compile until it gets a string
            // here.
            return when (this) {
                MONEY_TRANSFER_PENDING -> BaseApplication.INSTANCE.getString(R.string.request_pay_item_transfer_pending, *emptyArray<Any>())
                MONEY_TRANSFER_ERROR -> BaseApplication.INSTANCE.getString(R.string.request_pay_item_transfer_error, *emptyArray<Any>())
                MONEY_TRANSFER_ERROR_SMZ -> BaseApplication.INSTANCE.getString(R.string.request_pay_item_transfer_error_smz, *emptyArray<Any>())
                MONEY_TRANSFER_ERROR_CARD -> BaseApplication.INSTANCE.getString(R.string.request_pay_item_transfer_error_card, *emptyArray<Any>())
                MONEY_TRANSFER_ERROR_PARTNER -> BaseApplication.INSTANCE.getString(R.string.request_pay_item_transfer_error_partner, *emptyArray<Any>())
            }
        }
    }
}
