/*
 * Drives the photo-type selection screen. setup stores the start or end mode and the initial name,
 * then emits the subtitle, name and button-enable states through one LiveData. Later name edits
 * re-emit only the button state. Navigation goes to the interactor, and the back-with-result call
 * reuses the stored mode.
 */
package com.seldevex.dap.mobile.feature.project.photoType.presentation.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.seldevex.dap.mobile.core.domain.entity.enums.ShiftConfigPhotoType
import com.seldevex.dap.mobile.core.ui.BaseViewModel
import com.seldevex.dap.mobile.feature.project.photoType.ISelectPhotoTypeInteractor
import com.seldevex.dap.mobile.feature.project.photoType.presentation.provider.SelectPhotoTypeStringProvider
import kotlinx.coroutines.Dispatchers
import javax.inject.Inject

class SelectPhotoTypeViewModel @Inject constructor(
    private val interactor: ISelectPhotoTypeInteractor,
    private val stringProvider: SelectPhotoTypeStringProvider,
) : BaseViewModel() {
    /**
     * Defaults to true, and the back-with-result navigation passes this value on, so setup must
     * run before it or the end mode is never reported.
     */
    private var startMode: Boolean = true
    private var photoName: String = ""
    private var photoType: ShiftConfigPhotoType = ShiftConfigPhotoType.WITHOUT_PHOTO

    private val mutableState = MutableLiveData<SelectPhotoTypeViewModelState>()
    val state: LiveData<SelectPhotoTypeViewModelState> = mutableState

    fun setup(startMode: Boolean, type: ShiftConfigPhotoType, photoName: String) {
        this.startMode = startMode
        this.photoName = photoName
        photoType = type

        val subtitle = if (startMode) stringProvider.startSubtitle() else stringProvider.endSubtitle()

        launch(
            scope = viewModelScope,
            context = Dispatchers.Main
        ) {
            // Three values are set in order: an active observer receives each one, but an observer
            // that becomes active later gets only the last, SetupButtonEnabled.
            mutableState.value = SetupSubtitle(subtitle)
            mutableState.value = SetupPhotoName(photoName, type)
            mutableState.value = SetupButtonEnabled(photoName.isNotEmpty(), photoName,type)
        }
    }

    fun setupPhotoName(type: ShiftConfigPhotoType, name: String) {
        // Runs outside launch and sets the value directly, so callers must be on the main thread;
        // "" gives enabled false, "A" gives true.
        mutableState.value = SetupButtonEnabled(name.isNotEmpty(), name, type)
    }

    fun navigateMain() {
            interactor.goToMain()
    }

    fun navigateBack() {
        interactor.goBack()
    }

    fun navigateBack(type: ShiftConfigPhotoType, name: String) {
            interactor.goBack(name, startMode, type)
    }

}
