/*
 * Backs the passport selfie instruction screen: it reports show, abort-dialog and close events to
 * analytics under one screen type, publishes screen state through LiveData, and hands every
 * navigation request to the interactor. The view observes state, calls setupInitState or
 * setupCancelDialogState to switch it, and calls the navigate methods directly; of those, only
 * navigateToMain also logs an event.
 */
package com.seldevex.dap.mobile.feature.passport.passportSelfieDescription.presentation.viewModel

import javax.inject.Inject

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.seldevex.dap.mobile.analytics.domain.entity.EventType
import com.seldevex.dap.mobile.config.analytics.IAnalyticsTrackerInteractor
import com.seldevex.dap.mobile.core.domain.entity.enums.RemoteScreenType
import com.seldevex.dap.mobile.core.ui.BaseViewModel
import com.seldevex.dap.mobile.feature.passport.passportSelfieDescription.IPassportSelfieDescriptionInteractor
import com.seldevex.dap.mobile.feature.passport.passportSelfieDescription.presentation.stringProvider.PassportSelfieDescriptionStringProvider

class PassportSelfieDescriptionViewModel @Inject constructor(
    private val interactor: IPassportSelfieDescriptionInteractor,
    private val analytics: IAnalyticsTrackerInteractor,
    private val stringProvider: PassportSelfieDescriptionStringProvider
) : BaseViewModel() {

    /**
     * Only this class writes the state, and it starts empty, so observers receive nothing until
     * one of the setup methods runs; assigning value must happen on the main thread.
     */
    private val mutableState: MutableLiveData<PassportSelfieDescriptionViewModelState> = MutableLiveData()
    val state: LiveData<PassportSelfieDescriptionViewModelState> = mutableState

    /**
     * Only logs the show event and leaves the state unchanged.
     */
    fun openScreen() {
        analytics.uiEvent(
            RemoteScreenType.PASSPORT_PHOTO_SELFIE_INSTRUCTION,
            EventType.Show
        )
    }

    fun setupInitState() {
        mutableState.value = InitState
    }

    fun setupCancelDialogState() {
        analytics.uiEvent(
            RemoteScreenType.PASSPORT_PHOTO_SELFIE_INSTRUCTION,
            EventType.AbortDialog
        )
        // The titles are read from the string provider on every call rather than cached.
        mutableState.value = ShowCancelDialog(
            title = stringProvider.getCancelDialogTitle(),
            subtitle = stringProvider.getCancelDialogSubtitle(),
        )
    }

    /**
     * The launcher is passed through unchanged, and the interactor decides what to start with it.
     */
    fun navigateNext(result: ActivityResultLauncher<Intent>) {
        interactor.navigateNext(result)
    }

    fun navigateSignature(){
        interactor.navigateSignature()
    }

    fun navigateToMain() {
        analytics.uiEvent(
            RemoteScreenType.PASSPORT_PHOTO_SELFIE_INSTRUCTION,
            EventType.Close
        )
        interactor.navigateToMain()
    }
}
