/*
 * Drives the pass photo camera step. Image save and delete are handed to the interactor in
 * viewModelScope coroutines. sendPhoto uploads the photo and turns the interactor's
 * PhotoUploadState result into loader, error or navigation changes. UI commands reach the view
 * through the state LiveData, while navigation goes straight to the navigation interactor.
 */
package com.seldevex.dap.mobile.passPhoto.documentPassPhotoCamera.presentation.viewModel

import android.net.Uri

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.seldevex.dap.mobile.passPhoto.documentPassPhotoCamera.IPassPhotoCameraInteractor
import com.seldevex.dap.mobile.passPhoto.documentPassPhotoCamera.IPassPhotoCameraNavigationInteractor
import com.seldevex.dap.mobile.passPhoto.documentPassPhotoCamera.domain.entity.PhotoEmptyState
import com.seldevex.dap.mobile.passPhoto.documentPassPhotoCamera.domain.entity.PhotoErrorSizeState
import com.seldevex.dap.mobile.passPhoto.documentPassPhotoCamera.domain.entity.PhotoErrorState
import com.seldevex.dap.mobile.passPhoto.documentPassPhotoCamera.domain.entity.PhotoSuccessState

import kotlinx.coroutines.launch
import javax.inject.Inject

internal class PassPhotoCameraViewModel @Inject constructor(
    private val interactor: IPassPhotoCameraInteractor,
    private val interactorNavigation: IPassPhotoCameraNavigationInteractor,
): ViewModel() {

    /**
     * Written only from viewModelScope on the main thread, so setValue is legal there. An observer
     * that is inactive at the time later sees only the last value.
     */
    private val _state: MutableLiveData<PassPhotoCameraViewModelState> =
        MutableLiveData<PassPhotoCameraViewModelState>()
    val state: LiveData<PassPhotoCameraViewModelState>
        get() = _state

    /**
     * The call returns before the deletion finishes, and no result is posted to state.
     */
    fun deleteImage(uri: Uri) {
        viewModelScope.launch {
            interactor.deleteImage(uri)
        }
    }

    fun navigateMain() {
        interactorNavigation.navigateMain()
    }

    /**
     * As with deleteImage, this is fire and forget with no state update.
     */
    fun saveImage(uri: Uri) {
        viewModelScope.launch {
            interactor.saveImage(uri)
        }
    }

    fun sendPhoto(templateId: Int) {
        viewModelScope.launch {
            _state.value = ShowLoader
            // templateId is passed as documentId. Each branch first sends HideLoader, so the
            // loader shown above closes on any of these results.
            when (val upload = interactor.uploadDocumentPhoto(documentId = templateId)) {
                is PhotoErrorState -> {
                    // Two setValue calls in a row reach active observers in order: HideLoader,
                    // then the error.
                    _state.value = HideLoader
                    _state.value = ShowErrorMessage(message = upload.message)
                }
                PhotoSuccessState -> {
                    _state.value = HideLoader
                    // On success the screen is left through the same route that navigateMain()
                    // uses.
                    interactorNavigation.navigateMain()
                }
                PhotoEmptyState -> {
                    _state.value = HideLoader
                }
                PhotoErrorSizeState -> {
                    _state.value = HideLoader
                    _state.value = ShowSizeErrorMessage
                }
            }
        }
    }

}
