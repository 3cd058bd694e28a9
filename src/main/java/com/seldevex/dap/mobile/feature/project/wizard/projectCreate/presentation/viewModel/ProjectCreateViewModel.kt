/*
 * Drives the create, edit and view screen for a project. It keeps one mutable draft, `project`,
 * plus the current `ProjectState`, and publishes every UI change as a
 * `ProjectCreateViewModelState` through one LiveData. `setupState` must run first: it picks the
 * loading path (empty draft, passed-in data, or a fetch by id), and each path ends by replaying
 * the draft's fields through the same `setupX` methods that screen results call later. Confirming
 * creation checks pricing and then opens requirements. Editing saves the draft directly, and view
 * mode only navigates.
 */
package com.seldevex.dap.mobile.feature.project.wizard.projectCreate.presentation.viewModel

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.seldevex.dap.mobile.analytics.domain.entity.EventType
import com.seldevex.dap.mobile.config.analytics.IAnalyticsTrackerInteractor
import com.seldevex.dap.mobile.core.domain.entity.enums.RemoteScreenType
import com.seldevex.dap.mobile.core.domain.entity.enums.ShiftConfigPhotoType
import com.seldevex.dap.mobile.core.domain.entity.models.project.DescriptionWizard
import com.seldevex.dap.mobile.core.domain.entity.models.project.ProjectContacts
import com.seldevex.dap.mobile.core.domain.entity.models.project.ProjectOutlet
import com.seldevex.dap.mobile.core.domain.entity.models.projectCreate.CreateProjectItem
import com.seldevex.dap.mobile.core.domain.entity.models.projectCreate.ProjectBrand
import com.seldevex.dap.mobile.core.domain.entity.models.projectCreate.ProjectData
import com.seldevex.dap.mobile.core.domain.entity.models.projectCreate.ShortPosition
import com.seldevex.dap.mobile.core.ui.BaseViewModel
import com.seldevex.dap.mobile.domain.mapping.MapParcelEntity
import com.seldevex.dap.mobile.feature.clientTasksList.domain.entity.GetProjectError
import com.seldevex.dap.mobile.feature.clientTasksList.domain.entity.GetProjectSuccess
import com.seldevex.dap.mobile.feature.project.projectBrands.domain.entity.ProjectBrandsError
import com.seldevex.dap.mobile.feature.project.projectBrands.domain.entity.ProjectBrandsErrorLoad
import com.seldevex.dap.mobile.feature.project.projectBrands.domain.entity.ProjectBrandsSuccess
import com.seldevex.dap.mobile.feature.project.projectSelectDirector.domain.entity.DirectorData
import com.seldevex.dap.mobile.feature.project.wizard.project.IProjectInteractor
import com.seldevex.dap.mobile.feature.project.wizard.project.domain.entity.GetDescriptionWizardError
import com.seldevex.dap.mobile.feature.project.wizard.project.domain.entity.GetDescriptionWizardSuccess
import com.seldevex.dap.mobile.feature.project.wizard.project.domain.entity.ProjectChangeError
import com.seldevex.dap.mobile.feature.project.wizard.project.domain.entity.ProjectChangeSuccess
import com.seldevex.dap.mobile.feature.project.wizard.project.domain.entity.ProjectDeleteError
import com.seldevex.dap.mobile.feature.project.wizard.project.domain.entity.ProjectDeleteSuccess
import com.seldevex.dap.mobile.feature.project.wizard.project.domain.entity.ProjectRateError
import com.seldevex.dap.mobile.feature.project.wizard.project.domain.entity.ProjectRateErrorLoad
import com.seldevex.dap.mobile.feature.project.wizard.project.domain.entity.ProjectRateSuccess
import com.seldevex.dap.mobile.feature.project.wizard.project.presentation.stringProvider.ProjectStringProvider
import com.seldevex.dap.mobile.feature.project.wizard.projectCreate.presentation.ui.data.ProjectScreenViewModelItem
import com.seldevex.dap.mobile.network.entity.enums.HttpError
import com.seldevex.dap.mobile.uikit.screens.project.data.OutletSuggestItem
import com.seldevex.dap.mobile.uikit.screens.project.data.ProjectState
import kotlinx.coroutines.Dispatchers
import timber.log.Timber
import javax.inject.Inject

class ProjectCreateViewModel @Inject constructor(
    private val interactor: IProjectInteractor,
    private val stringProvider: ProjectStringProvider,
    private val analytics: IAnalyticsTrackerInteractor,
) : BaseViewModel() {

    /**
     * Single output stream for the screen. Values are assigned with `.value`, which LiveData only
     * allows on the main thread, so every write happens inside main-dispatched coroutines or
     * main-thread callers.
     */
    private val viewModelState = MutableLiveData<ProjectCreateViewModelState>()
    fun getState(): LiveData<ProjectCreateViewModelState> = viewModelState

    /**
     * Working draft. Every setter writes into it, and it is sent as-is when saving, checking the
     * rate or opening the next screens. Load paths replace it through `convertProject`.
     */
    private var project = CreateProjectItem()
    /**
     * Chosen by `setupState`. It decides whether brand loading keeps the draft's brand, whether
     * the description template is refetched, and which action the menu and wizard buttons take.
     */
    private var state = ProjectState.Create
    /**
     * Once true, `updateDescriptionWizard` stops fetching templates. `setupDescription` sets it,
     * including when a loaded project already carries a description.
     */
    private var userSetupProjectDescription = false

    /**
     * Primary director. Its id and name are copied into the draft, and its name and phone fill
     * empty contacts in `updateContacts`.
     */
    private var projectDirector = DirectorData()
    /**
     * Director list handed to the multi-select screen. It holds one entry unless several-directors
     * mode is on and the draft has director ids.
     */
    private var projectDirectors = listOf<DirectorData>()

    fun isSeveralDirectorsEnabled(): Boolean {
        return interactor.isSeveralDirectorsEnabled()
    }

    /**
     * Entry point for the screen. It sends the Show analytics event before any loading. In Edit
     * and View a null `project` leaves the branch doing nothing. The QR toggle emission follows
     * the branch, but the branches launch their own coroutines, so it can arrive before the loaded
     * data.
     */
    fun setupState(state: ProjectState, project: ProjectData?, projectId: Int) {
        this.state = state
        sendEvent(EventType.Show)
        viewModelScope.launch {
            // Deeplink states load the project by id before showing it
            when (state) {
                ProjectState.Create -> {
                    viewModelState.value = ProjectCreateViewModelState.SetupState(stringProvider.getCreateScreenItem(), state)
                    loadCreateData()
                }
                ProjectState.Edit -> project?.let { loadEditData(it) }
                ProjectState.EditDeeplink -> loadDeeplinkData(projectId) { loadEditData(it) }
                ProjectState.View -> project?.let { setupViewData(it) }
                ProjectState.ViewDeeplink -> loadDeeplinkData(projectId) { setupViewData(it) }
            }
            viewModelState.value = ProjectCreateViewModelState.SetupQrFlowFeatureToggleEnabled(interactor.isQrCodeAcceptTimeFlow())
        }
    }

    /**
     * Resets the draft from an empty ProjectData. Photo, director and menu setup wait until brand
     * loading finishes, because they run in `loadBrands`' completion callback. Both photo configs
     * start as PHOTO_EXECUTOR and keep whatever names `convertProject` produced.
     */
    private fun loadCreateData() {
        project = stringProvider.convertProject(ProjectData())
        loadBrands {
            setupPhotoStart(ShiftConfigPhotoType.PHOTO_EXECUTOR, project.getStartConfig()?.name.orEmpty())
            setupPhotoEnd(ShiftConfigPhotoType.PHOTO_EXECUTOR, project.getEndConfig()?.name.orEmpty())

            viewModelScope.launch { setupDirector(projectDirector) }

            viewModelState.value = ProjectCreateViewModelState.SetupMenuEnabled(stringProvider.menuCreate())
            viewModelState.value = ProjectCreateViewModelState.HideLoader
        }
    }

    /**
     * The loader is hidden here only on error. On success, `actionComplete` reaches
     * `setupMainData`, which emits HideLoader. NotFound gets a local message; any other error
     * shows the server's text.
     */
    private fun loadDeeplinkData(projectId: Int, actionComplete: (ProjectData) -> Unit) {
        viewModelScope.launch {
            viewModelState.value = ProjectCreateViewModelState.ShowLoader
            when (val result = interactor.loadProject(projectId)) {
                is GetProjectError -> {
                    viewModelState.value = ProjectCreateViewModelState.HideLoader
                    if (result.type == HttpError.NotFound) {
                        viewModelState.value = ProjectCreateViewModelState.ShowError(
                            stringProvider.getDeeplinkLoadProjectError()
                        )
                    } else {
                        viewModelState.value = ProjectCreateViewModelState.ShowError(
                            result.message
                        )
                    }
                }
                is GetProjectSuccess -> {
                    actionComplete(with(MapParcelEntity) { result.project.fromParcel() })
                }
            }
        }
    }

    /**
     * The draft is converted before brands load, so `loadBrands` can keep `project.brand` in Edit
     * states. `setupEditData` then replays the full data after the brand step has cleared the
     * outlet.
     */
    private fun loadEditData(editData: ProjectData) {
        project = stringProvider.convertProject(editData)
        loadBrands {
            setupEditData(editData)
        }
    }

    /**
     * The last argument tells the screen item whether the project has no required document ids.
     * The director is rebuilt from employeeId/employeeName, with 0 and "" when these are missing.
     */
    private fun setupEditData(editData: ProjectData) {
        viewModelScope.launch {
            val data = stringProvider.getViewScreenItem(
                editData.name,
                editData.position?.name ?: "",
                stringProvider.menuEdit(),
                editData.idRequirementDocuments.isEmpty()
            )
            setupPhotoData(editData)
            setupRequirementData(editData)
            setupMainData(editData, data)
            setupDirector(DirectorData(editData.employeeId ?: 0, editData.employeeName ?: ""))
        }
    }

    /**
     * Same replay as edit, but without loading brands and with the director control disabled. It
     * also converts the draft itself, since this path skips `loadEditData`.
     */
    private fun setupViewData(editData: ProjectData) {
        project = stringProvider.convertProject(editData)
        viewModelScope.launch {
            val editButton = stringProvider.menuEdit()
            val data = stringProvider.getViewScreenItem(
                editData.name,
                editData.position?.name ?: "",
                editButton,
                editData.idRequirementDocuments.isEmpty()
            )
            setupPhotoData(editData)
            setupRequirementData(editData)
            setupMainData(editData, data)
            setupDirector(DirectorData(editData.employeeId ?: 0, editData.employeeName ?: ""), false)
            // A viewed project without an outlet is only flagged when the outlets feature is on.
            // ClearState follows so the snackbar is not the last stored value, which LiveData
            // would replay to a new observer.
            if (editData.outlet == null && interactor.isOutletsFeature()) {
                viewModelState.value = ProjectCreateViewModelState.ShowErrorSnackbar(
                    stringProvider.getOutletError()
                )
                viewModelState.value = ProjectCreateViewModelState.ClearState
            }
        }
    }

    /**
     * An empty or null config name falls back to the provider's default start/end label. If the
     * provider also returns null, an empty string is passed. A missing config skips that side
     * entirely.
     */
    private fun setupPhotoData(editData: ProjectData) {
        editData.startConfig?.apply {
            val photoStartName = if (!name.isNullOrEmpty()) name else stringProvider.startPhoto()
            setupPhotoStart(projectShiftConfig, photoStartName ?: "")
        }
        editData.endConfig?.apply {
            val photoEndName = if (!name.isNullOrEmpty()) name else stringProvider.endPhoto()
            setupPhotoEnd(projectShiftConfig, photoEndName ?: "")
        }
    }

    /**
     * `setupBrand` runs before `setupOutlet` because it clears the draft's outlet. Calling them in
     * the other order would wipe the loaded address. Description and position are applied only
     * when present.
     */
    private fun setupMainData(editData: ProjectData, data: ProjectScreenViewModelItem) {
        viewModelState.value = ProjectCreateViewModelState.SetupState(data, state)
        viewModelState.value = ProjectCreateViewModelState.SetupProjectName(editData.name)
        viewModelState.value = ProjectCreateViewModelState.SetupMenuEnabled(data.archiveButton)
        setupBrand(editData.brand)
        editData.outlet?.apply {
            setupOutlet(this)
        }
        editData.descriptionWizard?.apply {
            setupDescription(this)
        }
        editData.position?.apply {
            setupPosition(this.convertToShort())
        }
        viewModelState.value = ProjectCreateViewModelState.HideLoader
    }

    /**
     * Emits pre-screening, QR flow, gender, age and document views in this order, each derived
     * from the loaded data.
     */
    private fun setupRequirementData(editData: ProjectData) {
        val preScreening = stringProvider.projectPreScreening(editData)
        viewModelState.value = ProjectCreateViewModelState.SetupPreScreening(preScreening)
        val qrFlow = stringProvider.projectQrFlow(editData)
        viewModelState.value = ProjectCreateViewModelState.SetupQrFlowName(qrFlow)
        val gender = stringProvider.projectGender(editData)
        viewModelState.value = ProjectCreateViewModelState.SetupGender(gender)
        val age = stringProvider.projectAge(editData)
        viewModelState.value = ProjectCreateViewModelState.SetupAge(age)
        val docs = interactor.getDocsView(editData.requirementDocumentsProject)
        viewModelState.value = ProjectCreateViewModelState.SetupDocs(docs)
    }

    /**
     * Shows the loader and fetches brands. `invokeOnCompletion` runs `actionComplete` after the
     * job ends, whichever branch ran, so callers continue even when brands fail. In that case the
     * brand picker is only disabled.
     */
    private fun loadBrands(actionComplete: () -> Unit) {
        viewModelScope.launch {
            viewModelState.value = ProjectCreateViewModelState.ShowLoader
            when (val result = interactor.getBrands()) {

                is ProjectBrandsErrorLoad -> {
                    viewModelState.value = ProjectCreateViewModelState.SetupBrandEnabled(false)
                }
                is ProjectBrandsError -> {
                    viewModelState.value = ProjectCreateViewModelState.SetupBrandEnabled(false)
                    viewModelState.value = ProjectCreateViewModelState.ShowError(result.message)
                }
                is ProjectBrandsSuccess -> {
                    // The default is the first brand flagged brandByDefault. With none flagged, an
                    // empty ProjectBrand is used.
                    val defaultBrand = result.item.brands.firstOrNull { it.brandByDefault } ?: ProjectBrand()
                    val brand = if (state == ProjectState.Edit || state == ProjectState.EditDeeplink) {
                        project.brand
                    } else {
                        defaultBrand
                    }
                    // The wizard template is refetched only in Create. Edit and View keep the
                    // project's existing description.
                    setupBrand(brand, state == ProjectState.Create)
                    viewModelState.value = ProjectCreateViewModelState.SetupBrandEnabled(result.item.canChooseBrand)
                }
            }
        }.invokeOnCompletion {
            actionComplete()
        }
    }

    /**
     * The confirm button depends only on whether the draft has an outlet, so it is recomputed
     * after each field change.
     */
    fun setupName(name: String) {
        project.name = name
        viewModelScope.launch(Dispatchers.Main) {
            viewModelState.value = ProjectCreateViewModelState.SetupProjectName(name)
            viewModelState.value =
                ProjectCreateViewModelState.SetupButtonEnabled(!project.isOutletEmpty())
        }
    }

    fun setupTimeZone(timeZone: String?) {
        project.timezone = timeZone
    }

    fun setQrFlowEnabled(enabled: Boolean) {
        project.qrFlowEnabled = enabled
    }

    /**
     * Copies id, object, address and shop number into the draft synchronously. A null shop number
     * becomes "". The outlet view is built inside the main coroutine.
     */
    fun setupOutlet(outlet: ProjectOutlet) {
        project.outletId = outlet.id
        project.outlet = outlet
        project.address = outlet.address
        project.numberShop = outlet.number.orEmpty()
        viewModelScope.launch(Dispatchers.Main) {
            viewModelState.value = ProjectCreateViewModelState.SetupOutlet(interactor.getOutletView(outlet))
            viewModelState.value =
                ProjectCreateViewModelState.SetupButtonEnabled(!project.isOutletEmpty())
        }
    }

    /**
     * After the category is shown, it may preload a description template. That only happens once
     * both a brand and a category id are positive.
     */
    fun setupPosition(item: ShortPosition) {
        project.position = item
        viewModelScope.launch(Dispatchers.Main) {
            viewModelState.value = ProjectCreateViewModelState.SetupCategory(item.name)
            viewModelState.value =
                ProjectCreateViewModelState.SetupButtonEnabled(!project.isOutletEmpty())
        }
        updateDescriptionWizard()
    }

    /**
     * The draft's outlet is cleared right away, while the emptied outlet view is posted through
     * the coroutine. `needUpdateWizard` false skips the template fetch.
     */
    fun setupBrand(item: ProjectBrand, needUpdateWizard: Boolean = true) {
        project.brand = item
        project.outlet = null // Если меняться бренд, лучше обнулить адрес
        project.outletId = null

        viewModelScope.launch(Dispatchers.Main) {
            viewModelState.value = ProjectCreateViewModelState.SetupBrand(interactor.getBrandView(item))
            viewModelState.value = ProjectCreateViewModelState.SetupOutlet(OutletSuggestItem()) // Обнуляем адрес
        }
        if (needUpdateWizard) {
            updateDescriptionWizard()
        }
    }

    /**
     * Marks the description as set by the user, so later brand or position changes no longer
     * overwrite it with a fetched template.
     */
    fun setupDescription(item: DescriptionWizard) {
        userSetupProjectDescription = true
        project.descriptionWizard = item
        viewModelScope.launch(Dispatchers.Main) {
            viewModelState.value = ProjectCreateViewModelState.SetupDescription(item, state)
        }
    }

    /**
     * The config is mutated inside the main coroutine, not before it, so the draft changes when
     * the coroutine runs. If there is no start config, only the label is emitted.
     */
    fun setupPhotoStart(photoStartType: ShiftConfigPhotoType, photoStartName: String) {
        viewModelScope.launch(Dispatchers.Main) {
            project.getStartConfig()?.apply {
                projectShiftConfig = photoStartType
                name = photoStartName
            }
            viewModelState.value = ProjectCreateViewModelState.SetupPhotoStart(photoStartName)
        }
    }

    /**
     * Same as the start photo: the end config is updated inside the coroutine, and without a
     * config only the label changes.
     */
    fun setupPhotoEnd(photoEndType: ShiftConfigPhotoType, photoEndName: String) {
        viewModelScope.launch(Dispatchers.Main) {
            project.getEndConfig()?.apply {
                projectShiftConfig = photoEndType
                name = photoEndName
            }
            viewModelState.value = ProjectCreateViewModelState.SetupPhotoEnd(photoEndName)
        }
    }

    /**
     * Everything is skipped except disabling the control when the client-roles feature is off.
     * Example: several-directors mode on and directorIds [5, 8] gives projectDirectors mapped from
     * both ids, and lastIndex 1 passed to the view. Without ids the list is just `item`, and
     * lastIndex is null.
     */
    fun setupDirector(item: DirectorData, enabled: Boolean = true) {
        viewModelScope.launch(Dispatchers.Main) {
            if (interactor.isFeatureClientRoles()) {
                projectDirector = item
                val directors = project.directorIds
                projectDirectors = if (isSeveralDirectorsEnabled() && directors?.isNotEmpty() == true) {
                    stringProvider.mapSelectedDirectorsData(directors)
                } else {
                    listOf(item)
                }

                project.employeeId = item.id
                project.employeeName = item.name
                viewModelState.value = ProjectCreateViewModelState.SetupDirector(interactor.getDirectorView(item, project.directorIds?.lastIndex, enabled))
                viewModelState.value = ProjectCreateViewModelState.SetupDirectorEnabled(true)
            } else {
                viewModelState.value = ProjectCreateViewModelState.SetupDirectorEnabled(false)
            }
        }
    }

    /**
     * The first director becomes primary and fills employeeId/employeeName. An empty list returns
     * from the coroutine without emitting anything.
     */
    fun setupDirectors(items: List<DirectorData>, enabled: Boolean = true) {
        viewModelScope.launch(Dispatchers.Main) {
            if (interactor.isFeatureClientRoles()) {
                val item = items.firstOrNull() ?: return@launch
                projectDirector = item
                projectDirectors = items

                project.employeeId = item.id
                project.employeeName = item.name
                viewModelState.value = ProjectCreateViewModelState.SetupDirector(interactor.getDirectorView(items, enabled))
                viewModelState.value = ProjectCreateViewModelState.SetupDirectorEnabled(true)
            } else {
                viewModelState.value = ProjectCreateViewModelState.SetupDirectorEnabled(false)
            }
        }
        // Runs outside the coroutine, so directorIds is replaced even when the list is empty or
        // the client-roles feature is off.
        project.directorIds = items.map { it.id }
    }

    /**
     * Create goes through the rate check and then requirements, without saving here. Other states
     * save the draft under its own id. On success they leave with the converted data; on failure
     * they show a snackbar and then clear the state.
     */
    fun createOrEditProject(resultIntent: ActivityResultLauncher<Intent>) {
        if (state == ProjectState.Create) {
            sendEvent(EventType.TapConfirmButton)
            checkProjectPricing(resultIntent)
        } else {
            viewModelScope.launch {
                viewModelState.value = ProjectCreateViewModelState.ShowLoader
                when (val result = interactor.changeProject(
                    project.id, project
                )) {
                    is ProjectChangeSuccess -> {
                        viewModelState.value = ProjectCreateViewModelState.HideLoader
                        goBackAfterEdit()
                    }
                    is ProjectChangeError -> {
                        viewModelState.value = ProjectCreateViewModelState.HideLoader
                        viewModelState.value = ProjectCreateViewModelState.ShowErrorSnackbar(
                            result.message
                        )
                        viewModelState.value = ProjectCreateViewModelState.ClearState
                    }
                }
            }
        }
    }

    /**
     * The loader is shown before launching. The rate is requested by address, project id, category
     * id (0 when there is no position) and brand id. Both error types are handled the same way.
     */
    private fun checkProjectPricing(resultIntent: ActivityResultLauncher<Intent>) {
        viewModelState.value = ProjectCreateViewModelState.ShowLoader
        viewModelScope.launch {
            val result = interactor.getRate(
                project.address,
                project.id,
                project.position?.category?.id ?: 0,
                project.brand.id
            )
            when (result) {
                is ProjectRateError -> {
                    viewModelState.value = ProjectCreateViewModelState.HideLoader
                    viewModelState.value = ProjectCreateViewModelState.ShowErrorSnackbar(result.message)
                    viewModelState.value = ProjectCreateViewModelState.ClearState
                }
                is ProjectRateErrorLoad -> {
                    viewModelState.value = ProjectCreateViewModelState.HideLoader
                    viewModelState.value = ProjectCreateViewModelState.ShowErrorSnackbar(result.message)
                    viewModelState.value = ProjectCreateViewModelState.ClearState
                }
                is ProjectRateSuccess -> {
                    openProjectRequirements(resultIntent)
                    viewModelState.value = ProjectCreateViewModelState.HideLoader
                }
            }
        }
    }

    /**
     * Example: brand 3 with no position gives categoryId 0, so no request is made. Brand 3 with
     * category 7 fetches the template, unless the user already set a description. On success the
     * wizard is stored silently, without any emission.
     */
    private fun updateDescriptionWizard() {
        val brandId = project.brand.id
        val categoryId = project.position?.category?.id ?: 0
        // Preload the description template only while the user hasn't set one manually
        if (!userSetupProjectDescription && brandId > 0 && categoryId > 0) {
            viewModelScope.launch {
                when (val result = interactor.getDescriptionWizard(
                    categoryId, brandId
                )) {
                    is GetDescriptionWizardSuccess -> {
                        project.descriptionWizard = result.wizard
                    }
                    is GetDescriptionWizardError -> {
                        viewModelState.value =
                            ProjectCreateViewModelState.ShowErrorSnackbar(result.message)
                        viewModelState.value = ProjectCreateViewModelState.ClearState
                    }
                }
            }
        }
    }

    /**
     * Contacts are filled before navigation, so the requirements screen receives a draft whose
     * description carries the director's contacts.
     */
    private fun openProjectRequirements(resultIntent: ActivityResultLauncher<Intent>) {
        updateContacts()
        interactor.goProjectRequirements(project, projectDirector, resultIntent)
    }

    /**
     * Only when a description exists and `isEmptyContactsEmpty()` is true, it is replaced by a
     * copy whose contacts are the primary director's name and phone.
     */
    private fun updateContacts() {
        project.descriptionWizard?.takeIf { it.isEmptyContactsEmpty() }?.apply {
            project.descriptionWizard =
                copy(contacts = ProjectContacts(projectDirector.name, projectDirector.phone))
        }
    }

    /**
     * Create asks to cancel and goes to main on confirm. Edit asks to archive or delete and calls
     * `deleteProject` on confirm. View opens the edit screen with the converted draft.
     */
    fun showDeleteOrCancelDialog(result: ActivityResultLauncher<Intent>) {
        when (state) {
            ProjectState.Create -> viewModelState.value =
                ProjectCreateViewModelState.ShowProjectCancelCreateDialog(
                    stringProvider.projectCancelCreateDescription(),
                    cancelable = false,
                    hasNegative = true,
                    negativeText = stringProvider.cancel(),
                    positiveText = stringProvider.ok()
                ) {
                    interactor.goMain()
                }

            ProjectState.Edit,
            ProjectState.EditDeeplink,
            -> {
                // Example: 0 active vacancies and 2 total gives the archive text. 1 active or 0
                // total gives the delete text.
                val dialogTitle = if (project.countOfActivityVacancies == 0 && project.amountVacancy > 0) {
                    stringProvider.projectArchiveDescription(project.name)
                } else {
                    stringProvider.projectDeleteDescription(project.name)
                }

                viewModelState.value =
                    ProjectCreateViewModelState.ShowProjectDeleteDialog(
                        dialogTitle,
                        hasNegative = true
                    ) {
                        deleteProject()
                    }
            }

            ProjectState.View,
            ProjectState.ViewDeeplink,
            -> {
                val data = project.convertToProjectData()
                interactor.goToProjectEdit(data, result)
            }
        }
    }

    /**
     * Shows the document's name as an info dialog. The positive callback only logs.
     */
    fun showDocDialog(name: String) {
        viewModelState.value =
            ProjectCreateViewModelState.ShowDocDialog(
                message = stringProvider.docName(name),
                cancelable = false,
                hasNegative = false,
                positiveText = stringProvider.ok()
            ) {
                Timber.d("showArchivedDialog - no need action")
            }
    }

    /**
     * Thin navigation wrappers. Delete passes only the id; edit passes the converted draft.
     */
    fun goBackAfterCreate() = interactor.goBackAfterCreate()
    fun goBack() = interactor.goBack()
    fun goBackAfterDelete() = interactor.goBackAfterDelete(project.id)
    fun goBackAfterEdit() = interactor.goBackAfterEdit(project.convertToProjectData())
    /**
     * The position picker is given the draft's current address.
     */
    fun goToSelectPosition(result: ActivityResultLauncher<Intent>) {
        interactor.goSelectPosition(project.address, result)
    }

    fun goToSelectDirector(result: ActivityResultLauncher<Intent>) {
        if (isSeveralDirectorsEnabled()) {
            goToSelectSeveralDirectors(result)
        } else {
            goToSelectSingleDirector(result)
        }
    }
    fun goToSelectSingleDirector(result: ActivityResultLauncher<Intent>) {
        interactor.goSelectDirector(projectDirector, result)
    }
    fun goToSelectSeveralDirectors(result: ActivityResultLauncher<Intent>) {
        interactor.goSelectDirectors(projectDirectors, result)
    }

    /**
     * The tap is tracked even when navigation is skipped. With brand id 0 the outlet picker does
     * not open, since outlets are requested per brand.
     */
    fun goToSelectOutlet(result: ActivityResultLauncher<Intent>) {
        sendEvent(EventType.TapSpecifyButton)
        val brandId = project.brand.id
        if (brandId != 0) {
            interactor.goSelectOutlet(result, brandId.toLong(), project.outlet?.id)
        }
    }

    fun goToSelectBrand(result: ActivityResultLauncher<Intent>) {
        interactor.goSelectBrand(project.brand, result)
    }

    /**
     * A missing start config opens the picker with PHOTO_EXECUTOR and an empty name.
     */
    fun goToSelectStartPhoto(result: ActivityResultLauncher<Intent>) {
        val photoConfigStart = project.getStartConfig()?.projectShiftConfig ?: ShiftConfigPhotoType.PHOTO_EXECUTOR
        val photoNameStart = project.getStartConfig()?.name ?: ""
        interactor.goSelectStartPhoto(
            photoConfigStart,
            photoNameStart,
            result
        )
    }

    /**
     * A missing end config defaults to WITHOUT_PHOTO, unlike the start photo.
     */
    fun goToSelectEndPhoto(result: ActivityResultLauncher<Intent>) {
        val photoConfigEnd = project.getEndConfig()?.projectShiftConfig ?: ShiftConfigPhotoType.WITHOUT_PHOTO
        val photoNameEnd = project.getEndConfig()?.name ?: ""
        interactor.goSelectEndPhoto(
            photoConfigEnd,
            photoNameEnd,
            result
        )
    }

    /**
     * Contacts are filled first. Create merges the current description with the position's
     * template. Edit opens the description editor when a description is present, and otherwise the
     * wizard with the merged template. View opens a read-only description, or an empty one when
     * there is none.
     */
    fun goToProjectWizard(result: ActivityResultLauncher<Intent>) {
        updateContacts()
        val descWizard = project.descriptionWizard
        when (state) {
            ProjectState.Create -> {
                val updatedDescriptionWizard = interactor.getUpdatedDescription(descWizard, project.position?.descriptionWizard)
                interactor.goToProjectWizard(updatedDescriptionWizard, result)
            }

            ProjectState.Edit,
            ProjectState.EditDeeplink,
            -> {
                if (descWizard?.isEmptyDescription() == false) {
                    interactor.goToProjectDescription(descWizard, project.position?.descriptionWizard, result)
                } else {
                    val updatedDescriptionWizard = interactor.getUpdatedDescription(descWizard, project.position?.descriptionWizard)

                    interactor.goToProjectWizard(updatedDescriptionWizard, result)
                }
            }

            ProjectState.View,
            ProjectState.ViewDeeplink,
            -> {
                interactor.goToProjectDescription(project.descriptionWizard ?: DescriptionWizard())
            }
        }
    }

    fun goToMoreInfoQr() {
        viewModelScope.launch { interactor.goToMoreInfoQr() }
    }

    /**
     * Every event is sent under the PROJECT_DESCRIPTION_MAIN screen, with parameters taken from
     * the interactor.
     */
    private fun sendEvent(event: EventType) {
        val params = interactor.getEventParams()
        analytics.uiEvent(
            RemoteScreenType.PROJECT_DESCRIPTION_MAIN, event, params
        )
    }

    /**
     * Deletes by the draft's id. Success hides the loader and navigates back with that id; failure
     * shows the server message.
     */
    private fun deleteProject() {
        viewModelState.value = ProjectCreateViewModelState.ShowLoader
        viewModelScope.launch {
            when (val result = interactor.deleteProject(project.id)) {
                is ProjectDeleteSuccess -> {
                    viewModelState.value = ProjectCreateViewModelState.HideLoader
                    goBackAfterDelete()
                }
                is ProjectDeleteError -> {
                    viewModelState.value = ProjectCreateViewModelState.HideLoader
                    viewModelState.value = ProjectCreateViewModelState.ShowError(
                        result.message
                    )
                }
            }
        }
    }
}
