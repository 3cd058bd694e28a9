/*
 * Holds one payment request parsed from JSON with Gson, and turns its createdAt timestamp into
 * display text using string resources from ResourcesManager. isHeader has no SerializedName, so it
 * is not read from the payload under any JSON key, and the code that builds the list sets it.
 */
package com.seldevex.dap.mobile.core.domain.entity.models.payitems

import com.google.gson.annotations.SerializedName
import com.seldevex.dap.mobile.core.R
import com.seldevex.dap.mobile.core.domain.entity.enums.TransferState
import com.seldevex.dap.mobile.core.domain.entity.models.projectCreate.ProjectBrand
import com.seldevex.dap.mobile.core.extentions.formatWithLocalTime
import com.seldevex.dap.mobile.core.extentions.getMonthName
import com.seldevex.dap.mobile.core.utils.ResourcesManager
import java.time.ZonedDateTime

data class PaymentRequestItem(
    @SerializedName("id") val id: Int? = 0,
    @SerializedName("uuid") val uuid: String? = "",
    @SerializedName("executorCardId") val executorCardId: String? = "",
    @SerializedName("status") val status: TransferState = TransferState.Pending,
    @SerializedName("createdAt") val date: ZonedDateTime? = ZonedDateTime.now(),
    @SerializedName("amount") val amount: Int? = 0,
    @SerializedName("card") var card: PaymentCardInfo? = PaymentCardInfo(),
    @SerializedName("brand") var brand: ProjectBrand? = ProjectBrand(),

    var isHeader: Boolean = false
) {
    /**
     * Recomputed on every read. It fills the day-and-month template with the day of month and the
     * month name taken from formatWithLocalTime. A null date gives empty text for both, not a null
     * result.
     */
    val formatDate: String?
        get() {
            return ResourcesManager.get(
                R.string.detailed_vacancy_item_day_time_description,
                date?.formatWithLocalTime()?.dayOfMonth ?: "",
                date?.formatWithLocalTime()?.getMonthName().orEmpty()
            )
        }

    // Creation date as day and month, or a placeholder when there is none
    fun getDate(): String {
        // Unlike formatDate, this passes a pattern resource to formatWithLocalTime. It falls back
        // to the not-available string when the chain yields null, for example when date is null.
        return date?.formatWithLocalTime(ResourcesManager.get(R.string.sdr_pay_item_day_month))
            ?: ResourcesManager.get(R.string.sdr_pay_item_na)
    }
}
