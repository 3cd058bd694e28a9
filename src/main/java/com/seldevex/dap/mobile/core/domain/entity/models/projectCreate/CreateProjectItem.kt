/*
 * Holds the editable state of a project being created, with every field mutable and defaulting to
 * zero, empty, false or null, and Gson key names given for the last four fields.
 * convertToProjectData maps the item into a ProjectData and fills defaults for a missing position
 * and QR flag. addShiftConfigs makes sure the shift list has a start and an end config, so
 * getStartConfig and getEndConfig return non-null afterwards. isEmpty and isOutletEmpty check the
 * required fields, using the address or the outlet id respectively.
 */
package com.seldevex.dap.mobile.core.domain.entity.models.projectCreate

import com.google.gson.annotations.SerializedName
import com.seldevex.dap.mobile.core.domain.entity.models.document.RequirementProjectDocument
import com.seldevex.dap.mobile.core.domain.entity.models.project.DescriptionWizard
import com.seldevex.dap.mobile.core.domain.entity.models.project.ProjectOutlet
import com.seldevex.dap.mobile.core.domain.entity.models.project.ProjectOverbooking

data class CreateProjectItem(
    var id: Int = 0,
    var outletId: Long? = null,
    var address: String = "",
    var uuidCode: String = "",
    var position: ShortPosition? = null,
    var brand: ProjectBrand = ProjectBrand(),
    var name: String = "",
    var numberShop: String = "",
    var description: String = "",
    var preScreening: Boolean = false,
    var projectShiftConfigs: MutableList<ProjectShiftConfig> = mutableListOf(),
    var countOfActivityVacancies: Int = 0,
    var amountVacancy: Int = 0,
    var amountOfApproved: Int = 0,
    var amountOfRequired: Int = 0,
    var archive: Boolean = false,
    var latitude: Double? = null,
    var longitude: Double? = null,
    var person: Person = Person(),
    var idRequirementDocuments: MutableList<Int> = mutableListOf(),
    var descriptionWizard: DescriptionWizard? = null,
    var outlet: ProjectOutlet? = null,
    var geocoding: GeocodingData? = null,
    var requirementDocumentsProject: MutableList<RequirementProjectDocument> = mutableListOf(),
    var employeeId: Int? = null,
    var employeeName: String? = null,
    @SerializedName("tz")
    var timezone: String? = null,
    @SerializedName("overbookingConfig")
    var overbookingConfig: List<ProjectOverbooking> = emptyList(),
    @SerializedName("qrFlowEnabled")
    var qrFlowEnabled: Boolean? = false,
    @SerializedName("directorIds")
    var directorIds: List<Int>? = null
) {
    /**
     * A null position still yields a Position with id 0, an empty name and a default CategoryItem,
     * and a null qrFlowEnabled becomes false; outletId, geocoding and directorIds are not passed
     * on.
     */
    fun convertToProjectData(): ProjectData {

        return ProjectData(
            id = id,
            address = address,
            uuidCode = uuidCode,
            position = Position(
                id = position?.id ?: 0,
                name = position?.name ?: "",
                category = position?.category ?: CategoryItem(),
                null
            ),
            name = name,
            numberShop = numberShop,
            description = description,
            preScreening = preScreening,
            projectShiftConfigs = projectShiftConfigs,
            countOfActivityVacancies = countOfActivityVacancies,
            amountVacancy = amountVacancy,
            amountOfApproved = amountOfApproved,
            amountOfRequired = amountOfRequired,
            archive = archive,
            latitude = latitude,
            longitude = longitude,
            person = person,
            requirementDocumentsProject = requirementDocumentsProject,
            timezone = timezone,
            idRequirementDocuments = idRequirementDocuments,
            brand = brand,
            descriptionWizard = descriptionWizard,
            outlet = outlet,
            employeeId = employeeId,
            employeeName = employeeName,
            overbookingConfig = overbookingConfig,
            qrFlowEnabled = qrFlowEnabled ?: false
        )
    }

    /**
     * Safe to call repeatedly: each base config is added only when no existing entry has that
     * flag, and a single entry flagged both startShift and endShift satisfies both checks, so
     * nothing is added.
     */
    fun addShiftConfigs() {
        if (projectShiftConfigs.none { it.startShift }) {
            projectShiftConfigs.add(ProjectShiftConfig.createBaseStartConfig())
        }
        if (projectShiftConfigs.none { it.endShift }) {
            projectShiftConfigs.add(ProjectShiftConfig.createBaseEndConfig())
        }
    }

    /**
     * Returns the first entry flagged startShift, or null when none is flagged.
     */
    fun getStartConfig(): ProjectShiftConfig? {
        return projectShiftConfigs.find { it.startShift }
    }

    fun getEndConfig(): ProjectShiftConfig? {
        return projectShiftConfigs.find { it.endShift }
    }

    /**
     * True if any required field is unset; for example, position id 5 and name "A" with address ""
     * still gives true.
     */
    fun isEmpty(): Boolean {
        return position == null || position?.id == 0 || name.isEmpty() || address.isEmpty()
    }

    /**
     * A null outletId is not treated as empty here, because null == 0L is false; only an explicit
     * 0 counts.
     */
    fun isOutletEmpty(): Boolean {
        return position == null || position?.id == 0 || name.isEmpty() || outletId == 0L
    }
}
