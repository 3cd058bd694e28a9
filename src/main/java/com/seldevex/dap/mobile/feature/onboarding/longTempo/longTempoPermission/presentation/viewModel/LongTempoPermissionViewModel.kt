/*
 * Drives the long tempo push-permission onboarding screen by exposing texts from the string
 * provider and a one-shot state stream. requestPushPermission emits LongTempoRequestPushPermission
 * through state for the observer to act on. openAppSettings sets a flag before delegating to the
 * interactor, and checkPushPermissionEnabled forwards the check only once that flag is set.
 * Navigation calls run in viewModelScope and pass the NavHostController on to the interactor.
 */
package com.seldevex.dap.mobile.feature.onboarding.longTempo.longTempoPermission.presentation.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController

import com.seldevex.dap.mobile.feature.onboarding.longTempo.longTempoPermission.ILongTempoPermissionInteractor
import com.seldevex.dap.mobile.feature.onboarding.longTempo.longTempoPermission.presentation.stringProvider.LongTempoPermissionStringProvider
import com.seldevex.dap.mobile.feature.onboarding.longTempo.longTempoPermission.presentation.ui.data.LongTempoPermissionViewItem

import kotlinx.coroutines.launch
import javax.inject.Inject

internal class LongTempoPermissionViewModel @Inject constructor(
    private val interactor: ILongTempoPermissionInteractor,
    private val stringProvider: LongTempoPermissionStringProvider
) : ViewModel() {

    /**
     * Once set it stays true, so every later checkPushPermissionEnabled call reaches the
     * interactor; before openAppSettings those calls do nothing.
     */
    private var userOpenAppSettings = false

    private val mutableState = MutableLiveData<LongTempoPermissionViewModelState>()
    val state: LiveData<LongTempoPermissionViewModelState> = mutableState

    /**
     * Read from the provider on every access rather than cached here.
     */
    val viewItem: LongTempoPermissionViewItem
        get() = stringProvider.viewItem

    fun requestPushPermission() {
        viewModelScope.launch {
            // Setting value needs the main thread, which viewModelScope's main dispatcher
            // provides.
            mutableState.value = LongTempoRequestPushPermission
        }
    }

    fun checkPushPermissionEnabled(hostController: NavHostController) {
        if (userOpenAppSettings) {
            viewModelScope.launch {
                interactor.checkPushPermissionEnabled(hostController)
            }
        }
    }

    fun openAppSettings() {
        userOpenAppSettings = true
        interactor.openAppSettings()
    }

    fun skipPushesScreen(hostController: NavHostController) {
        viewModelScope.launch {
            interactor.goNext(hostController)
        }
    }

    fun goBack(hostController: NavHostController) {
        viewModelScope.launch {
            interactor.goBack(hostController)
        }
    }
}
