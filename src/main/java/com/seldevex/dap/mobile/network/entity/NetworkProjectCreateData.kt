/*
 * Describes a project as it is sent to or read from the network as JSON through Gson, in one
 * mutable data class with no methods of its own. Each annotated property names its wire key, and
 * several keys differ from the Kotlin names: timezone is "tz" and requirementDocumentsProject is
 * "idRequirementDocuments".
 */
package com.seldevex.dap.mobile.network.entity

import com.google.gson.annotations.SerializedName
import com.seldevex.dap.mobile.network.entity.address.NetworkGeocodingData
import com.seldevex.dap.mobile.network.entity.project.NetworkDescriptionWizard

/**
 * Every constructor parameter has a default, so Kotlin also emits a no-argument constructor. Gson
 * can therefore create an instance, and keys missing from the JSON keep these defaults: archive
 * stays false, and brand gets a new NetworkProjectBrand instead of null. geocoding has no
 * annotation, so under Gson's default naming its key is the field name.
 */
data class NetworkProjectCreateData(
    @SerializedName("id")
    var id: Int = 0,
    @SerializedName("outletId")
    var outletId: Long? = null,
    @SerializedName("address")
    var address: String = "",
    @SerializedName("tz")
    var timezone: String? = null,
    @SerializedName("uuidCode")
    var uuidCode: String = "",
    @SerializedName("position")
    var position: NetworkPosition? = null,
    @SerializedName("name")
    var name: String = "",
    @SerializedName("numberShop")
    var numberShop: String = "",
    @SerializedName("description")
    var description: String = "",
    @SerializedName("preScreening")
    var preScreening: Boolean = false,
    @SerializedName("projectShiftConfigs")
    var projectShiftConfigs: MutableList<NetworkProjectShiftConfig?> = mutableListOf(),
    @SerializedName("countOfActivityVacancies")
    var countOfActivityVacancies: Int = 0,
    @SerializedName("amountVacancy")
    var amountVacancy: Int = 0,
    @SerializedName("amountOfApproved")
    var amountOfApproved: Int = 0,
    @SerializedName("amountOfRequired")
    var amountOfRequired: Int = 0,
    @SerializedName("archive")
    var archive: Boolean = false,
    @SerializedName("latitude")
    var latitude: Double? = null,
    @SerializedName("longitude")
    var longitude: Double? = null,
    @SerializedName("person")
    var person: NetworkPerson? = null,
    @SerializedName("idRequirementDocuments")
    var requirementDocumentsProject: List<Int> = mutableListOf(),
    @SerializedName("brand")
    var brand: NetworkProjectBrand? = NetworkProjectBrand(),
    @SerializedName("descriptionWizard")
    var descriptionWizard: NetworkDescriptionWizard? = null,
    @SerializedName("employeeId")
    var employeeId: Int? = null,
    var geocoding: NetworkGeocodingData? = null,
    @SerializedName("qrFlowEnabled")
    var qrFlowEnabled: Boolean? = null,
    @SerializedName("directorIds")
    var directorIds: MutableList<Int>? = null
)
