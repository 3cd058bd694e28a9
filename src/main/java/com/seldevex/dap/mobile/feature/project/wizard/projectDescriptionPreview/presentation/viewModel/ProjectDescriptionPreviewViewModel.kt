/*
 * Drives the description preview screen. setWizard stores the wizard, asks the interactor to
 * filter its steps and contacts, and publishes either the empty or the full state through state.
 * Each navigation method logs an analytics event for the review screen before delegating to the
 * interactor. navigateSave sends whichever wizard setWizard stored last.
 */
package com.seldevex.dap.mobile.feature.project.wizard.projectDescriptionPreview.presentation.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.seldevex.dap.mobile.analytics.domain.entity.EventType
import com.seldevex.dap.mobile.config.analytics.IAnalyticsTrackerInteractor
import com.seldevex.dap.mobile.core.domain.entity.enums.RemoteScreenType
import com.seldevex.dap.mobile.core.domain.entity.models.project.DescriptionWizard
import com.seldevex.dap.mobile.core.ui.BaseViewModel
import com.seldevex.dap.mobile.feature.project.wizard.projectDescriptionPreview.IProjectDescriptionPreviewInteractor
import com.seldevex.dap.mobile.feature.project.wizard.projectDescriptionPreview.domain.entity.ProjectDescriptionEmptyState
import com.seldevex.dap.mobile.feature.project.wizard.projectDescriptionPreview.domain.entity.ProjectDescriptionFullState
import javax.inject.Inject

class ProjectDescriptionPreviewViewModel @Inject constructor(
    private val interactor: IProjectDescriptionPreviewInteractor,
    private val analytics: IAnalyticsTrackerInteractor
) : BaseViewModel() {

    /**
     * Starts as a default DescriptionWizard, so calling navigateSave before any setWizard passes
     * that default on.
     */
    private var description = DescriptionWizard()

    private val mutableState = MutableLiveData<ProjectDescriptionPreviewViewModelState>()
    val state: LiveData<ProjectDescriptionPreviewViewModelState> = mutableState

    fun openScreen() {
        analytics.uiEvent(RemoteScreenType.PROJECT_DESCRIPTION_REVIEW, EventType.Show)
    }

    fun navigateBack() {
        analytics.uiEvent(RemoteScreenType.PROJECT_DESCRIPTION_REVIEW, EventType.Back)
        interactor.goBack()
    }

    fun navigateSave() {
        analytics.uiEvent(RemoteScreenType.PROJECT_DESCRIPTION_REVIEW, EventType.Save)
        interactor.goToSave(description)
    }

    fun setWizard(description: DescriptionWizard) {
        this.description = description

        // Only the filtering result decides the state; the full state carries the filtered steps
        // but the unfiltered contacts taken from the wizard.
        val descriptionState = interactor.getFilteredDescription(description.steps, description.contacts)

        when (descriptionState) {
            ProjectDescriptionEmptyState -> {
                analytics.uiEvent(RemoteScreenType.PROJECT_DESCRIPTION_REVIEW, EventType.Empty)
                // LiveData's value setter must be called on the main thread, so setWizard must run
                // there; the Empty event is logged on every call that lands here.
                mutableState.value = SetupEmptyDescription
            }

            is ProjectDescriptionFullState -> {
                mutableState.value = SetupDescription(
                    description = descriptionState.steps,
                    contacts = description.contacts
                )
            }
        }
    }
}
