/*
 * Drives the vacancy-accept screen by holding one current vacancy, set directly by setupData or
 * fetched through the interactor in a coroutine by setupId. Progress and results reach the screen
 * as WorkAcceptViewModelState values on LiveData. Navigation and time lookups read the same stored
 * vacancy, so they depend on a setup method having stored the real item first.
 */
package com.seldevex.dap.mobile.feature.work.workAccept.presentation.viewModel

import javax.inject.Inject

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.seldevex.dap.mobile.core.domain.entity.models.vacancyItems.DetailedVacancyItem
import com.seldevex.dap.mobile.core.ui.BaseViewModel
import com.seldevex.dap.mobile.feature.vacancyItem.domain.entity.VacancyError
import com.seldevex.dap.mobile.feature.vacancyItem.domain.entity.VacancyErrorLoad
import com.seldevex.dap.mobile.feature.vacancyItem.domain.entity.VacancySuccess
import com.seldevex.dap.mobile.feature.work.workAccept.IWorkAcceptInteractor

class WorkAcceptViewModel @Inject constructor(
    private val interactor: IWorkAcceptInteractor,
) : BaseViewModel() {

    private val _state: MutableLiveData<WorkAcceptViewModelState> = MutableLiveData()
    val state: LiveData<WorkAcceptViewModelState>
        get() = _state

    /**
     * Holds a default-constructed item until setupData or a successful setupId replaces it;
     * callers before then get that default.
     */
    private var vacancy: DetailedVacancyItem = DetailedVacancyItem()

    fun setupData(item: DetailedVacancyItem) {
        this.vacancy = item
        _state.value = SetupData(vacancy)
    }

    fun setupId(id: Int) {
        viewModelScope.launch {
            _state.value = ShowLoader
            // Every branch posts HideLoader before any error or data state, so the spinner shown
            // above never stays on; VacancyErrorLoad only hides it and keeps the old vacancy.
            when (val entity = interactor.getVacancyById(id)) {
                is VacancyError -> {
                    _state.value = HideLoader
                    _state.value = ShowError(entity.message)
                }
                VacancyErrorLoad -> _state.value = HideLoader
                is VacancySuccess -> {
                    vacancy = entity.vacancy
                    _state.value = HideLoader
                    _state.value = SetupData(vacancy)
                }
            }
        }
    }

    fun navigateCalendar() = interactor.goToCalendar(vacancy)

    fun navigateMain() = interactor.goToMain()

    fun getVacancyTime() = interactor.getVacancyTime(vacancy)
}
