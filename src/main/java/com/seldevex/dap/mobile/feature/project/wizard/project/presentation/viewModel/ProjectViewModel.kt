/*
 * Backs a project create-or-edit screen by keeping one mutable CreateProjectItem draft, changing
 * it as the screen reports user choices, and sending each resulting UI event as a
 * ProjectViewModelState through a LiveData. Before the mode is set, a draft comes either from
 * setupProject or from setupProjectId, which loads it by id. setupMode then fixes whether the
 * screen is in create or edit mode and starts the photo, director and brand setup; in edit mode
 * these keep the loaded values, and in create mode they take defaults. Saving in edit mode calls
 * changeProject directly, while create mode first checks the rate and then hands the draft to the
 * requirements screen. Loading, saving, deleting, pricing and all navigation go through the
 * interactor.
 */
package com.seldevex.dap.mobile.feature.project.wizard.project.presentation.viewModel

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.seldevex.dap.mobile.core.domain.entity.enums.ShiftConfigPhotoType
import com.seldevex.dap.mobile.core.domain.entity.models.address.Address
import com.seldevex.dap.mobile.core.domain.entity.models.project.DescriptionWizard
import com.seldevex.dap.mobile.core.domain.entity.models.project.ProjectContacts
import com.seldevex.dap.mobile.core.domain.entity.models.projectCreate.CreateProjectItem
import com.seldevex.dap.mobile.core.domain.entity.models.projectCreate.ProjectBrand
import com.seldevex.dap.mobile.core.domain.entity.models.projectCreate.ProjectData
import com.seldevex.dap.mobile.core.domain.entity.models.projectCreate.ShortPosition
import com.seldevex.dap.mobile.core.ui.BaseViewModel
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
import com.seldevex.dap.mobile.network.entity.enums.HttpError
import com.seldevex.dap.mobile.shared.domain.entity.ClientRole
import kotlinx.coroutines.Dispatchers
import javax.inject.Inject

internal class ProjectViewModel @Inject constructor(
    private val interactor: IProjectInteractor,
    private val stringProvider: ProjectStringProvider
) : BaseViewModel() {

    /**
     * Events are pushed one after another, so an active observer receives each of them in turn. An
     * observer that is inactive when several are set sees only the last one on resubscribe.
     */
    private val viewModelState = MutableLiveData<ProjectViewModelState>()
    val state: LiveData<ProjectViewModelState> = viewModelState

    /**
     * This draft is replaced as a whole by setupProject and by a successful load; every other
     * setter mutates it in place.
     */
    var project: CreateProjectItem = CreateProjectItem()
    /**
     * False means create mode. Only setupMode assigns it, and it decides the branch taken in
     * setupDirector, loadBrands, createOrEditProject and showDeleteOrCancelDialog.
     */
    private var changeMode = false
    /**
     * This is the single main director. It goes to the single-select screen and the requirements
     * screen, and its name and phone become the wizard contacts.
     */
    private var projectDirector: DirectorData = DirectorData()
    /**
     * This list is what the multi-select director screen receives when several directors are
     * enabled.
     */
    private var projectDirectors: List<DirectorData> = emptyList()
    /**
     * This flag only changes the error text shown when a load fails with NotFound.
     */
    private var fromDeeplink = false
    /**
     * Once the user has picked a description, updateDescriptionWizard stops replacing it for the
     * rest of this ViewModel's life.
     */
    private var userSetupProjectDescription = false

    val isQrCodeAcceptTimeFlow: Boolean
        get() = interactor.isQrCodeAcceptTimeFlow()

    val isSeveralDirectorsEnabled: Boolean
        get() = interactor.isSeveralDirectorsEnabled()

    /**
     * This only replaces the draft; setupMode must still be called to choose the mode.
     */
    fun setupProject(project: ProjectData) {
        this.project = project.convertToCreateProjectItem()
    }

    /**
     * The id is written into the current draft so that loadProject can request it. A successful
     * load then overwrites the whole draft.
     */
    fun setupProjectId(id: Int, mode: Boolean, fromDeeplink: Boolean) {
        project.id = id
        this.fromDeeplink = fromDeeplink
        loadProject(mode)
    }

    /**
     * ShowLoader is set synchronously before the request starts. Both outcomes hide the loader
     * before emitting anything else, and on success the requested mode is applied to the freshly
     * loaded draft.
     */
    private fun loadProject(changeMode: Boolean) {
        viewModelState.value = ShowLoader
        launch(viewModelScope) {
            when (val result = interactor.loadProject(project.id)) {
                is GetProjectError -> {
                    viewModelState.value = HideLoader
                    // A missing project opened from a deeplink gets a dedicated message instead of
                    // the server text.
                    if (fromDeeplink && result.type == HttpError.NotFound) {
                        viewModelState.value =
                            ShowError(stringProvider.getDeeplinkLoadProjectError())
                    } else {
                        viewModelState.value = ShowError(result.message)
                    }
                }
                is GetProjectSuccess -> {
                    viewModelState.value = HideLoader
                    project = result.project.convertToCreateProjectItem()
                    setupMode(changeMode)
                }
            }
        }
    }

    /**
     * changeMode is assigned synchronously before any of the three coroutines start, so
     * setupDirector and loadBrands read the new mode. Their events can interleave with this
     * block's events, depending on dispatch.
     */
    fun setupMode(mode: Boolean) {
        this.changeMode = mode
        launch(viewModelScope, Dispatchers.Main) {
            if (this@ProjectViewModel.changeMode) {
                // The stored config name is kept unless it is null or empty. For example, an empty
                // name falls back to stringProvider.startPhoto(), and the trailing ?: "" covers a
                // null from the provider.
                project.getStartConfig()?.let { startConfig ->
                    setupPhotoStart(
                        startConfig.projectShiftConfig,
                        (if (!startConfig.name.isNullOrEmpty()) startConfig.name
                        else stringProvider.startPhoto()) ?: ""
                    )
                }
                project.getEndConfig()?.let { endConfig ->
                    setupPhotoEnd(
                        endConfig.projectShiftConfig,
                        (if (!endConfig.name.isNullOrEmpty()) endConfig.name
                        else stringProvider.endPhoto()) ?: ""
                    )
                }
                // The vacancy counts emitted here are also the values showDeleteOrCancelDialog
                // later uses to pick between archive and delete wording.
                viewModelState.value = SetupChangeMode(
                    countOfVacancies = project.countOfActivityVacancies,
                    amountVacancy = project.amountVacancy
                )
                viewModelState.value = SetupTitles(
                    project.name, stringProvider.projectEdit()
                )
                viewModelState.value = SetupProject(project)
            } else {
                // In create mode both photo types are reset to PHOTO_EXECUTOR, while any existing
                // config names are kept.
                setupPhotoStart(ShiftConfigPhotoType.PHOTO_EXECUTOR, project.getStartConfig()?.name ?: "")
                setupPhotoEnd(ShiftConfigPhotoType.PHOTO_EXECUTOR, project.getEndConfig()?.name ?: "")
                viewModelState.value = SetupCreateMode
            }
            // The shop number is emitted in both modes, after the mode-specific events.
            viewModelState.value = SetupShopNumber(interactor.getNumberShop(project))
        }
        setupDirector()
        loadBrands()
    }

    /**
     * When client roles are off, this returns before any state is touched. projectDirector then
     * keeps its default DirectorData, and no director events are sent.
     */
    private fun setupDirector() {
        launch(viewModelScope, Dispatchers.Main) {
            if (!interactor.isFeatureClientRoles()) return@launch
            // The current director is fetched in both modes because the button visibility at the
            // end depends on its role.
            val currentDirector = interactor.getCurrentDirector()
            if (changeMode) {
                // In edit mode the director comes from the draft, falling back to id 0 and an
                // empty name.
                projectDirector = DirectorData(project.employeeId ?: 0, project.employeeName ?: "")
                if (isSeveralDirectorsEnabled) {
                    // The second SetupDirector argument is the last index of directorIds: three
                    // ids give 2, an empty list gives -1 and a null list gives null.
                    projectDirectors = stringProvider.mapSelectedDirectorsData(project.directorIds ?: emptyList())
                    viewModelState.value = SetupDirector(projectDirector.name, project.directorIds?.lastIndex)
                } else {
                    viewModelState.value = SetupDirector(projectDirector.name, null)
                }
            } else {
                // In create mode the current director becomes both the single director and the
                // whole list, and is written into the draft.
                projectDirector = currentDirector
                projectDirectors = listOf(currentDirector)
                project.employeeId = projectDirector.id
                project.employeeName = projectDirector.name
                viewModelState.value = SetupDirector(projectDirector.name, null)
            }
            // The director button state is true for any role other than ClientRole.Director.
            viewModelState.value = SetupDirectorButton(currentDirector.role != ClientRole.Director)
        }
    }

    /**
     * A failed brand load disables brand selection and keeps the existing project.brand.
     */
    private fun loadBrands() {
        launch(viewModelScope) {
            viewModelState.value = ShowLoader
            when (val result = interactor.getBrands()) {
                is ProjectBrandsSuccess -> {
                    // The brand flagged brandByDefault is used, or an empty ProjectBrand when no
                    // brand is flagged.
                    val defaultBrand = result.item.brands.firstOrNull { it.brandByDefault } ?: ProjectBrand()
                    val brand = if (changeMode) project.brand else defaultBrand
                    // The wizard update is requested only in create mode. This keeps an edited
                    // project's loaded description from being replaced by a fetched one.
                    setupBrand(brand, !changeMode)
                    viewModelState.value = HideLoader
                    viewModelState.value = SetupBrandEnabled(result.item.canChooseBrand)
                }
                is ProjectBrandsErrorLoad -> {
                    viewModelState.value = HideLoader
                    viewModelState.value = SetupBrandEnabled(false)
                }
                is ProjectBrandsError -> {
                    viewModelState.value = HideLoader
                    viewModelState.value = SetupBrandEnabled(false)
                    viewModelState.value = ShowError(result.message)
                }
            }
        }
    }

    /**
     * Each edit re-evaluates whether creation is enabled from project.isEmpty().
     */
    fun setupName(name: String) {
        project.name = name
        viewModelState.value = ChangeCreateEnabled(!project.isEmpty())
    }

    fun setupDescription(description: String) {
        project.description = description
        viewModelState.value = ChangeCreateEnabled(!project.isEmpty())
    }

    /**
     * The next three setters change only the draft and emit no state.
     */
    fun setupTimeZone(timeZone: String?) {
        project.timezone = timeZone
    }

    fun setUpAcceptTimeQr(isChecked: Boolean) {
        project.qrFlowEnabled = isChecked
    }

    fun setupNumberShop(numberShop: String) {
        project.numberShop = numberShop
    }

    /**
     * The draft fields are copied synchronously, so any later read sees the new address even
     * before the events are emitted.
     */
    fun setupAddress(address: Address) {
        project.address = address.address
        project.latitude = address.latitude
        project.longitude = address.longitude
        project.geocoding = address.geocodingData
        launch(viewModelScope, Dispatchers.Main) {
            viewModelState.value = SetupAddress(project.address)
            viewModelState.value = ChangeCreateEnabled(!project.isEmpty())
        }
    }

    /**
     * The position is stored before updateDescriptionWizard runs, because that method reads its
     * category id.
     */
    fun setupPosition(item: ShortPosition) {
        project.position = item
        launch(viewModelScope, Dispatchers.Main) {
            viewModelState.value = SetupPosition(item.name)
            viewModelState.value = ChangeCreateEnabled(!project.isEmpty())
        }
        updateDescriptionWizard()
    }

    /**
     * loadBrands passes false in edit mode; user picks use the default true.
     */
    fun setupBrand(item: ProjectBrand, needUpdateWizard: Boolean = true) {
        project.brand = item
        viewModelState.value = SetupBrand(item)
        if (needUpdateWizard) {
            updateDescriptionWizard()
        }
    }

    /**
     * Only the main director changes here; projectDirectors and directorIds are left untouched.
     */
    fun setupDirector(item: DirectorData) {
        project.employeeId = item.id
        project.employeeName = item.name
        projectDirector = item
        launch(viewModelScope, Dispatchers.Main) {
            viewModelState.value = SetupDirector(item.name, null)
        }
    }

    /**
     * An empty list returns early and changes nothing. For example, [A, B, C] makes A the main
     * director, emits lastIndex 2 and sets directorIds to the ids of A, B and C. directorIds is
     * assigned synchronously, while the main-director fields are set inside the coroutine.
     */
    fun setupDirectors(items: List<DirectorData>, enabled: Boolean = true) {
        val firstDirector = items.firstOrNull() ?: return
        projectDirectors = items
        launch(viewModelScope, Dispatchers.Main) {
            projectDirector = firstDirector
            project.employeeId = firstDirector.id
            project.employeeName = firstDirector.name
            viewModelState.value = SetupDirector(firstDirector.name, items.lastIndex)
        }
        project.directorIds = items.map { it.id }
    }

    /**
     * A chosen description sets the flag and overrides any fetched wizard from then on.
     */
    fun setupDescription(item: DescriptionWizard) {
        userSetupProjectDescription = true
        project.descriptionWizard = item
        viewModelState.value = SetupDescription(item)
    }

    /**
     * When the draft has no start config, only the event is emitted and the draft stays unchanged.
     */
    fun setupPhotoStart(photoStartType: ShiftConfigPhotoType, photoStartName: String) {
        project.getStartConfig()?.apply {
            projectShiftConfig = photoStartType
            name = photoStartName
        }
        viewModelState.value = SetupPhotoStart(photoStartName)
    }

    /**
     * When the draft has no end config, only the event is emitted and the draft stays unchanged.
     */
    fun setupPhotoEnd(photoEndType: ShiftConfigPhotoType, photoEndName: String) {
        project.getEndConfig()?.apply {
            projectShiftConfig = photoEndType
            name = photoEndName
        }
        viewModelState.value = SetupPhotoEnd(photoEndName)
    }

    /**
     * In edit mode the draft is saved directly, and on success a dialog navigates back with the
     * converted draft. In create mode nothing is saved here; control passes to the rate check.
     */
    fun createOrEditProject(resultIntent: ActivityResultLauncher<Intent>) {
        if (changeMode) {
            launch(viewModelScope) {
                viewModelState.value = ShowLoader
                val result = interactor.changeProject(project.id, project)
                when (result) {
                    is ProjectChangeSuccess -> {
                        viewModelState.value = ShowProjectWasEditedDialog(
                            message = stringProvider.projectCreateSuccess(),
                            hasNegative = false,
                            action = { goBackAfterCreate(project.convertToProjectData()) }
                        )
                    }
                    is ProjectChangeError -> {
                        viewModelState.value = HideLoader
                        viewModelState.value = ShowError(result.message)
                    }
                }
            }
        } else {
            checkProjectPricing(resultIntent)
        }
    }

    /**
     * A missing position is sent as category id 0. Both error kinds show a snackbar, and on
     * success the requirements screen is opened before the loader is hidden.
     */
    private fun checkProjectPricing(parentLauncher: ActivityResultLauncher<Intent>) {
        viewModelState.value = ShowLoader
        launch(viewModelScope) {
            when (val result = interactor.getRate(
                project.address,
                project.id,
                project.position?.category?.id ?: 0,
                project.brand.id
            )) {
                is ProjectRateError -> {
                    viewModelState.value = HideLoader
                    viewModelState.value = ShowErrorSnackbar(result.message)
                }
                is ProjectRateErrorLoad -> {
                    viewModelState.value = HideLoader
                    viewModelState.value = ShowErrorSnackbar(result.message)
                }
                is ProjectRateSuccess -> {
                    openProjectRequirements(parentLauncher)
                    viewModelState.value = HideLoader
                }
            }
        }
    }

    /**
     * A request is made only while the user has not chosen a description and both ids are
     * positive. For example, brand 5 with no position gives positionId 0, so no request is made. A
     * successful result is written silently into the draft, with no state event.
     */
    private fun updateDescriptionWizard() {
        val brandId = project.brand.id
        val positionId = project.position?.category?.id ?: 0
        if (!userSetupProjectDescription && brandId > 0 && positionId > 0) {
            launch(viewModelScope) {
                when (val result = interactor.getDescriptionWizard(positionId, brandId)) {
                    is GetDescriptionWizardError -> {
                        viewModelState.value = ShowErrorSnackbar(result.message)
                    }
                    is GetDescriptionWizardSuccess -> {
                        project.descriptionWizard = result.wizard
                    }
                }
            }
        }
    }

    /**
     * The draft and the main director are passed on; the director list is not.
     */
    private fun openProjectRequirements(parentLauncher: ActivityResultLauncher<Intent>) {
        interactor.goProjectRequirements(project, projectDirector, parentLauncher)
    }

    /**
     * In edit mode the wording depends on the vacancy counts: countOfActivityVacancies 0 with
     * amountVacancy 3 gives the archive text, while 2 and 3 give the delete text. In create mode a
     * non-cancelable dialog offers to leave to the main screen.
     */
    fun showDeleteOrCancelDialog() {
        if (changeMode) {
            val actionMessage = if (project.countOfActivityVacancies == 0 && project.amountVacancy > 0) {
                stringProvider.projectArchiveDescription(project.name)
            } else {
                stringProvider.projectDeleteDescription(project.name)
            }
            viewModelState.value = ShowProjectDeleteDialog(
                message = actionMessage,
                hasNegative = true,
                action = { deleteProject() }
            )
        } else {
            viewModelState.value = ShowProjectCancelCreateDialog(
                message = stringProvider.projectCancelCreateDescription(),
                cancelable = false,
                hasNegative = true,
                negativeText = stringProvider.cancel(),
                positiveText = stringProvider.ok(),
                action = { interactor.goMain() }
            )
        }
    }

    fun goBack() {
        interactor.goBack()
    }

    private fun goBackAfterDelete(projectId: Int) {
        interactor.goBackAfterDelete(projectId)
    }

    private fun goBackAfterCreate(project: ProjectData) {
        interactor.goBackAfterEdit(project)
    }

    fun goToSelectPosition(result: ActivityResultLauncher<Intent>) {
        interactor.goSelectPosition(project.address, result)
    }

    fun goToSelectAddress(result: ActivityResultLauncher<Intent>) {
        interactor.goSelectAddress(result)
    }

    fun goToSelectBrand(result: ActivityResultLauncher<Intent>) {
        interactor.goSelectBrand(project.brand, result)
    }

    /**
     * Which selection screen opens follows the same flag that setupDirector checks.
     */
    fun goToSelectDirector(result: ActivityResultLauncher<Intent>) {
        if (isSeveralDirectorsEnabled) {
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
     * Without a start config, the screen opens with PHOTO_EXECUTOR and an empty name.
     */
    fun goToSelectStartPhoto(result: ActivityResultLauncher<Intent>) {
        val photoStartType = project.getStartConfig()?.projectShiftConfig ?: ShiftConfigPhotoType.PHOTO_EXECUTOR
        val photoStartName = project.getStartConfig()?.name ?: ""
        interactor.goSelectStartPhoto(photoStartType, photoStartName, result)
    }

    /**
     * Without an end config, the defaults are WITHOUT_PHOTO and an empty name, unlike the start
     * photo defaults.
     */
    fun goToSelectEndPhoto(result: ActivityResultLauncher<Intent>) {
        val photoEndType = project.getEndConfig()?.projectShiftConfig ?: ShiftConfigPhotoType.WITHOUT_PHOTO
        val photoEndName = project.getEndConfig()?.name ?: ""
        interactor.goSelectEndPhoto(photoEndType, photoEndName, result)
    }

    /**
     * The given description is forwarded together with the selected position's own wizard, if any.
     */
    fun goToProjectDescription(description: DescriptionWizard, result: ActivityResultLauncher<Intent>) {
        interactor.goToProjectDescription(description, project.position?.descriptionWizard, result)
    }

    /**
     * The description returned by the interactor has its contacts overwritten with the main
     * director's name and phone before navigation.
     */
    fun goToProjectWizard(result: ActivityResultLauncher<Intent>) {
        interactor.getUpdatedDescription(project.descriptionWizard, project.position?.descriptionWizard)
            .apply { contacts = ProjectContacts(projectDirector.name, projectDirector.phone) }
            .run { interactor.goToProjectWizard(this, result) }
    }

    fun goToMoreInfoQr() {
        launch(viewModelScope) {
            interactor.goToMoreInfoQr()
        }
    }

    /**
     * Both limits are read from the interactor on every access.
     */
    val projectNameLength: Int
        get() = interactor.projectNameLength

    val numberShopLength: Int
        get() = interactor.numberShopLength

    /**
     * This is reached only through the delete dialog's action. On success it navigates back with
     * the project id.
     */
    private fun deleteProject() {
        launch(viewModelScope) {
            viewModelState.value = ShowLoader
            val result = interactor.deleteProject(project.id)
            when (result) {
                is ProjectDeleteError -> {
                    viewModelState.value = HideLoader
                    viewModelState.value = ShowError(result.message)
                }
                is ProjectDeleteSuccess -> {
                    goBackAfterDelete(project.id)
                }
            }
        }
    }
}
