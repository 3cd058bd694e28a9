/*
 * Drives the third long-tempo onboarding screen: setupView publishes an info state built by the
 * string provider, and the navigation calls hand the host controller to the interactor. A routing
 * flag blocks forward moves until setup has finished and while a forward move is pending, so
 * repeated taps produce one navigation. Back moves are not guarded.
 */
package com.seldevex.dap.mobile.feature.onboarding.longTempo.longTempoThird.presentation.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController
import com.seldevex.dap.mobile.feature.onboarding.longTempo.longTempoThird.ILongTempoThirdInteractor
import com.seldevex.dap.mobile.feature.onboarding.longTempo.longTempoThird.presentation.stringProvider.LongTempoThirdStringProvider
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import javax.inject.Inject

internal class LongTempoThirdViewModel @Inject constructor(
    private val interactor: ILongTempoThirdInteractor,
    private val stringProvider: LongTempoThirdStringProvider,
) : ViewModel() {

    private val _state = MutableLiveData<LongTempoThirdViewModelState>()
    val state: LiveData<LongTempoThirdViewModelState> get() = _state

    /**
     * Starts true, so goNext does nothing until setupView's coroutine completes.
     */
    private var isRouting: Boolean = true

    fun setupView() {
        viewModelScope.launch {
            _state.value = LongTempoThirdInfoState(item = stringProvider.getViewItem())
            delay(300)
        }.invokeOnCompletion {
            // Runs on completion or cancellation, so the flag is cleared even if the wait is cut
            // short.
            isRouting = false
        }
    }

    fun goNext(hostController: NavHostController) {
        if (!isRouting) {
            viewModelScope.launch {
                isRouting = true
                delay(300)
                interactor.goNext(hostController = hostController)
            }.invokeOnCompletion {
                isRouting = false
            }
        }
    }

    fun goBack(hostController: NavHostController) {
        viewModelScope.launch {
            interactor.goBack(hostController)
        }
    }

    companion object
}
