/*
 * Holds one project as Gson reads it from JSON, with @SerializedName keys such as "tz" mapped onto
 * properties like timezone. convertToCreateProjectItem copies the data into a CreateProjectItem.
 * startConfig and endConfig pick flagged entries out of projectShiftConfigs, and isEmpty tests the
 * fields the project needs.
 */
package com.seldevex.dap.mobile.core.domain.entity.models.projectCreate

import com.google.gson.annotations.SerializedName
import com.seldevex.dap.mobile.core.domain.entity.models.document.RequirementProjectDocument
import com.seldevex.dap.mobile.core.domain.entity.models.project.DescriptionWizard
import com.seldevex.dap.mobile.core.domain.entity.models.project.DirectorName
import com.seldevex.dap.mobile.core.domain.entity.models.project.ProjectOutlet
import com.seldevex.dap.mobile.core.domain.entity.models.project.ProjectOverbooking

/**
 * Every constructor parameter has a default, so Kotlin also gives the class a no-argument
 * constructor, and keys missing from the JSON keep these defaults.
 */
data class ProjectData(
        var id: Int = 0,
        var address: String = "",
        var uuidCode: String = "",
        var position: Position? = null,
        var name: String = "",
        var numberShop: String = "",
        var description: String? = "",
        var preScreening: Boolean = false,
        var projectShiftConfigs: MutableList<ProjectShiftConfig> = mutableListOf(),
        var countOfActivityVacancies: Int = 0,
        var amountVacancy: Int = 0,
        var amountOfApproved: Int = 0,
        var amountOfRequired: Int = 0,
        var logo: String = "",
        var archive: Boolean = false,
        var latitude: Double? = null,
        var longitude: Double? = null,
        var person: Person? = null,
        var requirementDocumentsProject: MutableList<RequirementProjectDocument> = mutableListOf(),
        @SerializedName("tz")
        var timezone: String? = null,
        @SerializedName("idRequirementDocuments") var idRequirementDocuments: MutableList<Int> = mutableListOf(),
        @SerializedName("anyActivitiesNeedConfirm") var anyActivitiesNeedConfirm: Boolean = false,
        @SerializedName("anyActivitiesNeedConfirmInCompletedVacancies") var anyActivitiesNeedConfirmInCompletedVacancies: Boolean = false,
        @SerializedName("brand") var brand: ProjectBrand = ProjectBrand(),
        @SerializedName("descriptionWizard") var descriptionWizard: DescriptionWizard? = null,

        @SerializedName("outlet") var outlet: ProjectOutlet? = null,
        @SerializedName("employeeId") var employeeId: Int? = null,
        @SerializedName("employeeName") var employeeName: String? = null,
        @SerializedName("overbookingConfig") var overbookingConfig: List<ProjectOverbooking> = emptyList(),
        @SerializedName("qrFlowEnabled") var qrFlowEnabled: Boolean = false,
        @SerializedName("directors") var directors: List<DirectorName> = emptyList(),
        @SerializedName("directorIds") var directorIds: List<Int> = emptyList(),
) {
    // Returns the first shift config whose endShift is true, or null if there is none; if several
    // are flagged, only the first one counts.
    val endConfig: ProjectShiftConfig?
        get() = projectShiftConfigs.find { it.endShift }

    // Looks up the start entry the same way as endConfig, using startShift instead.
    val startConfig: ProjectShiftConfig?
        get() = projectShiftConfigs.find { it.startShift }

    // Nullable values are filled in on the way: a null description becomes "", a null person
    // becomes a new Person(), and a missing outlet gives outletId 0 while outlet stays null.
    fun convertToCreateProjectItem(): CreateProjectItem {
        return CreateProjectItem().apply {
            id = this@ProjectData.id
            address = this@ProjectData.address
            timezone = this@ProjectData.timezone
            position = this@ProjectData.position?.convertToShort()
            name = this@ProjectData.name
            description = this@ProjectData.description.orEmpty()
            preScreening = this@ProjectData.preScreening
            // The copy is a new list, so adding or removing entries on the item leaves this
            // object's list unchanged.
            projectShiftConfigs = ArrayList(this@ProjectData.projectShiftConfigs)
            countOfActivityVacancies = this@ProjectData.countOfActivityVacancies
            amountVacancy = this@ProjectData.amountVacancy
            amountOfApproved = this@ProjectData.amountOfApproved
            amountOfRequired = this@ProjectData.amountOfRequired
            archive = this@ProjectData.archive
            uuidCode = this@ProjectData.uuidCode
            person = this@ProjectData.person ?: Person()
            numberShop = this@ProjectData.numberShop
            brand = this@ProjectData.brand
            descriptionWizard = this@ProjectData.descriptionWizard
            // This list and requirementDocumentsProject are assigned by reference, so changes made
            // through the item also show up here.
            idRequirementDocuments = this@ProjectData.idRequirementDocuments
            outletId = this@ProjectData.outlet?.id ?: 0
            outlet = this@ProjectData.outlet
            requirementDocumentsProject = this@ProjectData.requirementDocumentsProject
            employeeId = this@ProjectData.employeeId
            employeeName = this@ProjectData.employeeName
            overbookingConfig = this@ProjectData.overbookingConfig
            addShiftConfigs()
            qrFlowEnabled = this@ProjectData.qrFlowEnabled
            directorIds = this@ProjectData.directorIds
        }
    }

    // Returns true when any required value is missing; for example, a position with id 0 makes
    // this true even when name and address are filled.
    fun isEmpty(): Boolean {
        // Copying the mutable property into a local value lets the null check smart-cast position
        // for the id read that follows.
        val position = position
        return position == null || position.id == 0 || name.isEmpty() || address.isEmpty()
    }
}
