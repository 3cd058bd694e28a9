/*
 * Holds the camera screen's UI state: its stage, lens, image URI, screen item, recognition flag,
 * detection type, and an error message with its duration. Each value sits in a private mutable
 * holder and is shown read-only as a StateFlow. The exception is the error pair, which is Compose
 * state handed out as the same mutable object. Every setter writes from a coroutine launched on
 * viewModelScope, so calls made after the view model is cleared change nothing.
 */
package com.seldevex.dap.mobile.uikit.screens.camera.viewModel

import android.net.Uri
import androidx.camera.core.CameraSelector
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.seldevex.dap.mobile.uikit.screens.camera.data.CameraItem
import com.seldevex.dap.mobile.uikit.screens.camera.data.CameraState
import com.seldevex.dap.mobile.uikit.screens.camera.data.MLDetectionType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class CameraScreenViewModel: ViewModel() {

    private val cameraState = MutableStateFlow(CameraState.Default)
    val cameraStateData: StateFlow<CameraState> = cameraState.asStateFlow()

    /**
     * Holds a CameraSelector lens-facing constant as an Int, starting with the back lens;
     * setCameraLensState passes any Int through unchecked.
     */
    private val cameraLensState = MutableStateFlow(CameraSelector.LENS_FACING_BACK)
    val cameraLensStateData: StateFlow<Int> = cameraLensState.asStateFlow()

    /**
     * Stays Uri.EMPTY until setImageUri is called.
     */
    private val imageUri = MutableStateFlow<Uri>(Uri.EMPTY)
    val imageUriStateData: StateFlow<Uri> = imageUri.asStateFlow()

    private val item = MutableStateFlow(CameraItem())
    val itemStateData: StateFlow<CameraItem> = item.asStateFlow()

    private val featureRecognitionEnabled = MutableStateFlow(false)
    val featureRecognitionEnabledData: StateFlow<Boolean> = featureRecognitionEnabled.asStateFlow()

    private val mlDetectionType = MutableStateFlow(MLDetectionType.Nothing)
    val mlDetectionTypeData: StateFlow<MLDetectionType> = mlDetectionType.asStateFlow()

    /**
     * Compose snapshot state, not a flow; errorDetectionData is this same object, so callers can
     * write it directly without setErrorDetection.
     */
    private val errorDetection: MutableState<String> = mutableStateOf("")
    val errorDetectionData: MutableState<String> = errorDetection

    /**
     * Paired with errorDetection; the unit is whatever callers pass.
     */
    private val errorDuration: MutableLongState = mutableLongStateOf(0)
    val errorDurationData: MutableLongState = errorDuration

    fun setCameraItem(item: CameraItem) {
        // Replaces the whole item; because CameraItem is a data class, StateFlow emits nothing
        // when the new item equals the current one.
        viewModelScope.launch { this@CameraScreenViewModel.item.value = item }
    }

    fun setCameraLensState(cameraLensState: Int) {
        viewModelScope.launch { this@CameraScreenViewModel.cameraLensState.value = cameraLensState }
    }

    fun setCameraState(cameraState: CameraState) {
        // Uses Dispatchers.Main rather than the scope's Main.immediate, so even on the main thread
        // the write may be queued instead of run at once.
        viewModelScope.launch(Dispatchers.Main) { this@CameraScreenViewModel.cameraState.value = cameraState }
    }

    fun setErrorDetection(error: String, duration: Long) {
        // Both values change in one coroutine, message first and then duration.
        viewModelScope.launch {
            errorDetection.value = error
            errorDuration.longValue = duration
        }
    }

    fun setFeatureRecognitionEnabled(featureEnabled: Boolean) {
        viewModelScope.launch { featureRecognitionEnabled.value = featureEnabled }
    }

    fun setImageUri(uri: Uri) {
        viewModelScope.launch { imageUri.value = uri }
    }

    fun setMlDetectionType(mlDetectionType: MLDetectionType) {
        viewModelScope.launch { this@CameraScreenViewModel.mlDetectionType.value = mlDetectionType }
    }
}
