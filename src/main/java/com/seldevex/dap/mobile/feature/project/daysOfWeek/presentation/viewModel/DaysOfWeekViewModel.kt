/*
 * Holds the project name and a working list of days, toggles selections and publishes state to the
 * view through LiveData. setup must run first to fill the list. Every change re-emits the whole
 * list, followed by whether saving is allowed. Going back either passes nothing or passes the
 * edited list.
 */
package com.seldevex.dap.mobile.feature.project.daysOfWeek.presentation.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.seldevex.dap.mobile.core.domain.entity.models.requests.DayOfWeekItem
import com.seldevex.dap.mobile.core.ui.BaseViewModel
import com.seldevex.dap.mobile.feature.project.daysOfWeek.IDaysOfWeekInteractor

import kotlinx.coroutines.Dispatchers
import javax.inject.Inject

class DaysOfWeekViewModel @Inject constructor(private val interactor : IDaysOfWeekInteractor) : BaseViewModel() {

	private val mutableState = MutableLiveData<DaysOfWeekViewModelState>()
	val state : LiveData<DaysOfWeekViewModelState>
		get() = mutableState

	private val daysList: ArrayList<DayOfWeekItem> = arrayListOf()

	private var projectName: String = ""

	fun setup(name: String, list : List<DayOfWeekItem>){
		projectName = name
		// Replaces any days already held.
		daysList.clear()
		daysList.addAll(list)
		setupDays()
	}

	fun changeSelection(item: DayOfWeekItem) {
		// Matching uses equals, so the first equal item is toggled. An item not in the list is
		// ignored, but state is still re-emitted.
		val itemSelected = daysList.firstOrNull { it == item }
		itemSelected?.let { it.selected = !it.selected }
		setupDays()
	}

	fun navigateBack() = interactor.goBack()

	fun navigateToSave(){
		// Passes the working list itself, not a copy.
		interactor.goBack(daysList)
	}

	private fun setupDays(){
		launch(viewModelScope, Dispatchers.Main) {
			// The same ArrayList instance is sent every time, so later toggles show through
			// earlier states too.
			mutableState.value = SetupDays(daysList)
			// Saving is allowed once at least one enabled day is selected
			mutableState.value = daysList.any { it.selected && it.enabled }.let { SetupCanSave(it) }
		}
	}
}
