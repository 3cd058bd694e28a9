/*
 * Backs the passport selfie screen. It logs show events for the scan and review steps and
 * publishes a cancel-confirmation dialog through LiveData. It hands image saving, deletion and
 * navigation to the interactor. Saves and deletions run in viewModelScope, so they stop when the
 * ViewModel is cleared.
 */
package com.seldevex.dap.mobile.feature.passport.passportFace.presentation.viewModel

import javax.inject.Inject

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.seldevex.dap.mobile.analytics.domain.entity.EventType
import com.seldevex.dap.mobile.config.analytics.IAnalyticsTrackerInteractor
import com.seldevex.dap.mobile.core.domain.entity.enums.RemoteScreenType
import com.seldevex.dap.mobile.core.ui.BaseViewModel
import com.seldevex.dap.mobile.feature.passport.passportFace.IPassportFaceInteractor
import com.seldevex.dap.mobile.feature.passport.passportFace.presentation.provider.PassportFaceStringProvider

class PassportFaceViewModel @Inject constructor(
    private val interactor: IPassportFaceInteractor,
    private val analytics: IAnalyticsTrackerInteractor,
    private val stringProvider: PassportFaceStringProvider
) : BaseViewModel() {

    /**
     * Written only here; the view observes state, and each new value replaces the last, so a late
     * observer gets only the latest dialog.
     */
    private val mutableState = MutableLiveData<PassportFaceViewModelState>()
    val state: LiveData<PassportFaceViewModelState> = mutableState

    fun openScreen(){
        analytics.uiEvent(RemoteScreenType.PASSPORT_PHOTO_SELFIE_SCAN, EventType.Show)
    }

    fun openPreview(){
        analytics.uiEvent(RemoteScreenType.PASSPORT_PHOTO_SELFIE_REVIEW, EventType.Show)
    }

    fun showCancelDialog() {
        // Not cancelable, so the user must pick a button; the texts are fetched anew on each
        // request.
        mutableState.value = ShowCancelDialog(
            message = stringProvider.cancelTitle(),
            cancelable = false,
            hasNegative = true,
            negativeText = stringProvider.cancelButton(),
            positiveText = stringProvider.okButton()
        ) {
            // Runs only when the view invokes the dialog action, sending the user to the main
            // screen.
            interactor.goToMain()
        }
    }

    fun saveImage(uri: Uri, key: String) {
        viewModelScope.launch {
            interactor.saveImage(uri, key)
        }
    }

    fun deleteImage(uri: Uri, key: String) {
        viewModelScope.launch {
            interactor.deleteImage(uri, key)
        }
    }

    fun navigateNext() {
        interactor.goToSignature()
    }
}
