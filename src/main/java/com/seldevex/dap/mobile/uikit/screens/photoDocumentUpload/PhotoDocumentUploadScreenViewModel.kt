/*
 * Holds the photo upload screen's image URL, delete-button visibility and bitmap as read-only
 * state flows for the screen to observe, while each setter writes its flow from a coroutine in
 * viewModelScope.
 */
package com.seldevex.dap.mobile.uikit.screens.photoDocumentUpload

import android.graphics.Bitmap
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class PhotoDocumentUploadScreenViewModel : ViewModel() {

    private val _imageUrlStateData = MutableStateFlow<String>("")
    private val _showDeleteButtonState = MutableStateFlow<Boolean>(false)
    /**
     * Stays null until setBitmap is first called.
     */
    private val _bitmapStateData = MutableStateFlow<Bitmap?>(null)

    /**
     * Exposed read-only, so only this class's setters can change these values.
     */
    val imageUrlStateData: StateFlow<String> = _imageUrlStateData.asStateFlow()
    val showDeleteButtonState: StateFlow<Boolean> = _showDeleteButtonState.asStateFlow()
    val bitmapStateData: StateFlow<Bitmap?> = _bitmapStateData.asStateFlow()

    /**
     * The write runs in a viewModelScope coroutine, so it is skipped once the ViewModel is
     * cleared.
     */
    fun setBitmap(bitmap: Bitmap) {
        viewModelScope.launch {
            _bitmapStateData.value = bitmap
        }
    }

    fun setImageUrl(imageUrl: String) {
        viewModelScope.launch {
            _imageUrlStateData.value = imageUrl
        }
    }

    fun setShowDeleteButton(show: Boolean) {
        viewModelScope.launch {
            _showDeleteButtonState.value = show
        }
    }
}
