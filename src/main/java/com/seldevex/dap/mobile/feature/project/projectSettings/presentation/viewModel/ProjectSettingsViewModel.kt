/*
 * Holds the projects filter that the settings screen edits. loadData takes the stored filter from
 * the interactor and publishes it through state. The setup methods change fields on that same
 * object, and saveFilterData hands the object back to the interactor. Nothing is persisted until
 * saveFilterData runs.
 */
package com.seldevex.dap.mobile.feature.project.projectSettings.presentation.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.seldevex.dap.mobile.core.domain.entity.enums.DirectionType
import com.seldevex.dap.mobile.core.domain.entity.enums.OrderByType
import com.seldevex.dap.mobile.core.domain.entity.models.filter.ProjectsFilterData
import com.seldevex.dap.mobile.core.ui.BaseViewModel
import com.seldevex.dap.mobile.feature.project.projectSettings.IProjectSettingsInteractor
import javax.inject.Inject

class ProjectSettingsViewModel @Inject constructor(
    private val interactor: IProjectSettingsInteractor
) : BaseViewModel() {

    private val mutableState = MutableLiveData<ProjectSettingsViewModelState>()
    val state: LiveData<ProjectSettingsViewModelState> = mutableState

    /**
     * Starts as a default filter. Edits made before loadData land on this object and are lost when
     * loadData replaces it.
     */
    private var filter = ProjectsFilterData()

    fun goBack() {
        interactor.goBack()
    }

    fun loadData() {
        filter = interactor.getProjectsFilter()
        // The state holds this same instance, so later setup calls change what state.value points
        // to without a new emission.
        mutableState.value = SetupFilterData(filter)
    }

    fun saveFilterData() {
        interactor.saveProjectsFilter(filter)
    }

    fun setupOrderBy(orderByType: OrderByType) {
        filter.orderBy = orderByType.value
    }

    fun setupDirection(directionType: DirectionType) {
        filter.direction = directionType.value
    }

    fun setupShowWithNoShifts(showWithNoShifts: Boolean) {
        filter.showWithNoShifts = showWithNoShifts
    }
}
