/*
 * Describes one vacancy as a mutable data holder that Gson fills from JSON and that Android can
 * pass between components as a Parcelable. Each property is bound to a JSON key by
 * @SerializedName, and several keys differ from the Kotlin names: "client" fills clientCompany,
 * "employee" fills clientUserData, "salaryOfExecutor" fills salary and "favorite" fills
 * isFavorite. Nested values such as the company, executor, category, brand, tags and coefficients
 * are other model types, so parsing and parceling reach into them too.
 */
package com.seldevex.dap.mobile.core.domain.entity.models.vacancyItems

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.seldevex.dap.mobile.core.domain.entity.enums.SalaryType
import com.seldevex.dap.mobile.core.domain.entity.models.category.CategoryItem
import com.seldevex.dap.mobile.core.domain.entity.models.client.ClientCompany
import com.seldevex.dap.mobile.core.domain.entity.models.client.ClientUserData
import com.seldevex.dap.mobile.core.domain.entity.models.offers.OfferCoefficient
import com.seldevex.dap.mobile.core.domain.entity.models.offers.OffersQuickFilterItem
import com.seldevex.dap.mobile.core.domain.entity.models.projectCreate.ProjectBrand
import com.seldevex.dap.mobile.core.domain.entity.models.simpleEntities.Position
import com.seldevex.dap.mobile.core.domain.entity.models.simpleEntities.TagData
import com.seldevex.dap.mobile.core.domain.entity.models.user.UserData

import kotlinx.parcelize.Parcelize

import java.time.ZonedDateTime

/**
 * The Parcelize plugin generates writeToParcel and the CREATOR from the primary-constructor
 * properties, so any property added here also goes into the parcel. Because every parameter has a
 * default, Kotlin emits a no-argument constructor, which Gson uses, so a key missing from the JSON
 * keeps its default. For example, if startTime and endTime are absent they hold the moment the
 * object was built rather than null, brand is a fresh ProjectBrand and salaryType is NORMAL.
 */
@Parcelize
open class VacancyItem(
    @SerializedName("client")
    var clientCompany: ClientCompany? = null,

    @SerializedName("employee")
    var clientUserData: ClientUserData? = null,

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

    @SerializedName("place")
    var place: String? = "",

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

    @SerializedName("tags")
    var tags: MutableList<TagData> = mutableListOf(),

    @SerializedName("salaryType")
    var salaryType: SalaryType? = SalaryType.NORMAL,

    @SerializedName("brand")
    var brand: ProjectBrand? = ProjectBrand(),

    @SerializedName("categoryName")
    var categoryName: String? = "",

    @SerializedName("quickFilters")
    var quickFilters: List<OffersQuickFilterItem> = listOf(),

    @SerializedName("projectId")
    var projectId: Long = 0,

    @SerializedName("itemCost")
    var itemCost: Double? = null,

    @SerializedName("itemsIncluded")
    var itemsIncluded: Int? = null,

    @SerializedName("taskInfoItemsText")
    var taskInfoItemsText: String? = null,

    @SerializedName("increasingCoefficients")
    var increasingCoefficients: List<OfferCoefficient>? = null,

    @SerializedName("unitCodeShort")
    var unitCodeShort: String? = null,

    @SerializedName("salaryCalculatorUrl")
    var salaryCalculatorUrl: String? = null
) : Parcelable
