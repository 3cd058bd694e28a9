/*
 * Presents the second onboarding step: setupView publishes the info state through LiveData, and
 * the goNext and goBack calls hand the NavHostController to the interactor. A shared isRouting
 * flag starts true and gates goNext. goNext is ignored until setupView's coroutine finishes,
 * including its 300 ms delay. After that, each goNext blocks repeat taps until its own delayed
 * navigation completes.
 */
package com.seldevex.dap.mobile.feature.onboarding.longTempo.longTempoSecond.presentation.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController

import com.seldevex.dap.mobile.feature.onboarding.longTempo.longTempoSecond.ILongTempoSecondInteractor
import com.seldevex.dap.mobile.feature.onboarding.longTempo.longTempoSecond.presentation.stringProvider.LongTempoSecondStringProvider

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import javax.inject.Inject

class LongTempoSecondViewModel @Inject constructor(
    private val interactor: ILongTempoSecondInteractor,
    private val stringProvider: LongTempoSecondStringProvider,
) : ViewModel() {

    val state: LiveData<LongTempoSecondViewModelState>
        get() = mutableState

    private val mutableState: MutableLiveData<LongTempoSecondViewModelState> =
        MutableLiveData()

    /**
     * goNext returns early while this is true, so it must start true until setupView has run.
     */
    private var isRouting = true

    fun setupView() {
        val job = viewModelScope.launch {
            mutableState.value =
                LongTempoSecondInfoState(
                    item = stringProvider.viewItem,
                )
            delay(300)
        }
        // Completion handlers also run when the job is cancelled, so the flag is cleared either
        // way.
        job.invokeOnCompletion {
            isRouting = false
        }
    }

    fun goNext(hostController: NavHostController) {
        if (isRouting) return

        val job = viewModelScope.launch {
            // Set inside the coroutine before the delay, so taps during the 300 ms wait are
            // dropped.
            isRouting = true
            delay(300)
            interactor.goNext(hostController)
        }
        job.invokeOnCompletion {
            isRouting = false
        }
    }

    fun goBack(hostController: NavHostController) {
        // Unlike goNext, this is not gated by isRouting.
        viewModelScope.launch {
            interactor.goBack(hostController)
        }
    }

    companion object
}
