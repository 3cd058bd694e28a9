/*
 * Holds the latest device location and passes screen events to the interactor, attaching that
 * location to every saved image.
 */
package com.seldevex.dap.mobile.feature.chatPhoto.presentation.viewModel

import javax.inject.Inject

import android.location.Location
import android.net.Uri

import androidx.lifecycle.viewModelScope

import com.seldevex.dap.mobile.core.ui.BaseViewModel
import com.seldevex.dap.mobile.feature.chatPhoto.IChatPhotoInteractor
import com.seldevex.dap.mobile.feature.chatPhoto.domain.entity.LocationEmptyState
import com.seldevex.dap.mobile.feature.chatPhoto.domain.entity.LocationSuccessState

import timber.log.Timber

class ChatPhotoViewModel @Inject internal constructor(private val interactor: IChatPhotoInteractor): BaseViewModel() {

    /**
     * Empty-provider placeholder kept until a success result arrives; saves made before then carry
     * it.
     */
    private var location: Location = Location("")

    //region Public Methods
    fun navigateBackWithResult() {
        interactor.routBackWithResult()
    }

    fun navigateBack() {
        interactor.routBack()
    }

    fun requestLocation() {
        // The request runs in a coroutine, so a save started before it finishes still uses the
        // previous location.
        viewModelScope.launch {
            when(val result = interactor.getLocationUpdates()) {
                is LocationSuccessState -> location = result.location
                // An empty result leaves the last location unchanged.
                LocationEmptyState -> Timber.d("requestLocation - no need action")
            }
        }
    }

    fun saveImage(uri: Uri, key: String) {
        viewModelScope.launch { interactor.saveImage(uri, key, location) }
    }

    fun deleteImage(uri: Uri, key: String) {
        viewModelScope.launch { interactor.deleteImage(uri, key) }
    }
    //endregion

}
