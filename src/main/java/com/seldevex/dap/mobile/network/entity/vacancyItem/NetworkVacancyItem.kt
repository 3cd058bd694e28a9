/*
 * A mutable Gson model of one vacancy as the server sends it, with nested brand, category, client,
 * people, coefficients, tags and quick filters. Gson builds it through the no-argument
 * constructor, so the initializers below run first and only keys present in the JSON replace them.
 * An explicit JSON null can still land in fields typed non-null, such as brand or tags. Properties
 * with private setters are still filled by Gson, which writes fields by reflection, but Kotlin
 * callers can only read them. The class is open and not a data class, so it has no generated
 * equals or copy.
 */
package com.seldevex.dap.mobile.network.entity.vacancyItem

import com.google.gson.annotations.SerializedName
import com.seldevex.dap.mobile.core.domain.entity.enums.SalaryType
import com.seldevex.dap.mobile.network.entity.NetworkClientCompany
import com.seldevex.dap.mobile.network.entity.NetworkPosition
import com.seldevex.dap.mobile.network.entity.NetworkProjectBrand
import com.seldevex.dap.mobile.network.entity.NetworkTagData
import com.seldevex.dap.mobile.network.entity.NetworkUserData
import com.seldevex.dap.mobile.network.entity.categories.NetworkCategoryItem
import com.seldevex.dap.mobile.network.entity.offers.NetworkOffersCoefficient
import com.seldevex.dap.mobile.network.entity.offers.NetworkOffersQuickFilterItem
import java.time.ZonedDateTime

open class NetworkVacancyItem {

    @SerializedName("brand")
    var brand: NetworkProjectBrand = NetworkProjectBrand()

    @SerializedName("category")
    var category: NetworkCategoryItem? = null

    @SerializedName("categoryName")
    var categoryName: String? = ""

    @SerializedName("client")
    var clientCompany: NetworkClientCompany? = null

    /**
     * The JSON key employee maps here, while executor is a separate person field.
     */
    @SerializedName("employee")
    var clientUserData: NetworkUserData? = null

    @SerializedName("createdDate")
    var createdDate: String? = ""

    @SerializedName("endDate")
    var endDate: String? = ""

    /**
     * The defaults are taken at construction, so JSON without startTime or endTime leaves the
     * moment the object was built.
     */
    @SerializedName("endTime")
    var endTime: ZonedDateTime? = ZonedDateTime.now()

    @SerializedName("executor")
    var executor: NetworkUserData? = null

    @SerializedName("existLogo")
    var existLogo: Boolean = false

    @SerializedName("id")
    var id: Int = 0

    @SerializedName("increasingCoefficients")
    var increasingCoefficients: List<NetworkOffersCoefficient>? = null
        private set

    @SerializedName("favorite")
    var isFavorite: Boolean = false

    @SerializedName("itemCost")
    var itemCost: Double? = null
        private set

    @SerializedName("itemsIncluded")
    var itemsIncluded: Int? = null
        private set

    @SerializedName("place")
    var place: String? = ""

    @SerializedName("position")
    var position: NetworkPosition? = null

    @SerializedName("projectDescription")
    var projectDescription: String? = ""

    /**
     * This is read from the key salaryOfExecutor, not salary, and is 0 when absent.
     */
    @SerializedName("salaryOfExecutor")
    var salary: Int = 0

    @SerializedName("salaryCalculatorUrl")
    var salaryCalculatorUrl: String? = null
        private set

    @SerializedName("salaryType")
    var salaryType: SalaryType? = SalaryType.NORMAL

    @SerializedName("startTime")
    var startTime: ZonedDateTime? = ZonedDateTime.now()

    @SerializedName("tags")
    var tags: List<NetworkTagData> = arrayListOf()

    @SerializedName("taskInfoItemsText")
    var taskInfoItemsText: String? = null
        private set

    @SerializedName("unitCodeShort")
    var unitCodeShort: String? = null
        private set

    @SerializedName("quickFilters")
    var quickFilters: List<NetworkOffersQuickFilterItem> = emptyList()

    /**
     * This is nullable but defaults to 0, so it is null only when the JSON sends null.
     */
    @SerializedName("projectId")
    var projectId: Long? = 0

    @SerializedName("notes")
    var notes: String? = ""
}
