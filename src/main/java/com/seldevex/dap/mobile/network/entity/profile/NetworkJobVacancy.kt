/*
 * Holds one job vacancy as read from JSON, with each property bound by Gson's @SerializedName to
 * the key of the same spelling. Nested values such as client, employee, executor, category, brand,
 * position and descriptionWizard are other network entities filled in the same parsing pass. The
 * list fields tags, features, quickFilters, banner and increasingCoefficients are filled in that
 * pass too. Status and type fields are typed directly as domain enums such as WorkStatus,
 * SalaryType and ApproveVacancyStatus. The class has no logic of its own, and every property
 * except id is nullable, so readers must handle null for each of them.
 */
package com.seldevex.dap.mobile.network.entity.profile

import com.google.gson.annotations.SerializedName
import com.seldevex.dap.mobile.core.domain.entity.enums.ApproveVacancyStatus
import com.seldevex.dap.mobile.core.domain.entity.enums.OfferUnavailableType
import com.seldevex.dap.mobile.core.domain.entity.enums.SalaryType
import com.seldevex.dap.mobile.core.domain.entity.enums.VacancyRequestStatus
import com.seldevex.dap.mobile.core.domain.entity.enums.WorkStatus
import com.seldevex.dap.mobile.network.entity.NetworkClientCompany
import com.seldevex.dap.mobile.network.entity.NetworkPosition
import com.seldevex.dap.mobile.network.entity.NetworkProjectBrand
import com.seldevex.dap.mobile.network.entity.NetworkTagData
import com.seldevex.dap.mobile.network.entity.categories.NetworkCategoryItem
import com.seldevex.dap.mobile.network.entity.configuration.NetworkQuickFilter
import com.seldevex.dap.mobile.network.entity.offers.NetworkOfferBannerItem
import com.seldevex.dap.mobile.network.entity.offers.NetworkOffersCoefficient
import com.seldevex.dap.mobile.network.entity.project.NetworkDescriptionWizard
import com.seldevex.dap.mobile.network.entity.vacancyItem.NetworkVacancyType

/**
 * Every parameter except position has a default, so Kotlin code can build an instance by passing
 * only position. The defaults are empty strings, empty lists, zeros, false or fixed constants such
 * as WORK_PENDING, CREATED and NORMAL. Because position has no default, there is no no-argument
 * constructor, so Gson allocates instances without running the constructor unless an instance
 * creator is registered. JSON input therefore does not get these defaults: a missing key yields
 * null, or 0 for id. isProcessingCategory is the only var, and it feeds the generated equals and
 * hashCode, so changing it alters the instance's hash.
 */
data class NetworkJobVacancy(
    @SerializedName(value = "id") val id: Int = 0,
    @SerializedName(value = "latitude") val latitude: Double? = 0.0,
    @SerializedName(value = "longitude") val longitude: Double? = 0.0,
    @SerializedName(value = "title") val title: String? = "",
    @SerializedName(value = "distance") val distance: Double? = 0.0,
    @SerializedName(value = "logo") val logo: String? = null,
    @SerializedName(value = "workedBefore") val workedBefore: Boolean? = false,
    @SerializedName(value = "approveStatus") val approveStatus: ApproveVacancyStatus? = ApproveVacancyStatus.UNDEFINED,
    @SerializedName(value = "vacancyStatus") val vacancyStatus: VacancyRequestStatus? = VacancyRequestStatus.CREATED,
    @SerializedName(value = "access") val access: Boolean? = false,
    @SerializedName(value = "costForAllDay") val costForAllDay: Double? = 0.0,
    @SerializedName(value = "timeStart") val timeStart: String? = null,
    @SerializedName(value = "timeEnd") val timeEnd: String? = null,
    @SerializedName(value = "allHours") val allHours: Int? = null,
    @SerializedName(value = "quickFilters") val quickFilters: List<NetworkQuickFilter>? = emptyList(),
    @SerializedName(value = "unavailabilityReason") val unavailabilityReason: OfferUnavailableType? = null,
    @SerializedName(value = "features") val features: List<NetworkTagData>? = emptyList(),
    @SerializedName(value = "banner") val banner: List<NetworkOfferBannerItem>? = emptyList(),
    @SerializedName(value = "projectId") val projectId: Int? = null,
    @SerializedName(value = "activityWorkflowId") val activityWorkflowId: Int? = 0,
    @SerializedName(value = "notes") val notes: String? = "",
    @SerializedName(value = "jobStatus") val jobStatus: WorkStatus? = WorkStatus.WORK_PENDING,
    @SerializedName(value = "clientName") val clientName: String? = "",
    @SerializedName(value = "categoryName") val categoryName: String? = "",
    @SerializedName(value = "categoryId") val categoryId: Int? = 0,
    @SerializedName(value = "category") val category: NetworkCategoryItem? = null,
    @SerializedName(value = "projectDescription") val projectDescription: String? = null,
    @SerializedName(value = "client") val client: NetworkClientCompany? = null,
    @SerializedName(value = "employee") val employee: NetworkUserBalance? = null,
    @SerializedName(value = "executor") val executor: NetworkExecutor? = null,
    @SerializedName(value = "tags") val tags: List<NetworkTagData>? = emptyList(),
    @SerializedName(value = "position") val position: NetworkPosition?,
    @SerializedName(value = "place") val place: String? = "",
    @SerializedName(value = "salaryOfExecutor") val salaryOfExecutor: Double? = 0.0,
    @SerializedName(value = "endTime") val endTime: String? = null,
    @SerializedName(value = "startTime") val startTime: String? = null,
    @SerializedName(value = "createdDate") val createdDate: String? = "",
    @SerializedName(value = "vacancyType") val vacancyType: NetworkVacancyType? = null,
    @SerializedName(value = "salaryType") val salaryType: SalaryType? = SalaryType.NORMAL,
    @SerializedName(value = "favorite") val favorite: Boolean? = false,
    @SerializedName(value = "imageUrl") val imageUrl: String? = "",
    @SerializedName(value = "brand") val brand: NetworkProjectBrand? = null,
    @SerializedName(value = "currentUserActivityId") val currentUserActivityId: Int? = null,
    @SerializedName(value = "descriptionWizard") val descriptionWizard: NetworkDescriptionWizard? = null,
    @SerializedName(value = "isProcessingCategory") var isProcessingCategory: Boolean? = false,
    @SerializedName(value = "itemCost") val itemCost: Double? = null,
    @SerializedName(value = "itemsIncluded") val itemsIncluded: Int? = null,
    @SerializedName(value = "taskInfoItemsText") val taskInfoItemsText: String? = null,
    @SerializedName(value = "increasingCoefficients") val increasingCoefficients: List<NetworkOffersCoefficient>? = null,
    @SerializedName(value = "unitCodeShort") val unitCodeShort: String? = null,
    @SerializedName(value = "salaryCalculatorUrl") val salaryCalculatorUrl: String? = null,
    @SerializedName(value = "showInstructionButton") val showInstructionButton: Boolean? = null
)
