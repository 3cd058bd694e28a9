/*
 * Holds one vacancy request as it comes from or goes to the network layer, with each property
 * bound to a JSON key through Gson's SerializedName. Several keys differ from the property names,
 * so "countOfExecutor" fills executorsCount, "requirementsForExecutor" fills requirements,
 * "template" fills isTemplate and "client" fills clientCompany. Nested category, position, client,
 * work activity, contact and invite objects are carried as other network entity types. Status
 * values are read straight into the domain enum VacancyRequestStatus.
 */
package com.seldevex.dap.mobile.network.entity

import com.google.gson.annotations.SerializedName
import com.seldevex.dap.mobile.core.domain.entity.enums.VacancyRequestStatus
import com.seldevex.dap.mobile.network.entity.categories.NetworkCategoryItem
import com.seldevex.dap.mobile.network.entity.project.NetworkProjectContacts
import com.seldevex.dap.mobile.network.entity.project.NetworkProjectInvites
import java.time.ZonedDateTime

/**
 * Every constructor parameter has a default, so Kotlin also emits a no-argument constructor, and a
 * key missing from the JSON keeps its default here. These defaults are not all empty:
 * executorsCount starts at 1, isTemplate at true, timezone at "UTC", and both status fields at
 * CREATED. Two keys carry time-zone data with different types, "timezone" as an Int in timeZone
 * and "tz" as a String in timezone.
 */
data class NetworkVacancyRequestItem(

    @SerializedName("address")
    var address: String? = "",
    @SerializedName("timezone")
    var timeZone: Int? = null,
    @SerializedName("positionId")
    var positionId: Int = 0,
    @SerializedName("id")
    var id: Int = 0,
    @SerializedName("countOfExecutor")
    var executorsCount: Int = 1,
    @SerializedName("endTime")
    var endTime: ZonedDateTime? = null,
    @SerializedName("startTime")
    var startTime: ZonedDateTime? = null,
    @SerializedName("latitude")
    var latitude: Double? = null,
    @SerializedName("longitude")
    var longitude: Double? = null,
    @SerializedName("notes")
    var notes: String? = "",
    @SerializedName("requirementsForExecutor")
    var requirements: String? = "",
    @SerializedName("template")
    var isTemplate: Boolean = true,
    @SerializedName("category")
    var category: NetworkCategoryItem? = null,
    @SerializedName("position")
    var position: NetworkPosition? = null,
    @SerializedName("client")
    var clientCompany: NetworkClientCompany? = null,
    @SerializedName("logo")
    var logo: String? = "",
    @SerializedName("cost")
    var cost: Double? = 0.0,
    @SerializedName("status")
    var status: VacancyRequestStatus = VacancyRequestStatus.CREATED,
    @SerializedName("vacancyStatus")
    var vacancyStatus: VacancyRequestStatus = VacancyRequestStatus.CREATED,
    @SerializedName("workActivities")
    var workActivities: List<NetworkWorkItem>? = null,
    @SerializedName("makePhotoAfterWork")
    var makePhotoAfterWork: Boolean = false,
    @SerializedName("makePhotoBeforeWork")
    var makePhotoBeforeWork: Boolean = false,
    @SerializedName("amountOfApproved")
    var amountOfApproved: Int = 0,
    @SerializedName("amountOfRequired")
    var amountOfRequired: Int = 0,
    @SerializedName("orderCost")
    var orderCost: Double? = 0.0,
    @SerializedName("salaryOfExecutor")
    var salaryOfExecutor: Double? = 0.0,

    @SerializedName("salary")
    var salary: Double? = 0.0,
    @SerializedName("tz")
    val timezone: String? = "UTC",
    @SerializedName("anyActivitiesNeedConfirm")
    val anyActivitiesNeedConfirm: Boolean = false,
    @SerializedName("contacts")
    val contacts: NetworkProjectContacts? = null,
    @SerializedName("invites")
    val invites: List<NetworkProjectInvites>? = null,
    @SerializedName("executorNumberIncludingOverbooking")
    var executorNumberIncludingOverbooking: Int? = null

)
