/*
 * Chooses which repository call loads a project and which screen opens for editing, then hands the
 * work to the repository and the router. The choice depends on feature toggles and stored user
 * data. The toggle interactor and storage are read again on every call, so nothing is cached
 * between calls. A load passes the stored token first and returns a ProjectEntity, which is either
 * a success carrying the data or a load error. Every navigation method other than editing forwards
 * straight to the router.
 */
package com.seldevex.dap.mobile.feature.project.wizard.projectInformation.domain

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import com.seldevex.dap.mobile.core.domain.entity.models.project.DescriptionWizard
import com.seldevex.dap.mobile.core.domain.entity.models.project.ProjectData
import com.seldevex.dap.mobile.core.domain.entity.models.projectCreate.ProjectData as ProjectDataCreate
import com.seldevex.dap.mobile.feature.project.wizard.projectInformation.IProjectInformationInteractor
import com.seldevex.dap.mobile.feature.project.wizard.projectInformation.IProjectInformationRepository
import com.seldevex.dap.mobile.feature.project.wizard.projectInformation.IProjectInformationRouter
import com.seldevex.dap.mobile.feature.project.wizard.projectInformation.domain.entity.ProjectEntity
import com.seldevex.dap.mobile.featureToggle.IFeatureToggleInteractor
import com.seldevex.dap.mobile.featureToggle.domain.entity.FeatureClientRoles
import com.seldevex.dap.mobile.featureToggle.domain.entity.FeatureOutletProject
import com.seldevex.dap.mobile.featureToggle.domain.entity.FeatureSeveralDirectors
import com.seldevex.dap.mobile.storage.domain.StorageManager
import javax.inject.Inject

internal class ProjectInformationInteractor @Inject constructor(
    private val repository: IProjectInformationRepository,
    private val router: IProjectInformationRouter,
    private val featureToggleInteractor: IFeatureToggleInteractor,
    private val storageManager: StorageManager
) : IProjectInformationInteractor {

    override fun isClientRolesFeature(): Boolean {
        return featureToggleInteractor.checkFeatureEnabled(FeatureClientRoles)
    }

    /**
     * Both conditions must hold. A missing client company or a null flag counts as false, so a
     * toggle that is on with clientCompany null still gives false.
     */
    fun isOutletFeature(): Boolean {
        return featureToggleInteractor.checkFeatureEnabled(FeatureOutletProject)
                && storageManager.getUserData().clientCompany?.isRetailOutletEnabled == true
    }

    override fun isSeveralDirectorsEnabled(): Boolean {
        return featureToggleInteractor.checkFeatureEnabled(FeatureSeveralDirectors)
    }

    /**
     * With client roles on, the V3 call is used. The same token, id and deeplink flag go to
     * whichever call is chosen.
     */
    override suspend fun getProject(id: Int, fromDeeplink: Boolean): ProjectEntity {
        return if (isClientRolesFeature()) {
            repository.getProjectV3(getUuid(), id, fromDeeplink)
        } else {
            repository.getProject(getUuid(), id, fromDeeplink)
        }
    }

    /**
     * When isOutletFeature is true, the create-style edit screen opens; otherwise the project
     * screen opens. Both routes receive the same launcher.
     */
    override fun goToProjectEdit(project: ProjectData, result: ActivityResultLauncher<Intent>) {
        if (isOutletFeature()) {
            router.routProjectCreateEdit(project, result)
        } else {
            router.routProjectEdit(project, result)
        }
    }

    override fun goToProjectDescription(description: DescriptionWizard) = router.routProjectDescription(description)

    override fun goBack() = router.routBack()

    override fun goBackAfterDelete(projectId: Int) = router.routBackAfterDelete(projectId)

    override fun goBackAfterEdit(project: ProjectDataCreate) = router.routBackAfterEdit(project)

    /**
     * The token is read from storage on each call, so a changed token is used by the next load.
     */
    private fun getUuid(): String = storageManager.getToken()
}
