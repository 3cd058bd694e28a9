/*
 * Publishes the string provider's view item as LiveData state and passes forward and back
 * navigation to the interactor. The isRouting flag starts true, so goNext is ignored until
 * setupView's coroutine, with its 300 ms pause, has completed. Each accepted goNext raises the
 * flag again for its own 300 ms pause and interactor call, which drops repeat calls made in that
 * window.
 */
package com.seldevex.dap.mobile.feature.onboarding.longTempo.longTempoFirst.presentation.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController
import com.seldevex.dap.mobile.feature.onboarding.longTempo.longTempoFirst.ILongTempoFirstInteractor
import com.seldevex.dap.mobile.feature.onboarding.longTempo.longTempoFirst.presentation.stringProvider.LongTempoFirstStringProvider
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import javax.inject.Inject

class LongTempoFirstViewModel @Inject constructor(
    private val interactor: ILongTempoFirstInteractor,
    private val stringProvider: LongTempoFirstStringProvider
) : ViewModel() {

    private val mutableState = MutableLiveData<LongTempoFirstViewModelState>()
    val state: LiveData<LongTempoFirstViewModelState>
        get() = mutableState

    // Blocks navigation until the initial setup has finished
    private var isRouting: Boolean = true

    fun setupView() {
        viewModelScope.launch {
            mutableState.value =
                LongTempoFirstInfoState(stringProvider.getViewItem())
            delay(300)
        }.invokeOnCompletion {
            // Completion handlers also run on cancellation, so the flag clears however the job
            // ends.
            isRouting = false
        }
    }

    fun goNext(hostController: NavHostController) {
        if (!isRouting) {
            viewModelScope.launch {
                isRouting = true
                delay(300)
                interactor.goNext(hostController)
            }.invokeOnCompletion {
                isRouting = false
            }
        }
    }

    /**
     * Not gated by isRouting, so it can run while a goNext is still pending.
     */
    fun goBack(hostController: NavHostController) {
        viewModelScope.launch {
            interactor.goBack(hostController)
        }
    }

    companion object
}
