/*
 * Supplies the display text for the project wizard screens, drawing on Android string resources
 * read through the injected Context and on texts held by two config resource objects. Three
 * builders fill a ProjectScreenViewModelItem: one for create mode, one generic, and one for
 * read-only viewing. For the last two, the caller passes the title, subtitle and archive-button
 * label. The other methods return single labels for menus, dialogs, errors and snackbars, or turn
 * ProjectData fields into yes/no, gender and age text. The class holds only the Context and the
 * two resource objects, all set at construction.
 */
package com.seldevex.dap.mobile.feature.project.wizard.project.presentation.stringProvider

import android.content.Context
import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.config.screens.data.resources.project.ProjectMainResource
import com.seldevex.dap.mobile.config.screens.data.resources.project.ProjectReqResource
import com.seldevex.dap.mobile.core.domain.entity.enums.Gender
import com.seldevex.dap.mobile.core.domain.entity.models.projectCreate.CreateProjectItem
import com.seldevex.dap.mobile.core.domain.entity.models.projectCreate.ProjectData
import com.seldevex.dap.mobile.feature.project.projectSelectDirector.domain.entity.DirectorData
import com.seldevex.dap.mobile.feature.project.wizard.projectCreate.presentation.ui.data.ProjectScreenViewModelItem
import javax.inject.Inject

/**
 * Instances are built by injection, with the Context as the only constructor dependency.
 */
class ProjectStringProvider @Inject constructor(private val context: Context) {

    /**
     * Create-mode texts come from this object rather than from R.string, so create mode can show
     * different wording from the other modes.
     */
    private val resource: ProjectMainResource = ProjectMainResource()

    /**
     * Read only by projectCreateSuccess for the snackbar text.
     */
    private val resourceReq: ProjectReqResource = ProjectReqResource()


    /**
     * Delegates to the convertToCreateProjectItem extension on ProjectData and looks up no strings
     * itself.
     */
    fun convertProject(project: ProjectData): CreateProjectItem {
        return project.convertToCreateProjectItem()
    }

    /**
     * Create mode mixes the two sources: the title, name, category, brand, outlet title,
     * description hint and save button come from the config resource, and the rest from R.string.
     * The archive slot shows the cancel string and the description button shows the specify
     * string.
     */
    fun getCreateScreenItem(): ProjectScreenViewModelItem {
        return ProjectScreenViewModelItem(
                title = resource.titleCreateMode,
                subtitle = context.getString(R.string.fragment_project_subtitle),
                projectNameHint = resource.projectNameTextCreateMode,
                categoryNameHint = resource.categoryNameTextCreateMode,
                brandNameHint = resource.brandTextCreateMode,
                outletTitle = resource.outletNameTextCreateMode,
                outletNameHint = context.getString(R.string.fragment_project_outlet_name),
                outletAddressHint = context.getString(R.string.fragment_project_outlet_address),
                outletShopHint = context.getString(R.string.fragment_project_outlet_shop),

                projectTitle = context.getString(R.string.fragment_project_description_name_title),
                projectDescriptionHint = resource.projectDescriptionTextCreateMode ,

                projectTimeAcceptLabel = context.getString(R.string.fragment_project_accept_time),

                projectQrFlowLabel = context.getString(R.string.fragment_project_accept_time_qr),

                projectHowWorkQrLabel = context.getString(R.string.fragment_project_how_work_qr),

                projectPhotoStartHint = context.getString(R.string.fragment_project_photo_start_description),
                projectPhotoEndHint = context.getString(R.string.fragment_project_photo_end_description),
                archiveButton = context.getString(R.string.fragment_project_cancel),
                descriptionButton = context.getString(R.string.fragment_project_specify),
                outletButton = context.getString(R.string.fragment_project_outlet_button),
                saveButton = resource.confirmButtonCreateMode,

                directorTitle = context.getString(R.string.fragment_project_director_description)
        )
    }

    /**
     * Every field except title, subtitle and archiveButton comes from R.string, and the save
     * button reads as next. Requirement, pre-screening, gender, age and documents fields are not
     * passed, so the item's declared defaults apply to them.
     */
    fun getScreenItem(title: String, subtitle: String, button: String): ProjectScreenViewModelItem {
        return ProjectScreenViewModelItem(
                title = title,
                subtitle = subtitle,
                projectNameHint = context.getString(R.string.fragment_project_name),
                categoryNameHint = context.getString(R.string.fragment_project_category),
                brandNameHint = context.getString(R.string.fragment_project_brand),
                outletTitle = context.getString(R.string.fragment_project_outlet_title),
                outletNameHint = context.getString(R.string.fragment_project_outlet_name),
                outletAddressHint = context.getString(R.string.fragment_project_outlet_address),
                outletShopHint = context.getString(R.string.fragment_project_outlet_shop),

                projectTitle = context.getString(R.string.fragment_project_description_name_title),
                projectDescriptionHint = context.getString(R.string.fragment_project_description_name),
                projectTimeAcceptLabel = context.getString(R.string.fragment_project_accept_time),
                projectQrFlowLabel = context.getString(R.string.fragment_project_accept_time_qr),
                projectHowWorkQrLabel = context.getString(R.string.fragment_project_how_work_qr),
                projectPhotoStartHint = context.getString(R.string.fragment_project_photo_start_description),
                projectPhotoEndHint = context.getString(R.string.fragment_project_photo_end_description),

                archiveButton = button,
                descriptionButton = context.getString(R.string.fragment_project_specify),
                outletButton = context.getString(R.string.fragment_project_outlet_button),
                saveButton = context.getString(R.string.fragment_project_next),

                directorTitle = context.getString(R.string.fragment_project_director_description)
        )
    }

    /**
     * Read-only variant. It leaves out the accept-time and how-QR-works labels, so their defaults
     * apply. It adds the requirement, pre-screening, gender, age and documents fields, and labels
     * the description button with the information-view string instead of specify.
     */
    fun getViewScreenItem(title: String, subtitle: String, button: String, emptyDocuments: Boolean): ProjectScreenViewModelItem {
        // documentsTitle gets the documents heading only when emptyDocuments is false. A project
        // with no documents gets EMPTY, so the screen shows no heading text there.
        return ProjectScreenViewModelItem(
                title = title,
                subtitle = subtitle,
                projectNameHint = context.getString(R.string.fragment_project_name),
                categoryNameHint = context.getString(R.string.fragment_project_category),
                brandNameHint = context.getString(R.string.fragment_project_brand),
                outletTitle = context.getString(R.string.fragment_project_outlet_title),
                outletNameHint = context.getString(R.string.fragment_project_outlet_name),
                outletAddressHint = context.getString(R.string.fragment_project_outlet_address),
                outletShopHint = context.getString(R.string.fragment_project_outlet_shop),

                projectTitle = context.getString(R.string.fragment_project_description_name_title),
                projectDescriptionHint = context.getString(R.string.fragment_project_description_name),
                projectQrFlowLabel = context.getString(R.string.fragment_project_accept_time_qr),
                projectPhotoStartHint = context.getString(R.string.fragment_project_photo_start_description),
                projectPhotoEndHint = context.getString(R.string.fragment_project_photo_end_description),

                archiveButton = button,
                descriptionButton = context.getString(R.string.fragment_project_information_view),
                outletButton = context.getString(R.string.fragment_project_outlet_button),
                saveButton = context.getString(R.string.fragment_project_next),
                requirementTitle = context.getString(R.string.fragment_project_information_personal_requirements),
                preScreeningHint = context.getString(R.string.fragment_project_information_pre_screening),

                genderHint = context.getString(R.string.fragment_project_information_gender),
                ageHint = context.getString(R.string.fragment_project_information_age),
                documentsTitle = if (!emptyDocuments) context.getString(R.string.fragment_project_information_documents) else EMPTY,
                directorTitle = context.getString(R.string.fragment_project_director_description)
        )
    }

    /**
     * Unlike the other menu labels, this one is the create-mode cancel text from the config
     * resource.
     */
    fun menuCreate(): String {
        return resource.cancelButtonCreateMode
    }

    fun menuDelete(): String {
        return context.getString(R.string.fragment_project_delete)
    }

    fun menuArchive(): String {
        return context.getString(R.string.fragment_project_archive)
    }

    fun menuEdit(): String {
        return context.getString(R.string.fragment_project_edit_menu)
    }

    /**
     * Both this method and projectQrFlow map a Boolean onto the same shared yes/no strings, so
     * they always render identically.
     */
    fun projectPreScreening(project: ProjectData): String {
        return if (project.preScreening) context.getString(R.string.fragment_project_information_yes) else context.getString(R.string.fragment_project_information_no)
    }

    fun projectQrFlow(project: ProjectData): String {
        return if (project.qrFlowEnabled) context.getString(R.string.fragment_project_information_yes) else context.getString(R.string.fragment_project_information_no)
    }

    /**
     * The safe call makes a missing person and a null gender fall through to else. Any Gender
     * other than MALE or FEMALE falls through too, so all of these show the not-matter text.
     */
    fun projectGender(project: ProjectData): String {
        return when (project.person?.gender) {
            Gender.MALE -> context.getString(R.string.fragment_project_information_gender_male)
            Gender.FEMALE -> context.getString(R.string.fragment_project_information_gender_female)
            else -> context.getString(R.string.fragment_project_information_gender_not_matter)
        }
    }

    /**
     * Fills the from-to template with minAge then maxAge. For example, minAge 18 and maxAge 35
     * become the template with 18 and 35 inserted. With no person, the no string is shown instead
     * of a range.
     */
    fun projectAge(project: ProjectData): String {
        return project.person?.let { context.getString(R.string.fragment_project_information_age_from_to, it.minAge, it.maxAge) } ?: context.getString(R.string.fragment_project_information_no)
    }

    /**
     * The given name becomes the single format argument of the requirement-archived template.
     */
    fun docName(name: String): String {
        return context.getString(R.string.fragment_project_information_requirement_archived, name)
    }

    fun projectEdit(): String {
        return context.getString(R.string.fragment_project_edit)
    }

    /**
     * The only text taken from resourceReq; the success message is not read from R.string.
     */
    fun projectCreateSuccess(): String {
        return resourceReq.snackbarTextSuccess
    }

    fun projectCancelCreateDescription(): String {
        return context.getString(R.string.fragment_project_cancel_create_description)
    }

    /**
     * projectName is inserted into the archive confirmation template. projectDeleteDescription
     * does the same for deletion.
     */
    fun projectArchiveDescription(projectName: String): String {
        return context.getString(R.string.fragment_project_archive_description, projectName)
    }

    fun projectDeleteDescription(projectName: String): String {
        return context.getString(R.string.fragment_project_delete_description, projectName)
    }

    fun getDeeplinkLoadProjectError(): String {
        return context.getString(R.string.fragment_project_deeplink_load_project_error)
    }

    fun getOutletError(): String {
        return context.getString(R.string.fragment_project_information_outlet_load_project_error)
    }

    /**
     * Label for the cancel action, paired with ok() below for dialog buttons.
     */
    fun cancel(): String {
        return context.getString(R.string.fragment_project_сancellation)
    }

    fun ok(): String {
        return context.getString(R.string.fragment_project_ok)
    }

    /**
     * Two lookups are nested: the without-photo string is read first and then passed as the format
     * argument of the photo-start template. endPhoto does the same with the photo-end template.
     */
    fun startPhoto(): String {
        return context.getString(R.string.fragment_project_photo_start, context.getString(R.string.fragment_project_without_photo))
    }

    fun endPhoto(): String {
        return context.getString(R.string.fragment_project_photo_end, context.getString(R.string.fragment_project_without_photo))
    }

    fun mapSelectedDirectorsData(list: List<Int>): List<DirectorData> {
        // Each selected id becomes a DirectorData with an empty name. Only the id carries
        // information at this point.
        return list.map { DirectorData(it, EMPTY) }
    }

    /**
     * EMPTY fills documentsTitle when there are no documents and the name of each DirectorData
     * built from selected ids.
     */
    companion object {
        private const val EMPTY = ""
    }
}
