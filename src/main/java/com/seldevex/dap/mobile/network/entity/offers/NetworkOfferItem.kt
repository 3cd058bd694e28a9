/*
 * Holds one offer as read from a JSON response, with each property bound to its JSON key through
 * Gson's SerializedName. The class has no behaviour of its own: it only carries nested network
 * entities, domain enums, date-times, strings and lists. Every property has a default, so an
 * instance can be built from any subset of keys. Several keys differ from the property names, so
 * code that maps or queries the JSON must use the key rather than the Kotlin name.
 */
package com.seldevex.dap.mobile.network.entity.offers

import com.google.gson.annotations.SerializedName
import com.seldevex.dap.mobile.core.domain.entity.enums.ApproveVacancyStatus
import com.seldevex.dap.mobile.core.domain.entity.enums.OfferUnavailableType
import com.seldevex.dap.mobile.core.domain.entity.enums.SalaryType
import com.seldevex.dap.mobile.core.domain.entity.enums.VacancyRequestStatus
import com.seldevex.dap.mobile.network.entity.NetworkClientCompany
import com.seldevex.dap.mobile.network.entity.NetworkPosition
import com.seldevex.dap.mobile.network.entity.NetworkProjectBrand
import com.seldevex.dap.mobile.network.entity.NetworkTagData
import com.seldevex.dap.mobile.network.entity.NetworkUserData
import com.seldevex.dap.mobile.network.entity.categories.NetworkCategoryItem
import com.seldevex.dap.mobile.network.entity.project.NetworkDescriptionWizard
import java.time.Instant
import java.time.ZoneId
import java.time.ZonedDateTime

/**
 * Every constructor parameter has a default, so Kotlin on the JVM also emits a no-argument
 * constructor; Gson can then set only the keys present and keep the defaults for the rest. The
 * date defaults differ. startTime and endTime read the clock at construction, so instances built
 * moments apart hold different values. timeStart and timeEnd use epoch second 0 in the device
 * zone, for example 1970-01-01T03:00+03:00 in a UTC+3 zone. Renamed keys include employee to
 * clientUserData, salaryOfExecutor to salary, statusTypeForExecutors to approveStatus and
 * vacancyStatus to status, which defaults to CREATED.
 */
data class NetworkOfferItem(
    @SerializedName("client")
    val clientCompany: NetworkClientCompany? = null,
    @SerializedName("employee")
    val clientUserData: NetworkUserData? = null,
    @SerializedName("executor")
    val executor: NetworkUserData? = null,
    @SerializedName("category")
    val category: NetworkCategoryItem? = null,
    @SerializedName("startTime")
    val startTime: ZonedDateTime? = ZonedDateTime.now(),
    @SerializedName("endTime")
    val endTime: ZonedDateTime? = ZonedDateTime.now(),
    @SerializedName("id")
    val id: Int = 0,
    @SerializedName("projectId")
    val projectId: Long = 0,
    @SerializedName("place")
    val place: String? = "",
    @SerializedName("uuidCode")
    val uuidCode: String? = "",
    @SerializedName("position")
    val position: NetworkPosition? = null,
    @SerializedName("salaryOfExecutor")
    val salary: Int = 0,
    @SerializedName("notes")
    val notes: String? = "",
    @SerializedName("createdDate")
    val createdDate: String? = "",
    @SerializedName("endDate")
    val endDate: String? = "",
    @SerializedName("projectDescription")
    val projectDescription: String? = "",
    @SerializedName("favorite")
    val isFavorite: Boolean = false,
    @SerializedName("existLogo")
    val existLogo: Boolean = false,
    @SerializedName("salaryType")
    val salaryType: SalaryType? = SalaryType.NORMAL,
    @SerializedName("brand")
    val brand: NetworkProjectBrand = NetworkProjectBrand(),
    @SerializedName("latitude")
    val latitude: Double? = 0.0,
    @SerializedName("longitude")
    val longitude: Double? = 0.0,
    @SerializedName("title")
    val title: String = "",
    @SerializedName("distance")
    val distance: Double? = 0.0,
    @SerializedName("logo")
    val logo: String? = "",
    @SerializedName("access")
    val access: Boolean = false,
    @SerializedName("workedBefore")
    val workedBefore: Boolean = false,
    @SerializedName("statusTypeForExecutors")
    val approveStatus: ApproveVacancyStatus? = null,
    @SerializedName("vacancyStatus")
    val status: VacancyRequestStatus = VacancyRequestStatus.CREATED,
    @SerializedName("unavailabilityReason")
    val unavailabilityReason: OfferUnavailableType? = null,
    @SerializedName("costForAllDay")
    val costForAllDay: Double = 0.0,
    @SerializedName("allHours")
    val allHours: Int = 0,
    @SerializedName("isAvailable")
    val isAvailable: Boolean = false,
    @SerializedName("alreadyAssignedOnVacancy")
    val alreadyAssignedOnVacancy: Boolean = false,
    @SerializedName("quickFilters")
    val quickFilters: List<NetworkOffersQuickFilterItem> = emptyList(),
    @SerializedName("stations")
    val stations: List<NetworkOffersStationItem> = emptyList(),
    @SerializedName("features")
    val features: List<NetworkTagData> = emptyList(),
    @SerializedName("banner")
    val banner: List<NetworkOfferBannerItem> = emptyList(),
    @SerializedName("shifts")
    val shifts: List<NetworkOffersVacancyShift>? = emptyList(),
    @SerializedName("timeStart")
    val timeStart: ZonedDateTime = ZonedDateTime.ofInstant(
        Instant.ofEpochSecond(0L),
        ZoneId.systemDefault()
    ),
    @SerializedName("timeEnd")
    val timeEnd: ZonedDateTime = ZonedDateTime.ofInstant(
        Instant.ofEpochSecond(0L),
        ZoneId.systemDefault(),
    ),
    @SerializedName("clientName")
    val clientName: String = "",
    @SerializedName("categoryName")
    val categoryName: String = "",
    @SerializedName("categoryId")
    val categoryId: Int = 0,
    @SerializedName("descriptionWizard")
    val descriptionWizard: NetworkDescriptionWizard? = null,
    @SerializedName("itemCost")
    val itemCost: Double? = null,
    @SerializedName("itemsIncluded")
    val itemsIncluded: Int? = null,
    @SerializedName("taskInfoItemsText")
    val taskInfoItemsText: String? = null,
    @SerializedName("increasingCoefficients")
    val increasingCoefficients: List<NetworkOffersCoefficient>? = null,
    @SerializedName("unitCodeShort")
    val unitCodeShort: String? = null,
    @SerializedName("salaryCalculatorUrl")
    val salaryCalculatorUrl: String? = null,
    @SerializedName("showInstructionButton")
    val showInstructionButton: Boolean? = null
)
