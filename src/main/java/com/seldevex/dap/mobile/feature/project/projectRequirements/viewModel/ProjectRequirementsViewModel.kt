/*
 * Holds the state of the project requirements step: age range, gender, pre-screening flag and
 * which requirement documents are checked, all kept in a CreateProjectItem. setupProject must be
 * called first; it stores the item and director, may apply fixed director defaults, then loads the
 * document list. Edits from the screen update both the item and the minAge/maxAge fields, and each
 * age edit recomputes whether confirm is enabled. Results reach the screen only as
 * ProjectRequirementsViewModelState values posted to one LiveData, so several posts in a row are
 * seen in order. createProject sends a copy of the item with the checked document ids.
 */
package com.seldevex.dap.mobile.feature.project.projectRequirements.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.seldevex.dap.mobile.analytics.domain.entity.EventType
import com.seldevex.dap.mobile.config.analytics.IAnalyticsTrackerInteractor
import com.seldevex.dap.mobile.core.domain.entity.enums.Gender
import com.seldevex.dap.mobile.core.domain.entity.enums.RemoteScreenType
import com.seldevex.dap.mobile.core.domain.entity.models.project.ProjectRequirementItem
import com.seldevex.dap.mobile.core.domain.entity.models.projectCreate.CreateProjectItem
import com.seldevex.dap.mobile.core.ui.BaseViewModel
import com.seldevex.dap.mobile.feature.project.projectRequirements.IProjectRequirementsInteractor
import com.seldevex.dap.mobile.feature.project.projectRequirements.domain.entity.ProjectCreateError
import com.seldevex.dap.mobile.feature.project.projectRequirements.domain.entity.ProjectCreateSuccess
import com.seldevex.dap.mobile.feature.project.projectRequirements.domain.entity.ProjectRequirements
import com.seldevex.dap.mobile.feature.project.projectRequirements.domain.entity.ProjectRequirementsError
import com.seldevex.dap.mobile.feature.project.projectRequirements.domain.entity.ProjectRequirementsErrorLoad
import com.seldevex.dap.mobile.feature.project.projectRequirements.stringProvider.ProjectRequirementsStringProvider
import com.seldevex.dap.mobile.feature.project.projectSelectDirector.domain.entity.DirectorData
import com.seldevex.dap.mobile.shared.domain.entity.ClientRole
import kotlinx.coroutines.Dispatchers
import javax.inject.Inject

class ProjectRequirementsViewModel @Inject constructor(
    private val interactor: IProjectRequirementsInteractor,
    private val stringProvider: ProjectRequirementsStringProvider,
    private val analytics: IAnalyticsTrackerInteractor,
) : BaseViewModel() {

    /**
     * A single stream for every screen event (loader, dialogs, errors, field values), so the
     * observer must handle each subtype.
     */
    private val _state = MutableLiveData<ProjectRequirementsViewModelState>()
    val state : LiveData<ProjectRequirementsViewModelState> get() = _state

    var createProjectItem = CreateProjectItem()
        private set
    /**
     * minAge and maxAge hold 0 when the typed text was not a number, which keeps the confirm
     * button disabled until both ages are valid.
     */
    var minAge = 0
        private set
    var maxAge = 0
        private set
    /**
     * Filled only by loadRequirements. The same list instance is handed to the screen, and
     * setupRequirementChecked updates its items in place.
     */
    private val requirements = arrayListOf<ProjectRequirementItem>()

    private var director = DirectorData()

    /**
     * True only when the client-roles feature is on and the chosen director has the Director role.
     */
    fun isDirector() = interactor.isClientRolesFeature() && director.role == ClientRole.Director

    //region Public methods
    fun setupProject(projectItem: CreateProjectItem, director:DirectorData) {
        createProjectItem = projectItem
        this.director = director
        sendEvent(EventType.Show)
        // The director defaults are written before loadRequirements starts, so the item already
        // holds 18–65 and Gender.NONE while the documents load.
        if (isDirector()) setupDefaultDirectorRequirements()
        loadRequirements()
    }

    /**
     * Writes the fixed 18 and 65 into both the fields and the item synchronously. The screen
     * updates, the cannot-edit error and the confirm-state check are posted from coroutines.
     */
    private fun setupDefaultDirectorRequirements() {
        minAge = DEFAULT_MIN_AGE.toInt()
        maxAge = DEFAULT_MAX_AGE.toInt()
        createProjectItem.person.minAge = DEFAULT_MIN_AGE.toInt()
        createProjectItem.person.maxAge = DEFAULT_MAX_AGE.toInt()
        createProjectItem.person.gender = Gender.NONE

        // Posted in this order, so the screen receives min age, then max age, then the gender
        // reset.
        launch(viewModelScope, Dispatchers.Main) {
            _state.value = SetupMinAge(DEFAULT_MIN_AGE)
            _state.value = SetupMaxAge(DEFAULT_MAX_AGE)
            _state.value = SetupGenderNone
        }
        showCantEditError()
        setupNextBtnEnabled()
    }

    /**
     * Example: "30" sets both minAge and the item's minAge to 30.
     */
    fun setupPersonMinAge(ageText: String) {
        try {
            ageText.toInt().let {
                minAge = it
                createProjectItem.person.minAge = it
            }
        } catch (_: NumberFormatException) {
            // For text that is not a number, the item gets the interactor's default (a Double
            // truncated by toInt). minAge becomes 0, so the confirm button stays off.
            interactor.defaultMinAge.toInt().let {
                createProjectItem.person.minAge = it
                minAge = 0
            }
        }
        setupNextBtnEnabled()
    }

    /**
     * Works the same way as setupPersonMinAge, and also posts the age it applied to the screen.
     */
    fun setupPersonMaxAge(ageText: String) {
        try {
            ageText.toInt().let {
                val ageChangeEvent: ProjectRequirementsViewModelState = ChangeMinAge(it)
                maxAge = it
                createProjectItem.person.maxAge = it
                _state.value = ageChangeEvent
            }
        } catch (_: NumberFormatException) {
            interactor.defaultMaxAge.toInt().let {
                val ageChangeEvent: ProjectRequirementsViewModelState = ChangeMinAge(it)
                createProjectItem.person.maxAge = it
                _state.value = ageChangeEvent
                maxAge = 0
            }
        }
        // The range is checked only on max-age edits. Example: min 40, max 30 opens the dialog. If
        // max is 0 after bad input, any positive min also opens it.
        if (minAge > maxAge) showNotValidAgeDialog()

        setupNextBtnEnabled()
    }

    private fun showNotValidAgeDialog() {
        // The OK action passes empty text to both setters. This takes the fallback path and zeroes
        // both fields, then ClearAge tells the screen to empty its inputs.
        _state.value = ShowNotValidDialog(
            message = stringProvider.needRequirementsChangeAge(),
            positiveText = stringProvider.okRequirementsButton(),
            cancelable = false,
            hasNegative = false,
            action = {
                setupPersonMinAge("")
                setupPersonMaxAge("")
                _state.value= ClearAge
            }
        )
    }

    fun setupRequirementChecked(index: Int, checked: Boolean) {
        // An index outside the loaded list is ignored.
        requirements.getOrNull(index)?.checked = checked
    }

    fun setupPreScreening(preScreening: Boolean) {
        createProjectItem.preScreening = preScreening
    }

    fun setupPersonGender(gender: Gender) {
        createProjectItem.person.gender = gender
    }

    fun getDefaultMinAge(): Double = interactor.defaultMinAge

    fun needShowPreScreening() = interactor.needShowPreScreening()

    fun getDefaultMaxAge(): Double = interactor.defaultMaxAge

    fun navigateBack() {
        interactor.goBack()
    }

    fun showCancelDialog() {
        _state.value = ShowCancelDialog(
            message = stringProvider.cancelCreateProject(),
            positiveText = stringProvider.okRequirementsButton(),
            negativeText = stringProvider.cancelRequirementsButton(),
            cancelable = false,
            hasNegative = true,
            action = {
                interactor.goMain()
            }
        )
    }

    fun createProject() {
        sendEvent(EventType.TapConfirmButton)
        launch(viewModelScope) {
            _state.value = ShowLoader
            // Only ids of checked items are sent. Example: items 3, 5 and 7 with 3 and 7 checked
            // give [3, 7].
            createProjectItem.idRequirementDocuments = ArrayList(requirements.filter { it.checked }.map { it.id })

            // Sends a copy, so later edits on this screen do not change what was submitted.
            val entity = interactor.createProject(createProjectItem.copy())
            when (entity) {
                is ProjectCreateSuccess -> {
                    _state.value = HideLoader
                    interactor.goBackWithSuccess()
                }

                is ProjectCreateError -> {
                    _state.value = HideLoader
                    _state.value = ShowErrorSnackbar(stringProvider.createProjectError())
                }
            }
        }
    }
    //endregion

    private fun loadRequirements() {
        launch(viewModelScope) {
            _state.value = ShowLoader
            val entity = interactor.getProjectDocuments()
            when (entity) {
                is ProjectRequirements -> {
                    // Documents already linked to the item's position start checked. With no
                    // position, or no documents on it, every item starts unchecked.
                    val ids = createProjectItem.position?.requirementDocuments?.map { requirementDocument -> requirementDocument.id }
                    entity.items.forEach { projectRequirementItem ->
                        projectRequirementItem.checked =  ids?.contains(projectRequirementItem.id) ?: false
                    }

                    requirements.clear()
                    requirements.addAll(entity.items)
                    _state.value = HideLoader
                    _state.value = SetupRequirements(requirements)
                }

                is ProjectRequirementsErrorLoad -> {
                    // A load failure only hides the loader, with no message.
                    // ProjectRequirementsError shows its own message.
                    _state.value = HideLoader
                }

                is ProjectRequirementsError -> {
                    _state.value = HideLoader
                    _state.value = ShowError(entity.message)
                }
            }
        }
    }

    private fun setupNextBtnEnabled() {
        launch(viewModelScope, Dispatchers.Main) {
            // Example: 18 and 65 enable the button. A value of 0 in either field, or 40 and 30,
            // disables it.
            _state.value = ChangeConfirmButtonEnable(minAge <= maxAge && minAge != 0 && maxAge != 0)
        }
    }

    private fun showCantEditError()  {
        launch(viewModelScope, Dispatchers.Main) {
            _state.value = ShowError(stringProvider.cantChaneRequirementsError())
        }
    }

    private fun sendEvent(event: EventType) {
        // Every analytics event from this screen is tagged PROJECT_DESCRIPTION_REQ, with params
        // supplied by the interactor.
        val params = interactor.getEventParams()
        analytics.uiEvent(RemoteScreenType.PROJECT_DESCRIPTION_REQ, event, params)
    }

    companion object {
        /**
         * Kept as text because SetupMinAge and SetupMaxAge carry strings. They are converted with
         * toInt where numbers are needed.
         */
        const val DEFAULT_MIN_AGE = "18"
        const val DEFAULT_MAX_AGE = "65"
    }
}
