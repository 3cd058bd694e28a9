/*
 * Drives the confirm step of creating or changing a vacancy, pushing every screen change as a
 * CreateVacancyConfirmViewModelState on one LiveData. setup must run first: it stores the vacancy,
 * requirements, mode and project, fills the requirement forms and loads the detail rows.
 * createVacancy asks whether a cancel compensation is needed and either shows a compensation
 * dialog or goes on to confirmCreateVacancy. That call sends the vacancy and, outside change mode,
 * reloads the project before the final confirm screen; errors and dialogs are always set after the
 * loader and button states.
 */
package com.seldevex.dap.mobile.feature.vacancy.confirm.presentation.viewModel

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.seldevex.dap.mobile.analytics.domain.entity.EventType
import com.seldevex.dap.mobile.config.analytics.IAnalyticsTrackerInteractor
import com.seldevex.dap.mobile.core.domain.entity.enums.RemoteScreenType
import com.seldevex.dap.mobile.core.domain.entity.models.project.CreateVacancyData
import com.seldevex.dap.mobile.core.domain.entity.models.project.ProjectData
import com.seldevex.dap.mobile.core.domain.entity.models.requirement.RequirementData
import com.seldevex.dap.mobile.core.domain.entity.models.requirement.SelectedRequirementData
import com.seldevex.dap.mobile.core.ui.BaseViewModel
import com.seldevex.dap.mobile.feature.clientTasksList.domain.entity.GetProjectError
import com.seldevex.dap.mobile.feature.clientTasksList.domain.entity.GetProjectSuccess
import com.seldevex.dap.mobile.feature.vacancy.confirm.ICreateVacancyConfirmInteractor
import com.seldevex.dap.mobile.feature.vacancy.confirm.domain.entity.CompensationEmptyState
import com.seldevex.dap.mobile.feature.vacancy.confirm.domain.entity.CompensationNeedState
import com.seldevex.dap.mobile.feature.vacancy.confirm.domain.entity.CreateVacancyError
import com.seldevex.dap.mobile.feature.vacancy.confirm.domain.entity.CreateVacancySuccess
import com.seldevex.dap.mobile.feature.vacancy.confirm.presentation.provider.CreateVacancyConfirmStringProvider
import kotlinx.coroutines.Dispatchers
import javax.inject.Inject

class CreateVacancyConfirmViewModel @Inject constructor(
    private val interactor: ICreateVacancyConfirmInteractor,
    private val stringProvider: CreateVacancyConfirmStringProvider,
    private val analytics: IAnalyticsTrackerInteractor
) : BaseViewModel() {

    /**
     * Only this class writes states, and the screen reads them through state; each assignment
     * replaces the last value, so their order matters.
     */
    private val mutableState = MutableLiveData<CreateVacancyConfirmViewModelState>()
    val state: LiveData<CreateVacancyConfirmViewModelState>
        get() = mutableState

    /**
     * Picks goBack over goToTasks when the cancel dialog is confirmed.
     */
    private var fromProjects = false
    /**
     * In change mode, setup also emits SetupChangeMode, and success shows an accept dialog instead
     * of reloading the project.
     */
    private var changeMode = false
    private var projectData: ProjectData = ProjectData()
    private var requirements: List<RequirementData> = listOf()
    private var createVacancyData: CreateVacancyData = CreateVacancyData()
    /**
     * Guards createVacancy against a second tap while a request runs; cleared on error, on success
     * and when the compensation dialog is shown.
     */
    private var isCreatingVacancy = false
    /**
     * Zero or less means none, and setup then shows the given compensation instead; createVacancy
     * passes this value to the compensation check.
     */
    private var cancelCompensation = 0

    fun tapCompensationDialog() {
        analytics.uiEvent(RemoteScreenType.TASK_CARD_MOD_WINDOW_PAY, EventType.Button)
    }

    fun closeCompensationDialog() {
        analytics.uiEvent(RemoteScreenType.TASK_CARD_MOD_WINDOW_PAY, EventType.Close)
    }

    /**
     * Must run before createVacancy, which uses the values stored here; the fields keep their
     * defaults until then.
     */
    fun setup(
        createVacancyData: CreateVacancyData,
        requirements: List<RequirementData>,
        changeMode: Boolean,
        fromProjects: Boolean,
        compensation: Double,
        cancelCompensation: Int,
        projectData: ProjectData
    ) {
        this.createVacancyData = createVacancyData
        this.requirements = requirements
        this.changeMode = changeMode
        this.fromProjects = fromProjects
        this.projectData = projectData
        this.cancelCompensation = cancelCompensation
        // Rewrites the forms on the passed object, the same one stored above and later sent by
        // confirmCreateVacancy; each requirement becomes its id with a one-item list of its
        // selectedId.
        createVacancyData.createVacancyItem.requirementForms = requirements.map {
            SelectedRequirementData(it.id, arrayListOf(it.selectedId))
        }
        launch(scope = viewModelScope, context = Dispatchers.Main) {
            // A positive cancel compensation takes precedence over the given compensation
            val shownCompensation = if (cancelCompensation > 0) cancelCompensation.toDouble() else compensation
            // For example, cancelCompensation 3 with compensation 10.5 gives 3.0, while
            // cancelCompensation 0 keeps 10.5.
            val details = interactor.getDetails(
                createVacancyData,
                requirements,
                shownCompensation,
                projectData,
                changeMode
            )
            // SetupChangeMode is set right after SetupDetails, and only in change mode. It carries
            // the rows too, as a screen in the background gets only the last state.
            mutableState.value = SetupDetails(details)
            if (changeMode) {
                mutableState.value = SetupChangeMode(details)
            }
        }
    }

    fun createVacancy() {
        viewModelScope.launch {
            // A call while a run is in progress does nothing; when no compensation is needed, the
            // flag stays set through confirmCreateVacancy.
            if (!isCreatingVacancy) {
                isCreatingVacancy = true
                mutableState.value = ShowLoader
                when (val state = interactor.checkCancelCompensation(cancelCompensation)) {
                    CompensationEmptyState -> confirmCreateVacancy()
                    is CompensationNeedState -> {
                        analytics.uiEvent(RemoteScreenType.TASK_CARD_MOD_WINDOW_PAY, EventType.Show)
                        val item = stringProvider.compensationItem(state.compensation)
                        mutableState.value = ShowCompensationDialog(item)
                        // The flow stops at the dialog here, so the guard and the button are reset
                        // for the next tap.
                        isCreatingVacancy = false
                        mutableState.value = ChangeButtonEnabled(true)
                        mutableState.value = HideLoader
                    }
                }
            }
        }
    }

    /**
     * The defaults leave reason and comment empty for the path without compensation. Every outcome
     * re-enables the button and hides the loader, either directly or through reloadProject.
     */
    fun confirmCreateVacancy(
        reason: String = "",
        comment: String = ""
    ) {
        viewModelScope.launch {
            when (val state = interactor.createVacancy(createVacancyData, reason, comment)) {
                is CreateVacancyError -> {
                    val message = state.message
                    // An empty server message falls back to the stock error text.
                    val text = message.ifEmpty { stringProvider.createVacancyError() }
                    isCreatingVacancy = false
                    mutableState.value = ChangeButtonEnabled(true)
                    mutableState.value = HideLoader
                    // Set last, so a screen in the background gets it when it comes back.
                    mutableState.value = ShowError(text)
                }
                is CreateVacancySuccess -> {
                    if (changeMode) {
                        val text = stringProvider.createVacancySuccess()
                        val action = ShowAcceptDialog(
                            message = text,
                            hasNegative = false,
                            action = {
                                interactor.goToMain()
                            }
                        )
                        mutableState.value = ChangeButtonEnabled(true)
                        mutableState.value = HideLoader
                        // Set last, so a screen in the background gets it when it comes back.
                        mutableState.value = action
                    } else {
                        // The loader stays up until the project reload finishes.
                        reloadProject(state.id)
                    }
                    isCreatingVacancy = false
                }
            }
        }
    }

    /**
     * Loads the project by the stored projectData.id; id comes from CreateVacancySuccess and is
     * only handed on to goToFinalConfirm with the loaded project.
     */
    private fun reloadProject(id: Int) {
        viewModelScope.launch {
            when (val state = interactor.getProject(projectData.id)) {
                is GetProjectError -> {
                    mutableState.value = HideLoader
                    mutableState.value = ChangeButtonEnabled(true)
                    // The message is shown as received, with no fallback text. Set last, so a
                    // screen in the background gets it when it comes back.
                    mutableState.value = ShowError(state.message)
                }
                is GetProjectSuccess -> {
                    mutableState.value = HideLoader
                    mutableState.value = ChangeButtonEnabled(true)
                    interactor.goToFinalConfirm(id, state.project)
                }
            }
        }
    }

    /**
     * The dialog takes ok as its positive text and cancel as its negative text.
     */
    fun showCancelDialog() {
        val text = stringProvider.createVacancyCancel()
        val negative = stringProvider.cancelButton()
        val positive = stringProvider.okButton()
        val action = ShowQuestionDialog(
            message = text,
            hasNegative = false,
            positiveText = positive,
            negativeText = negative,
            cancelable = true,
            action = {
                if (fromProjects) {
                    interactor.goBack()
                } else {
                    interactor.goToTasks()
                }
            }
        )
        mutableState.value = action
    }

    fun navigateBack() {
        interactor.goBack()
    }

    /**
     * The screen registers the launcher, so the result goes to that screen's callback, not to this
     * class.
     */
    fun navigateCancellationReason(result: ActivityResultLauncher<Intent>) {
        interactor.goToCancellationReason(result)
    }

}
