/*
 * Gson-mapped model of who carries out a payment: an optional period, organization, category,
 * brand text and brand, all nullable so that any of them may be absent.
 */
package com.seldevex.dap.mobile.core.domain.entity.models.payitems

import com.google.gson.annotations.SerializedName
import com.seldevex.dap.mobile.core.domain.entity.models.projectCreate.ProjectBrand
import java.time.ZonedDateTime

data class PaymentExecutorInformation(
    @SerializedName("startDate")
    val startDate: ZonedDateTime?,
    @SerializedName("endDate")
    val endDate: ZonedDateTime?,
    @SerializedName("organizationName")
    val organizationName: String?,
    @SerializedName("categoryName")
    val categoryName: String?,
    @SerializedName("brandText")
    val brandText: String?,
    @SerializedName("brand")
    val brand: ProjectBrand? = null,
){
    companion object{
        /**
         * Leaves brand at its default null, so every field of the result is null.
         */
        fun empty() = PaymentExecutorInformation(null, null, null, null, null)
    }
}
