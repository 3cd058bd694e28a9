/*
 * Drives the project description review screen. It forwards navigation to an injected interactor
 * and reports Show, Back and Edit analytics events under the PROJECT_DESCRIPTION_REVIEW screen
 * type. setWizard is the only method that changes state: it has the interactor filter the wizard's
 * steps and publishes a SetupDescription through the read-only state LiveData. navigateSave sends
 * no analytics event.
 */
package com.seldevex.dap.mobile.feature.project.wizard.projectDescription.presentation.viewModel

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.seldevex.dap.mobile.analytics.domain.entity.EventType
import com.seldevex.dap.mobile.config.analytics.IAnalyticsTrackerInteractor
import com.seldevex.dap.mobile.core.domain.entity.enums.RemoteScreenType
import com.seldevex.dap.mobile.core.domain.entity.models.project.DescriptionWizard
import com.seldevex.dap.mobile.core.ui.BaseViewModel
import com.seldevex.dap.mobile.feature.project.wizard.projectDescription.IProjectDescriptionInteractor
import javax.inject.Inject

class ProjectDescriptionViewModel @Inject constructor(
  private val interactor: IProjectDescriptionInteractor,
  private val analytics: IAnalyticsTrackerInteractor,
) : BaseViewModel() {

  private val mutableState = MutableLiveData<ProjectDescriptionViewModelState>()

  /**
   * Exposes mutableState only as LiveData, so observers can read states but cannot set them.
   */
  val state: LiveData<ProjectDescriptionViewModelState>
    get() = mutableState

  fun openScreen() {
    analytics.uiEvent(
        screenType = RemoteScreenType.PROJECT_DESCRIPTION_REVIEW,
        eventType = EventType.Show
    )
  }

  fun navigateBack() {
    analytics.uiEvent(
        screenType = RemoteScreenType.PROJECT_DESCRIPTION_REVIEW,
        eventType = EventType.Back
    )
    // The Back event is recorded before the interactor navigates away.
    interactor.goBack()
  }

  fun navigateSave(description: DescriptionWizard) {
    interactor.goToSave(description)
  }

  fun navigateEdit(
    description: DescriptionWizard,
    categoryDescription: DescriptionWizard?,
    result: ActivityResultLauncher<Intent>
  ) {
    analytics.uiEvent(
        screenType = RemoteScreenType.PROJECT_DESCRIPTION_REVIEW,
        eventType = EventType.Edit
    )
    // The description goes through getUpdatedDescription together with the optional category
    // description. goToEdit receives that returned value rather than the original, along with the
    // launcher that collects the edit result.
    val newDescription = interactor.getUpdatedDescription(description, categoryDescription)
    interactor.goToEdit(newDescription, result)
  }

  fun setWizard(description: DescriptionWizard) {
    val newDescription = interactor.getFilteredDescription(description.steps, description.contacts)
    // Assigning value must happen on the main thread. The contacts come from the unfiltered input,
    // not from the filtered steps.
    mutableState.value = SetupDescription(
      description = newDescription,
      contacts = description.contacts
    )
  }
}
