/*
 * Turns project-wizard navigation requests into Android actions on one BaseActivity. The routBack
 * methods set RESULT_OK with an Intent carrying at most one marker extra, then finish. Most other
 * routes build an Intent through the target screen's newIntent and pass it to
 * activity.launchWithResult with the caller's ActivityResultLauncher, so the picked value is
 * delivered to whoever registered that launcher. The router keeps no state of its own besides the
 * activity reference.
 */
package com.seldevex.dap.mobile.feature.project.wizard.project.presentation.router

import android.app.Activity
import android.content.Intent

import androidx.activity.result.ActivityResultLauncher

import com.seldevex.dap.mobile.core.domain.entity.enums.AddressType
import com.seldevex.dap.mobile.core.domain.entity.enums.ShiftConfigPhotoType
import com.seldevex.dap.mobile.core.domain.entity.models.project.DescriptionWizard
import com.seldevex.dap.mobile.core.domain.entity.models.projectCreate.CreateProjectItem
import com.seldevex.dap.mobile.core.domain.entity.models.projectCreate.ProjectBrand
import com.seldevex.dap.mobile.core.domain.entity.models.projectCreate.ProjectData
import com.seldevex.dap.mobile.core.ui.BaseActivity
import com.seldevex.dap.mobile.domain.mapping.MapParcelEntity
import com.seldevex.dap.mobile.feature.address.presentation.view.AddressActivity
import com.seldevex.dap.mobile.feature.components.outletSuggest.presentation.view.OutletSuggestActivity
import com.seldevex.dap.mobile.feature.project.photoType.SelectPhotoTypeActivity
import com.seldevex.dap.mobile.feature.project.projectBrands.ActivityProjectBrands
import com.seldevex.dap.mobile.feature.project.projectRequirements.ActivityProjectRequirements
import com.seldevex.dap.mobile.feature.project.projectSelectDirector.domain.entity.DirectorData
import com.seldevex.dap.mobile.feature.project.projectSelectDirector.presentation.ui.ProjectSelectDirectorActivity
import com.seldevex.dap.mobile.feature.project.wizard.project.IProjectRouter
import com.seldevex.dap.mobile.feature.project.wizard.projectCreate.presentation.ui.ProjectCreateActivity
import com.seldevex.dap.mobile.feature.project.wizard.projectDescription.ProjectDescriptionActivity
import com.seldevex.dap.mobile.feature.project.wizard.projectDescriptionWizard.ProjectDescriptionWizardActivity
import com.seldevex.dap.mobile.feature.requests.position.positionsList.PositionsActivity
import com.seldevex.dap.mobile.uikit.screens.project.data.ProjectState

/**
 * The activity passed here is the Intent context, the result holder and the screen that gets
 * finished for every route.
 */
class ProjectRouter (
    private val activity: BaseActivity,
) : IProjectRouter {

    override fun routBack() {
        // The empty Intent means the caller gets RESULT_OK with no extras, unlike the delete, edit
        // and create variants below.
        activity.setResult(Activity.RESULT_OK, Intent())
        activity.finish()
    }

    override fun routBackAfterDelete(projectId: Int) {
        val intent = Intent().apply {
            // The receiving screen must read this key as an Int to learn which project id was
            // removed.
            putExtra("project_was_deleted", projectId)
        }
        activity.setResult(Activity.RESULT_OK, intent)
        activity.finish()
    }

    override fun routBackAfterEdit(project: ProjectData) {
        val intent = Intent().apply {
            // The with block puts MapParcelEntity in scope, so that toParcel can be called on the
            // create-flow ProjectData before it is stored under this key.
            putExtra("project_was_edited", with(MapParcelEntity) { project.toParcel() })
        }
        activity.setResult(Activity.RESULT_OK, intent)
        activity.finish()
    }

    override fun routBackAfterCreate() {
        val intent = Intent().apply {
            // Only a true flag is returned, and no id of the new project is sent back.
            putExtra("project_was_created", true)
        }
        activity.setResult(Activity.RESULT_OK, intent)
        activity.finish()
    }

    override fun routMain() {
        activity.returnToMain()
    }

    override fun routSelectPosition(address: String, result: ActivityResultLauncher<Intent>) {
        // The address string is forwarded unchanged to the positions screen.
        val intent = PositionsActivity.newIntent(activity, address)
        activity.launchWithResult(result, intent)
    }

    override fun routSelectBrand(brand: ProjectBrand, result: ActivityResultLauncher<Intent>) {
        val intent = ActivityProjectBrands.newIntent(activity, brand)
        activity.launchWithResult(result, intent)
    }

    override fun routSelectDirector(director: DirectorData, result: ActivityResultLauncher<Intent>) {
        val intent = ProjectSelectDirectorActivity.newIntent(activity, director)
        activity.launchWithResult(result, intent)
    }

    override fun routSelectDirectors(directors: List<DirectorData>, result: ActivityResultLauncher<Intent>) {
        val intent = ProjectSelectDirectorActivity.newIntent(activity, directors)
        activity.launchWithResult(result, intent)
    }

    override fun routSelectStartPhoto(photoType: ShiftConfigPhotoType, photoName: String, result: ActivityResultLauncher<Intent>) {
        // The true argument is the only thing that separates this route from routSelectEndPhoto,
        // which passes false.
        val intent = SelectPhotoTypeActivity.newIntent(activity, true, photoType, photoName)
        activity.launchWithResult(result, intent)
    }

    override fun routSelectEndPhoto(photoType: ShiftConfigPhotoType, photoName: String, result: ActivityResultLauncher<Intent>) {
        val intent = SelectPhotoTypeActivity.newIntent(activity, false, photoType, photoName)
        activity.launchWithResult(result, intent)
    }

    override fun routProjectRequirements(projectItem: CreateProjectItem, director: DirectorData, result: ActivityResultLauncher<Intent>) {
        // The project item is converted to its parcel form, while the director is passed as it is.
        val intent = ActivityProjectRequirements.newIntent(activity, with(MapParcelEntity) { projectItem.toParcel() }, director)
        activity.launchWithResult(result, intent)
    }

    override fun routSelectAddress(result: ActivityResultLauncher<Intent>) {
        // The address picker is always opened with AddressType.Project here.
        val intent = AddressActivity.newIntent(activity, AddressType.Project)
        activity.launchWithResult(result, intent)
    }

    /**
     * Unlike the other routes, the launcher comes first in this signature. A null outletId is
     * forwarded unchanged.
     */
    override fun routSelectOutlet(result: ActivityResultLauncher<Intent>, brandId: Long, outletId: Long?) {
        val intent = OutletSuggestActivity.newIntent(activity, brandId, outletId)
        activity.launchWithResult(result, intent)
    }

    override fun routProjectDescription(description: DescriptionWizard) {
        // Uses startActivity without a launcher, so no result comes back. Use the overload below
        // when the caller needs one.
        activity.startActivity(ProjectDescriptionActivity.newIntent(activity, description))
    }

    override fun routProjectDescription(
        description: DescriptionWizard,
        categoryDescription: DescriptionWizard?,
        result: ActivityResultLauncher<Intent>
    ) {
        // A null categoryDescription is forwarded unchanged.
        val intent =
            ProjectDescriptionActivity.newIntent(activity, description, categoryDescription)
        activity.launchWithResult(result, intent)
    }

    override fun routProjectWizard(description: DescriptionWizard, result: ActivityResultLauncher<Intent>) {
        val intent = ProjectDescriptionWizardActivity.newIntent(activity, description)
        activity.launchWithResult(result, intent)
    }

    /**
     * This ProjectData is the core project model, not the imported create-flow ProjectData used in
     * routBackAfterEdit.
     */
    override fun routProjectEdit(
        project: com.seldevex.dap.mobile.core.domain.entity.models.project.ProjectData,
        result: ActivityResultLauncher<Intent>
    ) {
        // ProjectState.Edit reuses the create screen for editing an existing project.
        val intent = ProjectCreateActivity.newIntent(activity, project, ProjectState.Edit)
        activity.launchWithResult(result, intent)
    }

    override fun routMoreInfoQr(link: String) {
        // The link goes straight to BaseActivity.openBrowser without any check here.
        activity.openBrowser(link)
    }
}
