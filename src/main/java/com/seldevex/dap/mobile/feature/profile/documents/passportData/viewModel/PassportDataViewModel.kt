/*
 * Loads the user's passport status through the interactor and turns the result into a series of
 * PassportDataViewModelState values on a LiveData that the screen observes. loadStatus shows the
 * loader, then hides it after the suspend call returns, and sets the view mode. On success it also
 * delivers the passport record. Navigation calls pass straight through to the interactor.
 */
package com.seldevex.dap.mobile.feature.profile.documents.passportData.viewModel

import javax.inject.Inject

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.seldevex.dap.mobile.core.ui.BaseViewModel
import com.seldevex.dap.mobile.feature.mainBottomNav.profile.domain.entity.PassportError
import com.seldevex.dap.mobile.feature.mainBottomNav.profile.domain.entity.PassportSuccess
import com.seldevex.dap.mobile.feature.mainBottomNav.profile.domain.entity.UserPassportState
import com.seldevex.dap.mobile.feature.profile.documents.passportData.IPassportDataInteractor

class PassportDataViewModel @Inject constructor(private val interactor: IPassportDataInteractor) : BaseViewModel() {

    /**
     * Read once, when the view model is built, so later changes to the feature flag are not seen
     * by this instance.
     */
    val isComposeScreens = interactor.isComposeScreensFeature()
    private val mutableState = MutableLiveData<PassportDataViewModelState>()
    val state: LiveData<PassportDataViewModelState>
        get() = mutableState

    fun loadStatus() {
        // The loader is set before the coroutine starts, so the screen shows it for the whole
        // fetch.
        mutableState.value = ShowLoader
        viewModelScope.launch {
            when (val state: UserPassportState = interactor.getUser()) {
                is PassportError -> {
                    mutableState.value = HideLoader
                    mutableState.value = SetupMode(state.mode)
                }
                is PassportSuccess -> {
                    // Set in this order: HideLoader, then mode, then data. Active observers get
                    // each value as it is set, but an observer that becomes active later gets only
                    // the last one, SetupPassportData.
                    mutableState.value = HideLoader
                    mutableState.value = SetupMode(state.mode)
                    mutableState.value = SetupPassportData(state.passport)
                }
            }
        }
    }


    fun goToPassportDescription() {
        interactor.goToPassportDescription()
    }

    fun goBack() {
        interactor.goBack()
    }
}
