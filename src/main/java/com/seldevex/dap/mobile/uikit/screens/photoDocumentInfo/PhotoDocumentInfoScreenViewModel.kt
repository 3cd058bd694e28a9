/*
 * Holds the UI state for a photo-document info screen as read-only flows backed by private mutable
 * flows, plus one Compose state for input errors. Each setter launches its write on
 * viewModelScope, so a value lands when that coroutine runs, not when the setter returns. The
 * photo list, read together with the current view state, decides whether the medbook is in photo
 * mode. Medbook number edits decide whether the send button shows. enterMedbookPhotoMode and
 * exitMedbookPhotoMode also toggle photo mode, but the exit only takes effect once no local or
 * document photos remain.
 */
package com.seldevex.dap.mobile.uikit.screens.photoDocumentInfo

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.seldevex.dap.mobile.uikit.screens.photoDocumentInfo.model.DocumentInfoData
import com.seldevex.dap.mobile.uikit.screens.photoDocumentInfo.model.DocumentPhotoItem
import com.seldevex.dap.mobile.uikit.screens.photoDocumentInfo.model.LocalPhotoItem
import com.seldevex.dap.mobile.uikit.screens.photoDocumentInfo.model.PhotoDocumentInfoRejectViewState
import com.seldevex.dap.mobile.uikit.screens.photoDocumentInfo.model.PhotoDocumentInfoUploadViewState
import com.seldevex.dap.mobile.uikit.screens.photoDocumentInfo.model.PhotoDocumentInfoViewState
import com.seldevex.dap.mobile.uikit.screens.photoDocumentInfo.model.PhotoDocumentViewItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class PhotoDocumentInfoScreenViewModel : ViewModel() {

    val photosStateData: StateFlow<List<PhotoDocumentViewItem>>
    private val photos = MutableStateFlow<List<PhotoDocumentViewItem>>(listOf())

    val medbookNumberData: StateFlow<String>
    private val medbookNumber = MutableStateFlow("")

    val isMedbookStateData: StateFlow<Boolean>
    private val isMedbook = MutableStateFlow(false)

    val isMedbookInPhotoModeData: StateFlow<Boolean>
    private val isMedbookInPhotoMode = MutableStateFlow(false)

    val showShimmersStateData: StateFlow<Boolean>
    private val showShimmers = MutableStateFlow(false)

    val showSendButtonStateDate: StateFlow<Boolean>
    private val showSendButton = MutableStateFlow(false)

    val errorInputState: MutableState<Boolean>
    private val errorInput = mutableStateOf(false)

    val stateData: StateFlow<PhotoDocumentInfoViewState>
    /**
     * Starts in the upload state with default document data made of four empty strings and false.
     */
    private val state: MutableStateFlow<PhotoDocumentInfoViewState> =
        MutableStateFlow(
            PhotoDocumentInfoUploadViewState(DocumentInfoData.DocumentInfoDataDefault("", "", "", "", false))
        )

    init {
        photosStateData = photos.asStateFlow()
        medbookNumberData = medbookNumber.asStateFlow()
        isMedbookStateData = isMedbook.asStateFlow()
        isMedbookInPhotoModeData = isMedbookInPhotoMode.asStateFlow()
        showShimmersStateData = showShimmers.asStateFlow()
        showSendButtonStateDate = showSendButton.asStateFlow()
        stateData = state.asStateFlow()
        // The same Compose state object is exposed, not a read-only view, so writes from the UI
        // and from setError reach one shared value.
        errorInputState = errorInput
    }

    fun setPhotos(photos: List<PhotoDocumentViewItem>) {
        viewModelScope.launch(Dispatchers.Main) {
            this@PhotoDocumentInfoScreenViewModel.photos.value = photos.toMutableList()

            // The view state is read when this coroutine runs, so a setState launched earlier is
            // already seen here. In a reject state only LocalPhotoItem entries count; otherwise
            // DocumentPhotoItem entries count too. For example, a list holding a single
            // DocumentPhotoItem turns photo mode on in the upload state and off in the reject
            // state.
            val isAddNewItemEnabled = if (state.value is PhotoDocumentInfoRejectViewState) {
                photos.any { photoDocumentViewItem -> photoDocumentViewItem is LocalPhotoItem }
            } else {
                photos.any { photoDocumentViewItem ->
                    photoDocumentViewItem is LocalPhotoItem ||
                            photoDocumentViewItem is DocumentPhotoItem
                }
            }

            isMedbookInPhotoMode.value = isAddNewItemEnabled
        }
    }

    fun setMedbookNumber(medbookNumber: String) {
        // Only the digits count toward the eight-digit rule. For example, "ab12345678" filters to
        // eight digits, so the send button shows, and the stored number is "12345678" after the
        // first two characters are dropped.
        val medbookNumberWithoutPrefix = medbookNumber.filter { it.isDigit() }

        viewModelScope.launch(Dispatchers.Main) {
            this@PhotoDocumentInfoScreenViewModel.medbookNumber.value = medbookNumber.drop(2)
            // Any other digit count, including empty input, hides the button and overwrites
            // earlier setShowSendButton writes.
            showSendButton.value = medbookNumberWithoutPrefix.length == 8
        }
    }

    fun setIsMedbook(isMedbook: Boolean) {
        viewModelScope.launch(Dispatchers.Main) {
            this@PhotoDocumentInfoScreenViewModel.isMedbook.value = isMedbook
        }
    }

    fun setShowSendButton(show: Boolean) {
        viewModelScope.launch(Dispatchers.Main) {
            showSendButton.value = show
        }
    }

    fun setShowShimmers(show: Boolean) {
        viewModelScope.launch(Dispatchers.Main) {
            showShimmers.value = show
        }
    }

    fun enterMedbookPhotoMode() {
        viewModelScope.launch(Dispatchers.Main) {
            isMedbookInPhotoMode.value = true
            medbookNumber.value = ""
        }
    }

    fun exitMedbookPhotoMode() {
        viewModelScope.launch(Dispatchers.Main) {
            // all() returns true on an empty list, so an empty photo list lets photo mode end.
            // Items of other PhotoDocumentViewItem kinds do not block it.
            val showMedbookNumber = photos.value.all { photoDocumentViewItem ->
                !(photoDocumentViewItem is LocalPhotoItem ||
                        photoDocumentViewItem is DocumentPhotoItem)
            }

            if (showMedbookNumber) {
                isMedbookInPhotoMode.value = false
            }
        }
    }

    fun setState(state: PhotoDocumentInfoViewState) {
        // Setting the state does not recompute photo mode; that only happens on the next setPhotos
        // call.
        viewModelScope.launch(Dispatchers.Main) {
            this@PhotoDocumentInfoScreenViewModel.state.value = state
        }
    }

    fun setError(error: Boolean) {
        viewModelScope.launch {
            this@PhotoDocumentInfoScreenViewModel.errorInput.value = error
        }
    }
}
