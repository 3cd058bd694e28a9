/*
 * Holds the wizard's step list and current step index as read-only StateFlows for a screen to
 * collect. setData replaces the list, while the index starts at 0 and nothing here changes it.
 */
package com.seldevex.dap.mobile.feature.project.wizard.projectDescriptionWizard.presentation.view.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.seldevex.dap.mobile.uikit.screens.wizard.data.WizardStep
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class ProjectDescriptionWizardScreenViewModel : ViewModel() {
    private val steps = MutableStateFlow(listOf<WizardStep>())
    val stepsData: StateFlow<List<WizardStep>> = steps.asStateFlow()

    private val step = MutableStateFlow(0)
    val stepData: StateFlow<Int> = step.asStateFlow()

    /**
     * The new list is published from a viewModelScope coroutine, so it is dropped if the ViewModel
     * has already been cleared.
     */
    fun setData(steps: List<WizardStep>) {
        viewModelScope.launch {
            this@ProjectDescriptionWizardScreenViewModel.steps.value = steps
        }
    }
}
