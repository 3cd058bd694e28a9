/*
 * Holds one payment history entry as Gson maps it from JSON keys such as createdAt, plus a local
 * isHeader flag. Its methods turn the creation date, via formatWithLocalTime, into localized
 * strings built from ResourcesManager templates.
 */
package com.seldevex.dap.mobile.core.domain.entity.models.payitems

import com.google.gson.annotations.SerializedName
import com.seldevex.dap.mobile.core.R
import com.seldevex.dap.mobile.core.domain.entity.enums.PaymentHistoryType
import com.seldevex.dap.mobile.core.extentions.formatWithLocalTime
import com.seldevex.dap.mobile.core.extentions.getMonthName
import com.seldevex.dap.mobile.core.utils.ResourcesManager
import java.time.ZonedDateTime

data class PaymentHistoryItem(
    @SerializedName("id")
    val id: Int?,
    @SerializedName("uuid")
    val uuid: String?,
    @SerializedName("status")
    val status: HistoryPaymentStatus?,
    @SerializedName("createdAt")
    val date: ZonedDateTime?,
    @SerializedName("amount")
    val amount: Int?,
    var isHeader: Boolean = false,
    @SerializedName("paymentExecutorInformation")
    val paymentExecutorInformation: PaymentExecutorInformation? = PaymentExecutorInformation.empty(),
    @SerializedName("paymentAvailabilityTime")
    var paymentAvailableTime: ZonedDateTime? = null,
    @SerializedName("card")
    var card: PaymentCardInfo? = PaymentCardInfo(),
    @SerializedName("type")
    val type: PaymentHistoryType = PaymentHistoryType.UNDEFINED,
    @SerializedName("title")
    val title: String = "",
    @SerializedName("text")
    val text: String = "",
    @SerializedName("checks")
    val checks: List<PaymentCheckInfo> = emptyList()
) {
    /**
     * Fills the day template with the day of month and month name of the localized date; a null
     * date passes empty strings for both.
     */
    fun getFormatDate(): String = ResourcesManager.get(
        R.string.detailed_vacancy_item_day_time_description,
        date?.formatWithLocalTime()?.dayOfMonth ?: "",
        date?.formatWithLocalTime()?.getMonthName() ?: ""
    )

    /**
     * Uses the standalone month name with its first letter title-cased, plus the date in the year
     * pattern resource; each part is empty when date is null.
     */
    fun getMonth(): String = ResourcesManager.get(
        R.string.sdr_pay_item_get_month_description,
        date?.formatWithLocalTime()?.getMonthName(standaloneMode = true)?.replaceFirstChar { it.titlecase() } ?: "",
        date?.formatWithLocalTime(format = ResourcesManager.get(R.string.sdr_pay_item_year))
            ?: ""
    )

    /**
     * Unlike the other formatters, a null date yields the localized not-available text instead of
     * blanks.
     */
    fun getDayMonth(): String =
        this.date?.formatWithLocalTime(format = ResourcesManager.get(R.string.sdr_pay_item_day_month))
            ?: ResourcesManager.get(R.string.sdr_pay_item_na)

    /**
     * The field is nullable despite its default, so this swaps null for the empty() placeholder
     * and callers can read its fields directly.
     */
    fun getPaymentExecutorInformationEmptySafe(): PaymentExecutorInformation =
        paymentExecutorInformation ?: PaymentExecutorInformation.empty()

}
