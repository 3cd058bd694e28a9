/*
 * Holds one vacancy as it travels to and from the network layer, with Gson annotations tying each
 * Kotlin property to its JSON key. Properties without an annotation (the category, position and
 * client names, geocoding and the cancellation fields) take their JSON names from the Gson
 * instance's naming policy. The JSON keys are the ones to match: "countOfExecutor" fills
 * executorsCount and "requirementsForExecutor" fills requirementes.
 */
package com.seldevex.dap.mobile.network.entity.vacancyItem

import com.google.gson.annotations.SerializedName
import com.seldevex.dap.mobile.network.entity.address.NetworkGeocodingData
import com.seldevex.dap.mobile.network.entity.project.NetworkProjectContacts
import java.time.ZonedDateTime

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor. Gson can then
 * build the object through it, and a JSON without "countOfExecutor" still gives executorsCount 1,
 * while the ids stay 0 and the template and photo flags stay true.
 */
data class NetworkCreateVacancyItem (
    @SerializedName("address") var address: String? = "",
    @SerializedName("categoryId")
    var categoryId: Int = 0,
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
    var notes: String = "",
    @SerializedName("requirementsForExecutor")
    var requirementes: String = "",
    @SerializedName("template")
    var isTemplate: Boolean = true,
    @SerializedName("daysOfWeek")
    var daysOfWeek: List<Int>? = listOf(),
    @SerializedName("makePhotoAfterWork")
    var makePhotoAfterWork: Boolean = true,
    @SerializedName("makePhotoBeforeWork")
    var makePhotoBeforeWork: Boolean = true,
    @SerializedName("requirementForms")
    var requirementForms: MutableList<NetworkCreateVacancyRequirementItem>? = mutableListOf(),
    @SerializedName("uuidCode")
    var uuidCode: String = "",
    @SerializedName("contacts")
    var contacts: NetworkProjectContacts? = null,
    @SerializedName("executorPhonesToInvite")
    var executorPhonesToInvite: List<String>? = null,
    var categoryName: String = "",
    var positionName: String = "",
    var clientName: String = "",
    var geocoding: NetworkGeocodingData? = null,
    var cancellationReason: String? = null,
    var cancellationComment: String? = null,
)
