/*
 * Holds a vacancy request that is being created or edited, in a form that Gson can turn into JSON
 * and that Android can pass between components as a Parcelable. The annotated fields carry the
 * listed JSON keys. The unannotated fields hold display names, geocoding and cancellation details.
 * A new instance can be built empty with defaults, or filled from a VacancyRequestItem through the
 * secondary constructor.
 */
package com.seldevex.dap.mobile.core.domain.entity.models.project

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.seldevex.dap.mobile.core.domain.entity.models.projectCreate.GeocodingData
import com.seldevex.dap.mobile.core.domain.entity.models.requests.VacancyRequestItem
import com.seldevex.dap.mobile.core.domain.entity.models.requirement.SelectedRequirementData
import java.time.ZonedDateTime
import kotlinx.parcelize.Parcelize

/**
 * Parcelize builds the parcel code from the primary-constructor properties. Because every
 * parameter has a default, this() can run with no arguments: one executor, template on and both
 * photo flags on.
 */
@Parcelize
data class CreateVacancyRequestItem(
    @SerializedName(value = "address")
    var address: String? = "",
    @SerializedName(value = "categoryId")
    var categoryId: Int = 0,
    @SerializedName(value = "positionId")
    var positionId: Int = 0,
    @SerializedName(value = "id")
    var id: Int = 0,
    @SerializedName(value = "countOfExecutor")
    var executorsCount: Int = 1,
    @SerializedName(value = "endTime")
    var endTime: ZonedDateTime? = null,
    @SerializedName(value = "startTime")
    var startTime: ZonedDateTime? = null,
    @SerializedName(value = "latitude")
    var latitude: Double? = null,
    @SerializedName(value = "longitude")
    var longitude: Double? = null,
    @SerializedName(value = "notes")
    var notes: String = "",
    @SerializedName(value = "requirementsForExecutor")
    var requirementes: String = "",
    @SerializedName(value = "template")
    var isTemplate: Boolean = true,
    @SerializedName(value = "daysOfWeek")
    var daysOfWeek: List<Int>? = listOf(),
    @SerializedName(value = "makePhotoAfterWork")
    var makePhotoAfterWork: Boolean = true,
    @SerializedName(value = "makePhotoBeforeWork")
    var makePhotoBeforeWork: Boolean = true,
    @SerializedName(value = "requirementForms")
    var requirementForms: List<SelectedRequirementData>? = arrayListOf(),
    @SerializedName(value = "contacts")
    var contacts: ProjectContacts? = null,
    @SerializedName(value = "uuidCode")
    var uuidCode: String = "",
    @SerializedName(value = "executorPhonesToInvite")
    var executorPhonesToInvite: List<String>? = null,

    var categoryName: String = "",
    var positionName: String = "",
    var clientName: String = "",
    var geocoding: GeocodingData? = null,
    var cancellationReason: String? = null,
    var cancellationComment: String? = null,
) : Parcelable {

    // Copies only the listed fields. The start and end times, notes, days of week, requirement
    // forms, uuidCode and cancellation fields keep their defaults, so isEmpty stays true until
    // both times are set.
    constructor(item: VacancyRequestItem) : this() {
        address = item.address
        // If the category, position or client company is missing, the id falls back to 0 and the
        // name to "". For example, a null position gives positionId 0, which alone makes isEmpty
        // true.
        categoryId = item.category?.id ?: 0
        positionId = item.position?.id ?: 0
        categoryName = item.category?.name ?: ""
        positionName = item.position?.name ?: ""
        clientName = item.clientCompany?.name ?: ""
        executorsCount = item.executorsCount
        latitude = item.latitude
        longitude = item.longitude
        makePhotoAfterWork = item.makePhotoAfterWork
        makePhotoBeforeWork = item.makePhotoBeforeWork
        id = item.id
        requirementes = item.requirements
        isTemplate = item.isTemplate
        contacts = item.contacts
        geocoding = item.geocoding
        executorPhonesToInvite = item.executorPhonesToInvite
    }

    // True while position, start/end time or address are still missing.
    val isEmpty: Boolean
        get() = positionId == 0 || endTime == null || startTime == null || address.isNullOrEmpty()
}
