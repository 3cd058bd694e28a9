/*
 * ProjectData is a mutable, Parcelable model of a project, read from JSON through Gson's
 * SerializedName keys, whose fields can be copied into a CreateProjectItem for the create or edit
 * flow. The rest of the class gives read-only views over its data. It can report on archived
 * requirement documents, check whether the basic data is missing, and pick the start and end shift
 * configs. Each of these views is recomputed from the current lists on every call, so they follow
 * any change made through the public vars.
 */
package com.seldevex.dap.mobile.core.domain.entity.models.project

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.seldevex.dap.mobile.core.domain.entity.models.document.RequirementProjectDocument
import com.seldevex.dap.mobile.core.domain.entity.models.projectCreate.CreateProjectItem
import com.seldevex.dap.mobile.core.domain.entity.models.projectCreate.ProjectBrand
import com.seldevex.dap.mobile.core.domain.entity.models.simpleEntities.Position
import com.seldevex.dap.mobile.core.domain.entity.models.user.Person
import kotlinx.parcelize.Parcelize

/**
 * Because every constructor parameter has a default, Kotlin also generates a no-argument
 * constructor, so a fresh instance starts with empty strings, zeros, false and empty lists.
 */
@Parcelize
data class ProjectData(
    @SerializedName("id")
    var id: Int = 0,

    @SerializedName("address")
    var address: String = "",

    @SerializedName("tz")
    var timezone: String? = null,

    @SerializedName("uuidCode")
    var uuidCode: String = "",

    @SerializedName("position")
    var position: Position? = null,

    @SerializedName("name")
    var name: String = "",

    @SerializedName("numberShop")
    var numberShop: String = "",

    @SerializedName("description")
    var description: String? = "",

    @SerializedName("preScreening")
    var preScreening: Boolean = false,

    @SerializedName("projectShiftConfigs")
    var projectShiftConfigs: MutableList<ProjectShiftConfig> = mutableListOf(),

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
    var person: Person? = null,

    @SerializedName("requirementDocumentsProject")
    var requirementDocumentsProject: MutableList<RequirementProjectDocument> = mutableListOf(),

    @SerializedName("idRequirementDocuments")
    var idRequirementDocuments: MutableList<Int> = mutableListOf(),

    @SerializedName("anyActivitiesNeedConfirm")
    var anyActivitiesNeedConfirm: Boolean = false,

    @SerializedName("anyActivitiesNeedConfirmInCompletedVacancies")
    var anyActivitiesNeedConfirmInCompletedVacancies: Boolean = false,

    @SerializedName("brand")
    var brand: ProjectBrand = ProjectBrand(),

    @SerializedName("descriptionWizard")
    var descriptionWizard: DescriptionWizard? = null,

    @SerializedName("outlet")
    var outlet: ProjectOutlet? = null,

    @SerializedName("employeeId")
    var employeeId: Int? = null,

    @SerializedName("employeeName")
    var employeeName: String? = null,

    @SerializedName("maxInvitationsPerPerson")
    var maxInvitationsPerPerson: Int = 0,

    @SerializedName("overbookingConfig")
    var overbookingConfig: List<ProjectOverbooking> = emptyList(),

    @SerializedName("qrFlowEnabled")
    var qrFlowEnabled: Boolean = false,

    @SerializedName("directors")
    var directors: List<DirectorName> = emptyList(),

    @SerializedName("directorIds")
    var directorIds: List<Int> = emptyList()
) :
    Parcelable {

    // Builds a new CreateProjectItem from this project. Fields with no counterpart there, such as
    // logo, coordinates, brand, requirementDocumentsProject, directors and the employee fields,
    // are not carried over.
    fun convertToCreateProjectItem() = CreateProjectItem().apply {
        id = this@ProjectData.id
        address = this@ProjectData.address
        timezone = this@ProjectData.timezone
        // The position goes through two conversions, and a null position leaves the item's
        // position null.
        position = this@ProjectData.position?.convertToShort()?.convertToCreateSortPosition()
        name = this@ProjectData.name
        // The item's description takes no null, so a null description becomes an empty string.
        description = this@ProjectData.description ?: ""
        preScreening = this@ProjectData.preScreening
        // Each shift config is converted on its own, and the mapped list is wrapped in a new
        // ArrayList.
        projectShiftConfigs = ArrayList(this@ProjectData.projectShiftConfigs.map { it.convertToProjectCreateShiftConfig() })
        countOfActivityVacancies = this@ProjectData.countOfActivityVacancies
        amountVacancy = this@ProjectData.amountVacancy
        amountOfApproved = this@ProjectData.amountOfApproved
        amountOfRequired = this@ProjectData.amountOfRequired
        archive = this@ProjectData.archive
        uuidCode = this@ProjectData.uuidCode
        // A missing person becomes an empty create-side Person. The full package name is needed
        // because the imported Person is the user model.
        person = this@ProjectData.person?.convertToCreateProjectPerson()
            ?: com.seldevex.dap.mobile.core.domain.entity.models.projectCreate.Person()
        numberShop = this@ProjectData.numberShop
        descriptionWizard = this@ProjectData.descriptionWizard
        idRequirementDocuments = this@ProjectData.idRequirementDocuments
        outletId = this@ProjectData.outlet?.id
        outlet = this@ProjectData.outlet
        overbookingConfig = this@ProjectData.overbookingConfig
        // This runs on the item after its projectShiftConfigs have been set above, so it sees the
        // converted configs.
        addShiftConfigs()
        qrFlowEnabled = this@ProjectData.qrFlowEnabled
        directorIds = this@ProjectData.directorIds
    }
    // Counts the linked documents whose nested requirementDocument is flagged as archived.
    val archivedDocumentsCount
        get() = requirementDocumentsProject.count { it.requirementDocument.archive }


    // Gives null when no linked document is archived.
    val firstArchivedDocument: RequirementProjectDocument?
        get() = requirementDocumentsProject.firstOrNull { it.requirementDocument.archive }

    // True as soon as at least one linked document is archived.
    fun hasArchivedDocuments() = archivedDocumentsCount > 0

    // The project counts as empty when any required part is missing. For example, name "A" and
    // address "B" with a position whose id is 0 still give true.
    fun isEmpty(): Boolean {
        return position == null || position?.id == 0
                || name.isEmpty() || address.isEmpty()
    }

    // The first config flagged as a start shift, or null if none is flagged. Any later flagged
    // configs are ignored.
    val startConfig get() = projectShiftConfigs.firstOrNull { it.startShift }
    // The first config flagged as an end shift, found the same way as startConfig.
    val endConfig get() = projectShiftConfigs.firstOrNull { it.endShift }

    /**
     * Names of archived documents, separated by " ,"
     */
    val archivedDocumentsNames
        get() = requirementDocumentsProject.filter { it.requirementDocument.archive }.joinToString(" ," ){ it.name }
}
