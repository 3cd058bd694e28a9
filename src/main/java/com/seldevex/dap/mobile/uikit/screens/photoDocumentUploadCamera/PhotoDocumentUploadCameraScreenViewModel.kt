/*
 * Holds the photo-upload camera screen's state as four flows (image Uri, camera visibility, image
 * visibility, photo count), each exposed read-only for the UI to collect. Each setter writes its
 * flow from a coroutine launched in viewModelScope. So the value is not set inside the call
 * itself, and no writes happen once the ViewModel is cleared.
 */
package com.seldevex.dap.mobile.uikit.screens.photoDocumentUploadCamera

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class PhotoDocumentUploadCameraScreenViewModel : ViewModel() {

    /**
     * Starts as Uri.EMPTY until setImageUri supplies a real Uri.
     */
    private val imageUri: MutableStateFlow<Uri> = MutableStateFlow(Uri.EMPTY)
    val imageUriStateData = imageUri.asStateFlow()


    private val showCamera: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val showCameraStateData = showCamera.asStateFlow()


    private val showImage: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val showImageStateData = showImage.asStateFlow()

    /**
     * Starts at 0; setPhotoCount stores any Int unchecked, negatives included.
     */
    private val photoCount: MutableStateFlow<Int> = MutableStateFlow(0)
    val photoCountStateData = photoCount.asStateFlow()

    fun setImageUri(uri: Uri) {
        viewModelScope.launch {
            imageUri.value = uri
        }
    }

    fun setPhotoCount(count: Int) {
        viewModelScope.launch {
            photoCount.value = count
        }
    }

    fun setShowCamera(show: Boolean) {
        viewModelScope.launch {
            showCamera.value = show
        }
    }

    fun setShowImage(show: Boolean) {
        viewModelScope.launch {
            showImage.value = show
        }
    }

}
