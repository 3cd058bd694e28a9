/*
 * Drives the project description wizard. It keeps the DescriptionWizard being edited and reports
 * show, back, error and cancel-dialog events to analytics. It tells the view what to do through a
 * LiveData of ProjectDescriptionWizardViewModelState values. setWizard should come first, because
 * until then the positional analytics methods find no steps. Step edits change the held object in
 * place, and setContacts checks the contact fields before the whole description goes to preview.
 */
package com.seldevex.dap.mobile.feature.project.wizard.projectDescriptionWizard.presentation.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.seldevex.dap.mobile.analytics.domain.entity.EventType
import com.seldevex.dap.mobile.config.analytics.IAnalyticsTrackerInteractor
import com.seldevex.dap.mobile.core.domain.entity.enums.RemoteScreenType
import com.seldevex.dap.mobile.core.domain.entity.models.project.DescriptionWizard
import com.seldevex.dap.mobile.core.domain.entity.models.project.ProjectContacts
import com.seldevex.dap.mobile.core.ui.BaseViewModel
import com.seldevex.dap.mobile.feature.project.wizard.projectDescriptionWizard.IProjectDescriptionWizardInteractor
import javax.inject.Inject

class ProjectDescriptionWizardViewModel @Inject constructor(
    private val interactor: IProjectDescriptionWizardInteractor,
    private val analytics: IAnalyticsTrackerInteractor
) : BaseViewModel() {

    private val mutableState = MutableLiveData<ProjectDescriptionWizardViewModelState>()
    val state: LiveData<ProjectDescriptionWizardViewModelState>
        get() = mutableState

    /**
     * It holds the object given to setWizard, not a copy, so setStep and navigateToPreview change
     * that caller's instance.
     */
    private var description = DescriptionWizard()

    fun backScreen(position: Int) {
        // getOrNull turns an out-of-range position into a no-op. For example, position 3 with
        // three steps logs nothing.
        description.steps.getOrNull(position)?.let { analytics.uiEvent(it.type, EventType.Back) }
    }

    fun openScreen(position: Int) {
        description.steps.getOrNull(position)?.let { analytics.uiEvent(it.type, EventType.Show) }
    }

    fun showCancelDialog() {
        mutableState.value = ShowCancelDialog
    }

    fun setWizard(description: DescriptionWizard) {
        this.description = description
        // description is assigned before the coroutine starts, so setStep calls made right after
        // setWizard already work on the new object.
        viewModelScope.launch {
            mutableState.value = SetupDescription(
                interactor.getDescription(description.steps, description.contacts)
            )
        }
    }

    fun setStep(type: String, text: String) {
        // A type with no match is ignored, yet UpdateStep is still emitted. If several steps share
        // a type, only the first one changes.
        description.steps.firstOrNull { it.type == type }?.text = text
        mutableState.value = UpdateStep
    }

    fun setContacts(type: String, name: String, phone: String) {
        // Only the validity check uses the formatted phone. The emptiness checks and the all-empty
        // branch use the raw input.
        val contacts = ProjectContacts(name, interactor.getFormattedPhone(phone))
        when {
            // Leaving both fields blank skips validation and previews with empty contacts.
            name.isEmpty() && phone.isEmpty() -> {
                navigateToPreview(ProjectContacts(name, phone))
            }

            // If exactly one field is filled, this or the next branch logs an error for the given
            // type.
            name.isEmpty() && phone.isNotEmpty() -> {
                analytics.uiEvent(type, EventType.Error)
                mutableState.value = ShowEmptyError(type)
            }

            phone.isEmpty() && name.isNotEmpty() -> {
                analytics.uiEvent(type, EventType.Error)
                mutableState.value = ShowEmptyError(type)
            }

            // Reached only when both fields are non-empty. The formatted number decides whether
            // the preview opens or ShowPhoneError is shown.
            !interactor.checkPhoneValid(contacts.phone) -> {
                analytics.uiEvent(type, EventType.Error)
                mutableState.value = ShowPhoneError(type)
            }

            else -> navigateToPreview(contacts)
        }
    }

    /**
     * The confirm-dialog parameters are built with true to record the confirmed cancel before
     * goCancel runs.
     */
    fun navigateCancel() {
        analytics.uiEvent(
            RemoteScreenType.PROJECT_DESCRIPTION_WIZARD,
            EventType.AbortDialog,
            interactor.getConfirmDialogParams(true)
        )
        interactor.goCancel()
    }

    /**
     * This sends the same event with false to record a dismissed dialog, and no navigation
     * follows.
     */
    fun abortCancel() {
        analytics.uiEvent(
            RemoteScreenType.PROJECT_DESCRIPTION_WIZARD,
            EventType.AbortDialog,
            interactor.getConfirmDialogParams(false)
        )
    }

    fun navigateToLastStep() {
        mutableState.value = ShowLastStep
    }

    /**
     * The contacts are stored on the shared description first, so the preview receives the steps
     * and contacts together.
     */
    private fun navigateToPreview(contacts: ProjectContacts) {
        description.contacts = contacts
        interactor.goToPreview(description)
    }
}
