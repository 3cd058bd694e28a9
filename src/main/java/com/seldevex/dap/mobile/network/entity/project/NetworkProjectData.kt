/*
 * Holds one project record as received over the network, with each field filled by Gson from the
 * JSON key named in its SerializedName annotation. Every constructor parameter has a default, so
 * Kotlin emits a no-argument constructor. Gson starts from these defaults, so any key missing from
 * the JSON keeps its default value.
 */
package com.seldevex.dap.mobile.network.entity.project

import com.google.gson.annotations.SerializedName
import com.seldevex.dap.mobile.network.entity.NetworkDirectorName
import com.seldevex.dap.mobile.network.entity.NetworkPerson
import com.seldevex.dap.mobile.network.entity.NetworkPosition
import com.seldevex.dap.mobile.network.entity.NetworkProjectBrand
import com.seldevex.dap.mobile.network.entity.NetworkProjectShiftConfig
import com.seldevex.dap.mobile.network.entity.NetworkRequirementProjectDocument

/**
 * Property names differ from JSON keys only where the annotation says so; for example, the key tz
 * fills timezone. Gson's reflection assigns a JSON null as it stands, even into properties
 * declared non-null such as name or brand, so the defaults cover only absent keys. Nullable
 * strings such as numberShop, description and logo default to an empty string when the key is
 * absent but become null when the JSON sends null. All properties are var and the lists are
 * mutable, so the generated equals and hashCode change if an instance is edited after parsing.
 */
data class NetworkProjectData(
    @SerializedName("id")
    var id: Int = 0,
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
    var numberShop: String? = "",
    @SerializedName("description")
    var description: String? = "",
    @SerializedName("preScreening")
    var preScreening: Boolean = false,
    @SerializedName("projectShiftConfigs")
    var projectShiftConfigs: MutableList<NetworkProjectShiftConfig> = mutableListOf(),
    @SerializedName("countOfActivityVacancies")
    var countOfActivityVacancies: Int = 0,
    @SerializedName("amountVacancy")
    var amountVacancy: Int = 0,
    @SerializedName("amountOfApproved")
    var amountOfApproved: Int = 0,
    @SerializedName("amountOfRequired")
    var amountOfRequired: Int = 0,
    @SerializedName("logo")
    var logo: String? = "",
    @SerializedName("archive")
    var archive: Boolean = false,
    @SerializedName("latitude")
    var latitude: Double? = null,
    @SerializedName("longitude")
    var longitude: Double? = null,
    @SerializedName("person")
    var person: NetworkPerson? = null,
    @SerializedName("idRequirementDocuments")
    var idRequirementDocuments: MutableList<Int> = mutableListOf(),
    @SerializedName("anyActivitiesNeedConfirm")
    var anyActivitiesNeedConfirm: Boolean = false,
    @SerializedName("brand")
    var brand: NetworkProjectBrand = NetworkProjectBrand(),
    @SerializedName("descriptionWizard")
    var descriptionWizard: NetworkDescriptionWizard? = null,
    @SerializedName("outlet")
    var outlet: NetworkProjectOutlet? = null,
    @SerializedName("anyActivitiesNeedConfirmInCompletedVacancies")
    var anyActivitiesNeedConfirmInCompletedVacancies: Boolean = false,
    @SerializedName("requirementDocumentsProject")
    var requirementDocumentsProject: MutableList<NetworkRequirementProjectDocument> = mutableListOf(),
    @SerializedName("employeeId")
    var employeeId: Int? = null,
    @SerializedName("employeeName")
    var employeeName: String? = null,
    @SerializedName("maxInvitationsPerPerson")
    var maxInvitationsPerPerson: Int? = null,
    @SerializedName("overbookingConfig")
    var overbookingConfig: MutableList<NetworkProjectOverbooking>? = null,
    @SerializedName("qrFlowEnabled")
    var qrFlowEnabled: Boolean? = null,
    @SerializedName("directors")
    var directors: MutableList<NetworkDirectorName>? = null,
    @SerializedName("directorIds")
    var directorIds: MutableList<Int>? = null,
)
