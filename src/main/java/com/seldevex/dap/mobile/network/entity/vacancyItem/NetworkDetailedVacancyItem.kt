/*
 * Extends NetworkVacancyItem with detail fields that Gson fills from the JSON keys named in each
 * @SerializedName. For approveStatus and status, those keys differ from the property names. A key
 * absent from the JSON leaves its field at the initializer value.
 */
package com.seldevex.dap.mobile.network.entity.vacancyItem

import com.google.gson.annotations.SerializedName
import com.seldevex.dap.mobile.core.domain.entity.enums.ApproveVacancyStatus
import com.seldevex.dap.mobile.core.domain.entity.enums.VacancyRequestStatus
import com.seldevex.dap.mobile.network.entity.project.NetworkDescriptionWizard

class NetworkDetailedVacancyItem : NetworkVacancyItem() {

    @SerializedName("access")
    var access: Boolean = false

    /**
     * Gson leaves this null when the key is absent or holds a name not in ApproveVacancyStatus.
     */
    @SerializedName("statusTypeForExecutors")
    var approveStatus: ApproveVacancyStatus? = null

    @SerializedName("currentUserActivityId")
    var currentUserActivityId: Int? = null

    @SerializedName("descriptionWizard")
    var descriptionWizard: NetworkDescriptionWizard? = null

    @SerializedName("workedBefore")
    var workedBefore: Boolean = false

    //координаты
    @SerializedName("latitude")
    var latitude: Double? = 0.00

    /**
     * Nullable but defaults to 0.0, so a missing coordinate reads 0.0 while an explicit JSON null
     * gives null.
     */
    @SerializedName("longitude")
    var longitude: Double? = 0.00

    //Название вакансии
    @SerializedName("title")
    var title: String = ""

    //Дистанция до работника
    @SerializedName("distance")
    var distance: Double? = 0.00

    //логотип вакансии
    @SerializedName("logo")
    var logo: String = ""

    //статус вакансии
    @SerializedName("vacancyStatus")
    var status: VacancyRequestStatus = VacancyRequestStatus.CREATED

    /**
     * Both null and false can occur here: false by default, null from an explicit JSON null.
     */
    @SerializedName("isProcessingCategory")
    var isProcessingCategory: Boolean? = false

    /**
     * Follows the same null-or-false rule as isProcessingCategory.
     */
    @SerializedName("showInstructionButton")
    var showInstructionButton: Boolean? = false
}
