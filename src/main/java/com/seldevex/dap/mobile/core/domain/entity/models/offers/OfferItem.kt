/*
 * Holds one job offer read from JSON through Gson's SerializedName keys: client, executor,
 * category, schedule, pay, location, status and extra display data. Two public helpers build
 * capitalized display names. Each one takes a value from a nested object first, falls back to a
 * flat string field, then passes the result through the private capitalize. Several Kotlin names
 * differ from their JSON keys (employee becomes clientUserData, salaryOfExecutor becomes salary,
 * statusTypeForExecutors becomes approveStatus, vacancyStatus becomes status), so any code that
 * looks fields up by JSON name must follow the annotations.
 */
package com.seldevex.dap.mobile.core.domain.entity.models.offers

import com.google.gson.annotations.SerializedName
import com.seldevex.dap.mobile.core.domain.entity.enums.ApproveVacancyStatus
import com.seldevex.dap.mobile.core.domain.entity.enums.OfferUnavailableType
import com.seldevex.dap.mobile.core.domain.entity.enums.SalaryType
import com.seldevex.dap.mobile.core.domain.entity.enums.VacancyRequestStatus
import com.seldevex.dap.mobile.core.domain.entity.models.category.CategoryItem
import com.seldevex.dap.mobile.core.domain.entity.models.client.ClientCompany
import com.seldevex.dap.mobile.core.domain.entity.models.project.DescriptionWizard
import com.seldevex.dap.mobile.core.domain.entity.models.projectCreate.ProjectBrand
import com.seldevex.dap.mobile.core.domain.entity.models.simpleEntities.Position
import com.seldevex.dap.mobile.core.domain.entity.models.simpleEntities.TagData
import com.seldevex.dap.mobile.core.domain.entity.models.user.UserData

import java.time.Instant
import java.time.ZoneId
import java.time.ZonedDateTime
import java.util.Locale

/**
 * Most properties are mutable vars with defaults. startTime and endTime default to the moment the
 * object is built, while timeStart and timeEnd default to the Unix epoch expressed in the device's
 * default zone, so an unset timeStart reads as a 1970 date. As a data class, equals, hashCode and
 * copy cover every constructor property, including the lists.
 */
data class OfferItem(
    @SerializedName("client")
    var clientCompany: ClientCompany? = null,
    @SerializedName("employee")
    var clientUserData: UserData? = null,
    @SerializedName("executor")
    var executor: UserData? = null,
    @SerializedName("category")
    var category: CategoryItem? = null,
    @SerializedName("startTime")
    var startTime: ZonedDateTime? = ZonedDateTime.now(),
    @SerializedName("endTime")
    var endTime: ZonedDateTime? = ZonedDateTime.now(),
    @SerializedName("id")
    var id: Int = 0,
    @SerializedName("projectId")
    var projectId: Long = 0L,
    @SerializedName("place")
    var place: String? = "",
    @SerializedName("uuidCode")
    var uuidCode: String? = "",
    @SerializedName("position")
    var position: Position? = null,
    @SerializedName("salaryOfExecutor")
    var salary: Int = 0,
    @SerializedName("notes")
    var notes: String? = "",
    @SerializedName("createdDate")
    var createdDate: String? = "",
    @SerializedName("endDate")
    var endDate: String? = "",
    @SerializedName("projectDescription")
    var projectDescription: String? = "",
    @SerializedName("favorite")
    var isFavorite: Boolean = false,
    @SerializedName("existLogo")
    var existLogo: Boolean = false,
    @SerializedName("salaryType")
    var salaryType: SalaryType? = SalaryType.NORMAL,
    @SerializedName("brand")
    var brand: ProjectBrand = ProjectBrand(),
    @SerializedName("latitude")
    var latitude: Double? = 0.0,
    @SerializedName("longitude")
    var longitude: Double? = 0.0,
    @SerializedName("title")
    var title: String = "",
    @SerializedName("distance")
    var distance: Double? = 0.0,
    @SerializedName("logo")
    var logo: String? = "",
    @SerializedName("access")
    var access: Boolean = false,
    @SerializedName("workedBefore")
    var workedBefore: Boolean = false,
    @SerializedName("statusTypeForExecutors")
    var approveStatus: ApproveVacancyStatus? = null,
    @SerializedName("vacancyStatus")
    var status: VacancyRequestStatus = VacancyRequestStatus.CREATED,
    @SerializedName("unavailabilityReason")
    var unavailabilityReason: OfferUnavailableType? = null,
    @SerializedName("costForAllDay")
    var costForAllDay: Double = 0.0,
    @SerializedName("allHours")
    var allHours: Int = 0,
    @SerializedName("isAvailable")
    var isAvailable: Boolean = false,
    @SerializedName("alreadyAssignedOnVacancy")
    var alreadyAssignedOnVacancy: Boolean = false,
    @SerializedName("quickFilters")
    var quickFilters: List<OffersQuickFilterItem> = listOf(),
    @SerializedName("stations")
    var stations: List<OffersStationItem> = listOf(),
    @SerializedName("features")
    var features: List<TagData> = emptyList(),
    @SerializedName("banner")
    var banner: List<OfferBannerItem> = emptyList(),
    @SerializedName("shifts")
    val shifts: List<OfferShiftsItem>? = emptyList(),
    @SerializedName("timeStart")
    var timeStart: ZonedDateTime = ZonedDateTime.ofInstant(
        Instant.ofEpochSecond(0),
        ZoneId.systemDefault()
    ),
    @SerializedName("timeEnd")
    var timeEnd: ZonedDateTime = ZonedDateTime.ofInstant(
        Instant.ofEpochSecond(0),
        ZoneId.systemDefault()
    ),
    @SerializedName("clientName")
    val clientName: String = "",
    @SerializedName("categoryName")
    val categoryName: String = "",
    @SerializedName("categoryId")
    val categoryId: Int = 0,
    @SerializedName("descriptionWizard")
    val descriptionWizard: DescriptionWizard? = null,
    @SerializedName("itemCost")
    val itemCost: Double? = null,
    @SerializedName("itemsIncluded")
    val itemsIncluded: Int? = null,
    @SerializedName("taskInfoItemsText")
    val taskInfoItemsText: String? = null,
    @SerializedName("increasingCoefficients")
    val increasingCoefficients: List<OfferCoefficient>? = null,
    @SerializedName("unitCodeShort")
    val unitCodeShort: String? = null,
    @SerializedName("salaryCalculatorUrl")
    val salaryCalculatorUrl: String? = null,
    @SerializedName("showInstructionButton")
    val showInstructionButton: Boolean? = null,
) {
    // Picks the brand title whenever it is non-empty. Otherwise it uses the client company's name,
    // or clientName only when that lookup yields null. For example, brand.title "" with
    // clientCompany null and clientName "shop" returns "Shop".
    fun getBrandNameSheet(): String {
        // The elvis applies only inside the else branch, so an empty brand title never reaches the
        // output. A company name that is non-null but empty is kept and is not replaced by
        // clientName.
        val name = if (brand.title.isNotEmpty()) brand.title
        else clientCompany?.name ?: clientName
        return capitalize(name)
    }

    fun getNameSheet(): String {
        // category?.name is used unless it comes out null, because category is null or its name
        // is. In that case the flat categoryName is used, which defaults to "".
        val name = category?.name ?: categoryName
        return capitalize(name)
    }

    // Changes at most the first character, and only when it is lowercase. The rest of the string
    // is left as it is, so "cASHIER" becomes "CASHIER".
    private fun capitalize(name: String): String {
        // The isNotEmpty check keeps first() and substring(1) from throwing on an empty name,
        // which is returned unchanged.
        return if (name.isNotEmpty()) name.first().let {
            // titlecase depends on the default locale and returns a String, so one character can
            // become several: 'ß' becomes "Ss". Under a Turkish locale, 'i' becomes 'İ'.
            if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
        } + name.substring(1)
        else name
    }
}
