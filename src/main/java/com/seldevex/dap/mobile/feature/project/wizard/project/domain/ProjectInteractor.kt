/*
 * Serves the project create and edit screen as one facade over the repository, the router, local
 * storage, feature toggles and view mappers. Remote project calls send the stored token as their
 * uuid. When the client-roles toggle is on, those calls go to the V3 repository methods instead of
 * the older ones. Before a project is changed or passed to the requirements screen, a non-empty
 * shop number is saved for the user's phone, and a missing description wizard is filled with the
 * six-step local default. Navigation methods forward to the router, and the edit route first maps
 * the project to a parcel.
 */
package com.seldevex.dap.mobile.feature.project.wizard.project.domain

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import com.seldevex.dap.mobile.analytics.domain.entity.ParameterType
import com.seldevex.dap.mobile.core.domain.entity.enums.ShiftConfigPhotoType
import com.seldevex.dap.mobile.core.domain.entity.models.document.RequirementProjectDocument
import com.seldevex.dap.mobile.core.domain.entity.models.project.DescriptionWizard
import com.seldevex.dap.mobile.core.domain.entity.models.project.DescriptionWizardStep
import com.seldevex.dap.mobile.core.domain.entity.models.project.ProjectContacts
import com.seldevex.dap.mobile.core.domain.entity.models.project.ProjectOutlet
import com.seldevex.dap.mobile.core.domain.entity.models.projectCreate.CreateProjectItem
import com.seldevex.dap.mobile.core.domain.entity.models.projectCreate.ProjectBrand
import com.seldevex.dap.mobile.core.domain.entity.models.projectCreate.ProjectData
import com.seldevex.dap.mobile.core.ui.mapping.MapToView
import com.seldevex.dap.mobile.domain.mapping.MapParcelEntity
import com.seldevex.dap.mobile.feature.clientTasksList.domain.entity.GetProjectState
import com.seldevex.dap.mobile.feature.components.session.IUserSessionInteractor
import com.seldevex.dap.mobile.feature.project.projectBrands.domain.entity.ProjectBrandsEntity
import com.seldevex.dap.mobile.feature.project.projectSelectDirector.domain.entity.DirectorData
import com.seldevex.dap.mobile.feature.project.wizard.project.IProjectInteractor
import com.seldevex.dap.mobile.feature.project.wizard.project.IProjectRepository
import com.seldevex.dap.mobile.feature.project.wizard.project.IProjectRouter
import com.seldevex.dap.mobile.feature.project.wizard.project.domain.entity.GetDescriptionWizardEntity
import com.seldevex.dap.mobile.feature.project.wizard.project.domain.entity.ProjectChangeEntity
import com.seldevex.dap.mobile.feature.project.wizard.project.domain.entity.ProjectDeleteEntity
import com.seldevex.dap.mobile.feature.project.wizard.project.domain.entity.ProjectRateEntity
import com.seldevex.dap.mobile.featureToggle.IFeatureToggleInteractor
import com.seldevex.dap.mobile.featureToggle.domain.entity.FeatureClientRoles
import com.seldevex.dap.mobile.featureToggle.domain.entity.FeatureOutletProject
import com.seldevex.dap.mobile.featureToggle.domain.entity.FeatureSeveralDirectors
import com.seldevex.dap.mobile.featureToggle.domain.entity.FeatureStartStopByQR
import com.seldevex.dap.mobile.shared.domain.entity.ClientRole
import com.seldevex.dap.mobile.storage.domain.StorageManager
import com.seldevex.dap.mobile.uikit.screens.project.data.DirectorItem
import com.seldevex.dap.mobile.uikit.screens.project.data.OutletSuggestItem
import com.seldevex.dap.mobile.uikit.screens.project.data.ProjectBrandItem
import com.seldevex.dap.mobile.uikit.screens.project.data.ProjectDocItem
import javax.inject.Inject

class ProjectInteractor @Inject constructor(
    private val repository: IProjectRepository,
    private val router: IProjectRouter,
    private val storageManager: StorageManager,
    private val featureToggleInteractor: IFeatureToggleInteractor,
    private val mapToView: MapToView,
    private val userSessionInteractor: IUserSessionInteractor
) : IProjectInteractor {

    /**
     * Both limits come from the companion constants, so the screen sees 10 for the shop number and
     * 64 for the project name.
     */
    override val numberShopLength: Int
        get() = NUMBER_SHOP_LENGTH

    override val projectNameLength: Int
        get() = PROJECT_NAME_LENGTH

    override fun isFeatureClientRoles(): Boolean {
        return featureToggleInteractor.checkFeatureEnabled(FeatureClientRoles)
    }

    /**
     * Both the outlet toggle and the company flag must hold. A user without a client company, or
     * with the flag null, gets false.
     */
    override fun isOutletsFeature(): Boolean {
        return featureToggleInteractor.checkFeatureEnabled(FeatureOutletProject) &&
                storageManager.getUserData().clientCompany?.isRetailOutletEnabled ?: false
    }

    /**
     * The comparison with true makes a null qrCodeFlowAvailable count as disabled, the same as
     * false.
     */
    override fun isQrCodeAcceptTimeFlow(): Boolean =
        featureToggleInteractor.checkFeatureEnabled(FeatureStartStopByQR) &&
                storageManager.getUserData().qrCodeFlowAvailable == true

    override fun isSeveralDirectorsEnabled(): Boolean {
        return featureToggleInteractor.checkFeatureEnabled(FeatureSeveralDirectors)
    }

    /**
     * With no session client, the result has id 0, an empty name and phone, and the Director role.
     * Each null field of an existing client falls back to the same default on its own.
     */
    override suspend fun getCurrentDirector(): DirectorData {
        val client = userSessionInteractor.getClient()
        return DirectorData(
            id = client?.id ?: 0,
            name = client?.fullName ?: "",
            role = client?.clientRole ?: ClientRole.Director,
            phone = client?.phone ?: ""
        )
    }

    override fun getBrandView(item: ProjectBrand): ProjectBrandItem {
        return mapToView.mapBrandItem(item)
    }

    override fun getOutletView(item: ProjectOutlet): OutletSuggestItem {
        return mapToView.mapOutlet(item)
    }

    override fun getDirectorView(item: DirectorData, count: Int?, enabled: Boolean): DirectorItem {
        return mapToView.mapDirector(item, count, enabled)
    }

    /**
     * Several-directors overload: the whole list is mapped into a single DirectorItem rather than
     * one item per director.
     */
    override fun getDirectorView(items: List<DirectorData>, enabled: Boolean): DirectorItem {
        return mapToView.mapDirectors(items, enabled)
    }

    /**
     * Each document is mapped separately and the input order is kept, so an empty list gives an
     * empty list.
     */
    override fun getDocsView(items: List<RequirementProjectDocument>): List<ProjectDocItem> {
        return items.map { mapToView.mapDocument(it) }
    }

    /**
     * The analytics parameters hold only the client id, as a string under the ClientId tag.
     */
    override fun getEventParams(): Map<String, String> {
        val clientId = storageManager.getUserData().id
        return mapOf(
            ParameterType.ClientId.tag to clientId.toString()
        )
    }

    /**
     * The toggle is read on every call, so the endpoint version follows its current value each
     * time a project loads.
     */
    override suspend fun loadProject(id: Int): GetProjectState {
        return if (isFeatureClientRoles()) repository.getProjectV3(getUuid(), id)
        else repository.getProject(getUuid(), id)
    }

    /**
     * The shop number is stored before the request, so it stays saved even if the request throws.
     * The V3 call gets only the updated project, while the older call also gets the id.
     */
    override suspend fun changeProject(id: Int, project: CreateProjectItem): ProjectChangeEntity {
        saveShopNumber(project.numberShop)
        val changeProject = getUpdatedProject(project)
        return if (isFeatureClientRoles()) repository.changeProjectV3(getUuid(), changeProject)
        else repository.changeProject(getUuid(), id, changeProject)
    }

    override suspend fun deleteProject(id: Int): ProjectDeleteEntity {
        return repository.deleteProject(getUuid(), id)
    }

    /**
     * Unlike the other remote calls, this one sends no token.
     */
    override suspend fun getRate(
        address: String,
        projectId: Int,
        categoryId: Int,
        brandId: Int,
    ): ProjectRateEntity {
        return repository.getRate(address, projectId, categoryId, brandId)
    }

    override fun goBack() {
        router.routBack()
    }

    override fun goBackAfterDelete(projectId: Int) {
        router.routBackAfterDelete(projectId)
    }

    override fun goBackAfterEdit(project: ProjectData) {
        router.routBackAfterEdit(project)
    }

    override fun goBackAfterCreate() {
        router.routBackAfterCreate()
    }

    override fun goMain() {
        router.routMain()
    }

    override fun goSelectPosition(address: String, result: ActivityResultLauncher<Intent>) {
        router.routSelectPosition(address, result)
    }

    override fun goSelectAddress(result: ActivityResultLauncher<Intent>) {
        router.routSelectAddress(result)
    }

    /**
     * outletId is nullable and is forwarded to the router as is.
     */
    override fun goSelectOutlet(
        result: ActivityResultLauncher<Intent>,
        brandId: Long,
        outletId: Long?
    ) {
        router.routSelectOutlet(result, brandId, outletId)
    }

    override fun goSelectBrand(brand: ProjectBrand, result: ActivityResultLauncher<Intent>) {
        router.routSelectBrand(brand, result)
    }

    override fun goSelectDirector(director: DirectorData, result: ActivityResultLauncher<Intent>) {
        router.routSelectDirector(director, result)
    }

    override fun goSelectDirectors(directors: List<DirectorData>, result: ActivityResultLauncher<Intent>) {
        router.routSelectDirectors(directors, result)
    }

    override fun goSelectStartPhoto(photoType: ShiftConfigPhotoType, photoName: String, result: ActivityResultLauncher<Intent>) {
        router.routSelectStartPhoto(photoType, photoName, result)
    }

    override fun goSelectEndPhoto(photoType: ShiftConfigPhotoType, photoName: String, result: ActivityResultLauncher<Intent>) {
        router.routSelectEndPhoto(photoType, photoName, result)
    }

    override fun goProjectRequirements(
        projectItem: CreateProjectItem,
        director: DirectorData,
        result: ActivityResultLauncher<Intent>
    ) {
        // Same preparation as changeProject: the shop number is saved and a null wizard is
        // replaced before the project goes to the requirements screen.
        saveShopNumber(projectItem.numberShop)
        val changeProject = getUpdatedProject(projectItem)
        router.routProjectRequirements(changeProject, director, result)
    }

    override suspend fun getBrands(): ProjectBrandsEntity {
        // Without a client company, the id sent is 0.
        val clientCompanyId = storageManager.getUserData().clientCompany?.id ?: 0
        return repository.getBrands(getUuid(), clientCompanyId)
    }

    override suspend fun getDescriptionWizard(categoryId: Int, brandId: Int): GetDescriptionWizardEntity {
        return repository.getDescriptionWizard(categoryId, brandId)
    }

    override fun goToProjectDescription(
        description: DescriptionWizard,
        categoryDescription: DescriptionWizard?,
        result: ActivityResultLauncher<Intent>
    ) {
        router.routProjectDescription(description, categoryDescription, result)
    }

    /**
     * With a project description, the result is rebuilt from it. Without one, the category
     * description or the local default is returned as is, unsorted.
     */
    override fun getUpdatedDescription(
        projectDescription: DescriptionWizard?,
        categoryDescription: DescriptionWizard?
    ): DescriptionWizard {
        if (projectDescription == null) {
            // Example: a null project description with a 3-step category description returns that
            // category description. A category description that is null or has 0 steps gives the
            // six local steps instead.
            return if (categoryDescription == null || categoryDescription.steps.isEmpty()) {
                getLocalDescription()
            } else {
                categoryDescription
            }
        } else {
            // Steps without text take the text of the category step of the same type
            val updatedSteps = projectDescription.steps.map { step ->
                DescriptionWizardStep(
                    position = step.position,
                    type = step.type,
                    text = step.text ?: categoryDescription?.steps?.find { it.type == step.type }?.text
                )
            }.sortedBy { it.position }

            // Contacts always come from the project description, and the category's contacts are
            // not used. Only the project's own steps appear, re-sorted by position. A category
            // step whose type is absent from the project is not added. Example: project steps at
            // positions 2 and 0 come out as 0 then 2. The step with null text takes the text of
            // the category step of its type, or stays null if none matches.
            val contacts = ProjectContacts(
                name = projectDescription.contacts.name,
                phone = projectDescription.contacts.phone
            )
            return DescriptionWizard(
                steps = updatedSteps,
                contacts = contacts
            )
        }
    }

    /**
     * A non-empty shop number on the project wins. Otherwise the number that saveShopNumber stored
     * for the current user's phone is looked up.
     */
    override fun getNumberShop(project: CreateProjectItem): String =
        project.numberShop.ifEmpty { storageManager.getShopNumber(phone = storageManager.getUserData().phone) }

    override fun goToProjectWizard(description: DescriptionWizard, result: ActivityResultLauncher<Intent>) {
        router.routProjectWizard(description, result)
    }

    override fun goToProjectDescription(description: DescriptionWizard) {
        router.routProjectDescription(description)
    }

    override fun goToProjectEdit(project: ProjectData, result: ActivityResultLauncher<Intent>) {
        // The router receives the parcel form built by MapParcelEntity, not the ProjectData
        // itself.
        val parcelProject = with(MapParcelEntity) { project.toParcel() }
        router.routProjectEdit(parcelProject, result)
    }

    override suspend fun goToMoreInfoQr() {
        // If no configuration is stored or no QR instruction is configured, nothing opens.
        storageManager.getConfiguration()?.qrCodeInstruction?.let {
            router.routMoreInfoQr(it)
        }
    }

    /**
     * Every remote call that takes a uuid gets this stored token.
     */
    private fun getUuid(): String = storageManager.getToken()

    /**
     * Fixed fallback with positions 0 to 5 in order. It is used when the category offers no steps
     * and when a project carries no wizard.
     */
    private fun getLocalDescription(): DescriptionWizard {
        val list = listOf(
            DescriptionWizardStep(0, "Project_DescWizard_1"),
            DescriptionWizardStep(1, "Project_DescWizard_2"),
            DescriptionWizardStep(2, "Project_DescWizard_3"),
            DescriptionWizardStep(3, "Project_DescWizard_4"),
            DescriptionWizardStep(4, "Project_DescWizard_5"),
            DescriptionWizardStep(5, "Project_DescWizard_6"),
        )
        return DescriptionWizard(list)
    }

    /**
     * Only a null wizard is replaced. A wizard with an empty step list is kept unchanged, unlike
     * the empty-steps fallback in getUpdatedDescription. copy leaves every other field of the
     * project as it was.
     */
    private fun getUpdatedProject(project: CreateProjectItem): CreateProjectItem {
        if (project.descriptionWizard == null) {
            return project.copy(descriptionWizard = getLocalDescription())
        } else {
            return project
        }
    }

    /**
     * Empty numbers are skipped, so an empty field never overwrites the number already stored for
     * this phone.
     */
    private fun saveShopNumber(numberShop: String) {
        if (numberShop.isNotEmpty()) {
            val user = storageManager.getUserData()
            storageManager.saveShopNumber(phone = user.phone, shop = numberShop)
        }
    }

    /**
     * Length limits exposed through numberShopLength and projectNameLength.
     */
    companion object {
        private const val NUMBER_SHOP_LENGTH = 10
        private const val PROJECT_NAME_LENGTH = 64
    }
}
