/*
 * Holds one payment agreement row as Gson fills it from JSON, and derives a display date from
 * updateDate through a string resource. The date is converted with formatWithLocalTime before its
 * day and month name are taken, and isHeader is the only mutable property.
 */
package com.seldevex.dap.mobile.core.domain.entity.models.payitems

import com.google.gson.annotations.SerializedName
import com.seldevex.dap.mobile.core.R
import com.seldevex.dap.mobile.core.domain.entity.models.projectCreate.ProjectBrand
import com.seldevex.dap.mobile.core.extentions.formatWithLocalTime
import com.seldevex.dap.mobile.core.extentions.getMonthName
import com.seldevex.dap.mobile.core.utils.ResourcesManager
import com.seldevex.dap.mobile.shared.domain.entity.ArbitrationState
import java.time.ZonedDateTime

data class PaymentAgreementItem(
    @SerializedName("uuid") val uuid: String?,
    @SerializedName("clientName") val clientName: String?,
    @SerializedName("position") val position: String?,
    @SerializedName("category") val category: String?,
    @SerializedName("amount") val amount: Double?,
    @SerializedName("updateDate") val updateDate: ZonedDateTime?,
    @SerializedName("status") val status: AgreementPaymentStatus?,
    @SerializedName("brand") val brand: ProjectBrand? = null,
    @SerializedName("arbitrationState") val arbitrationState: ArbitrationState = ArbitrationState.Undefined,
    var isHeader: Boolean = false,
) {
    /**
     * Recomputed on each read, calling formatWithLocalTime twice; when updateDate is null both
     * parts become empty strings that still go into the format resource.
     */
    val formatDate: String
        get() {
            val day = updateDate?.formatWithLocalTime()?.dayOfMonth ?: ""
            val month = updateDate?.formatWithLocalTime()?.getMonthName() ?: ""
            // The day of month and month name fill the resource's two arguments in that order.
            return ResourcesManager[R.string.detailed_vacancy_item_day_time_description, day, month]
        }

}
