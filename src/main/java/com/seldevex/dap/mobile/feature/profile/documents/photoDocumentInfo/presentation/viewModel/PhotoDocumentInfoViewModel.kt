/*
 * Backs a document photo screen: it loads one document through the interactor, keeps a working
 * copy of it and a mutable list of photo tiles, and pushes every change to the UI as a sequence of
 * PhotoDocumentInfoViewModelState values on one LiveData. setup must run before loadData, because
 * loadData reads templateId and the other calls read the document and photoItems that loadData
 * fills. Adding or deleting photos mutates photoItems, passes the list back through the
 * interactor, then emits SetupImages and a recomputed send-button state. sendImages takes one of
 * two paths: a SNILS check-and-save when text was typed, otherwise a photo upload; both reload the
 * document and may then show the push-permission sheet.
 */
package com.seldevex.dap.mobile.feature.profile.documents.photoDocumentInfo.presentation.viewModel

import javax.inject.Inject

import android.content.Intent
import android.net.Uri

import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController

import com.seldevex.dap.mobile.analytics.domain.entity.DialogResult
import com.seldevex.dap.mobile.analytics.domain.entity.EventType
import com.seldevex.dap.mobile.config.analytics.IAnalyticsTrackerInteractor
import com.seldevex.dap.mobile.core.domain.entity.enums.DocumentStatus
import com.seldevex.dap.mobile.core.domain.entity.enums.DocumentType
import com.seldevex.dap.mobile.core.domain.entity.enums.RemoteScreenType
import com.seldevex.dap.mobile.core.domain.entity.models.document.DocumentInfo
import com.seldevex.dap.mobile.core.domain.entity.models.document.DocumentPhotoImage
import com.seldevex.dap.mobile.core.logs.LogsMessages
import com.seldevex.dap.mobile.core.logs.LogsTypes
import com.seldevex.dap.mobile.core.ui.BaseViewModel
import com.seldevex.dap.mobile.feature.emailPushes.stringProvider.EmailPushesStringProvider
import com.seldevex.dap.mobile.feature.mainBottomNav.mainCommon.domain.entity.SnilsAddState
import com.seldevex.dap.mobile.feature.mainBottomNav.mainCommon.domain.entity.SnilsState
import com.seldevex.dap.mobile.feature.profile.documents.photoDocumentInfo.IPhotoDocumentInfoInteractor
import com.seldevex.dap.mobile.feature.profile.documents.photoDocumentInfo.domain.entity.DocumentUploadPhotosEmpty
import com.seldevex.dap.mobile.feature.profile.documents.photoDocumentInfo.domain.entity.DocumentUploadPhotosError
import com.seldevex.dap.mobile.feature.profile.documents.photoDocumentInfo.domain.entity.DocumentUploadPhotosSuccess
import com.seldevex.dap.mobile.feature.profile.documents.photoDocumentInfo.domain.entity.LoadDocumentError
import com.seldevex.dap.mobile.feature.profile.documents.photoDocumentInfo.domain.entity.LoadDocumentSuccess
import com.seldevex.dap.mobile.feature.profile.documents.photoDocumentInfo.domain.entity.MedbookNumberValidationError
import com.seldevex.dap.mobile.feature.profile.documents.photoDocumentInfo.domain.entity.MedbookNumberValidationSuccess
import com.seldevex.dap.mobile.feature.profile.documents.photoDocumentInfo.presentation.stringProvider.PhotoDocumentInfoStringProvider
import com.seldevex.dap.mobile.feature.profile.documents.photoDocumentUpload.domain.entity.DeleteImageError
import com.seldevex.dap.mobile.feature.profile.documents.photoDocumentUpload.domain.entity.DeleteImageSuccess
import com.seldevex.dap.mobile.uikit.screens.photoDocumentInfo.model.AddPhotoItem
import com.seldevex.dap.mobile.uikit.screens.photoDocumentInfo.model.DocumentPhotoItem
import com.seldevex.dap.mobile.uikit.screens.photoDocumentInfo.model.LocalPhotoItem
import com.seldevex.dap.mobile.uikit.screens.photoDocumentInfo.model.PhotoDocumentViewItem
import com.seldevex.dap.mobile.uikit.screens.photoDocumentInfo.model.ShimmerItem

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay

import timber.log.Timber

/**
 * All data access, validation, routing and analytics parameters come from the interactor; this
 * class only keeps screen state and decides which states to emit and in what order.
 */
class PhotoDocumentInfoViewModel @Inject constructor(
    private val interactor: IPhotoDocumentInfoInteractor,
    private val analytics: IAnalyticsTrackerInteractor,
    private val emailPushesStringProvider: EmailPushesStringProvider,
    private val stringProvider: PhotoDocumentInfoStringProvider,
) : BaseViewModel() {

    private var documentId = 0
    /**
     * Working copy of the loaded document; its documentNumber may be blanked for medbooks, so it
     * can differ from the server copy. Uploads, routing and analytics parameters all read this
     * copy.
     */
    private var document = DocumentInfo()
    /**
     * Taken from the view state built in loadData; it decides whether the medbook number is
     * cleared when the first photo is added and whether the sheet-sent event fires.
     */
    private var isMedbook = false
    /**
     * Backing list for the photo grid, replaced wholesale by the interactor's normalised lists; it
     * may include an AddPhotoItem tile, which checkItemIndex accounts for.
     */
    private var photoItems = mutableListOf<PhotoDocumentViewItem>()
    private var templateId = 0
    /**
     * Blocks a second upload while one is running; updateSendingItems clears it when any upload
     * result arrives.
     */
    private var isImagesSending = false

    /**
     * Raw SNILS text as typed; while it is non-empty, sendImages goes down the SNILS path instead
     * of uploading photos.
     */
    private var snilsEditable = ""
    /**
     * Document number from the last load, compared against the digits of snilsEditable to detect a
     * change.
     */
    private var snilsDefault = ""

    private val mutableState = MutableLiveData<PhotoDocumentInfoViewModelState>()
    val state: LiveData<PhotoDocumentInfoViewModelState> get() = mutableState

    /**
     * Resets the per-document state for a new document; snilsDefault and isMedbook keep their old
     * values until loadData replaces them.
     */
    fun setup(documentId: Int, templateId: Int) {
        this.documentId = documentId
        this.templateId = templateId
        this.isImagesSending = false
        this.snilsEditable = ""
        this.document = DocumentInfo()
        photoItems.clear()
        // The send button starts hidden and only appears once hasUnsentImages reports a change.
        mutableState.value = PhotoDocumentInfoViewModelState.SetupSendButton(isVisible = false)
    }

    /**
     * needDocTextReview is passed through to the view state; needEventOpenScreen is false on
     * reloads after a send so the screen-open event is logged only once.
     */
    fun loadData(needDocTextReview: Boolean = false, needEventOpenScreen: Boolean = true) {
        viewModelScope.launch(Dispatchers.Main) {
            mutableState.value = PhotoDocumentInfoViewModelState.ShowShimmers
            interactor.isPassportActivated()
            when (val result = interactor.loadDocument(templateId)) {
                is LoadDocumentError -> {
                    mutableState.value = PhotoDocumentInfoViewModelState.HideShimmers
                    mutableState.value = PhotoDocumentInfoViewModelState.SetupError(result.message)
                }
                is LoadDocumentSuccess -> {
                    document = result.document
                    documentId = result.document.id

                    // Captured before any blanking below, so the SNILS comparison always uses the
                    // number the server returned.
                    snilsDefault = result.document.documentNumber

                    // For medbooks a stored number is hidden in these cases: always when REJECT,
                    // and for CHECK, APPROVE or ARCHIVED only when photos exist. Example: a CHECK
                    // medbook with number "123" and two images ends with documentNumber "" in
                    // document, while snilsDefault stays "123".
                    if (result.document.type == DocumentType.MedBook) {
                        if (result.document.documentNumber.isNotEmpty()) {
                            when (result.document.status) {
                                DocumentStatus.REJECT -> {
                                    document = document.copy(documentNumber = "")
                                }

                                DocumentStatus.CHECK,
                                DocumentStatus.APPROVE,
                                DocumentStatus.ARCHIVED,
                                    -> {
                                    if (result.document.images.isNotEmpty()) {
                                        document = document.copy(documentNumber = "")
                                    }
                                }

                                else -> {}
                            }
                        }
                    }

                    // The view state is built from the possibly blanked copy, but the photo items
                    // below use the server status and images unchanged.
                    val state = interactor.getViewState(document, needDocTextReview)
                    isMedbook = state.isMedbook
                    val images = interactor.getPhotoItems(result.document.status, result.document.images)
                    photoItems = images.toMutableList()

                    // Shimmers are hidden before data and images are set so the placeholders do
                    // not overlap the real content.
                    mutableState.value = PhotoDocumentInfoViewModelState.HideShimmers
                    mutableState.value = PhotoDocumentInfoViewModelState.SetupData(state)
                    mutableState.value = PhotoDocumentInfoViewModelState.SetupImages(images)

                    if (needEventOpenScreen) {
                        eventOpenScreen()
                    }
                }
            }
        }
    }

    /**
     * Routing runs inside a coroutine on the main thread because the interactor's routing calls
     * suspend or must touch the UI.
     */
    fun openItem(item: PhotoDocumentViewItem, result: ActivityResultLauncher<Intent>) {
        viewModelScope.launch(Dispatchers.Main) {
            when (item) {
                AddPhotoItem -> {
                    eventAddPhotoTapped()
                    mutableState.value =
                        PhotoDocumentInfoViewModelState.ShowAddPhotoDialog(
                            item = stringProvider.getImageDialog(),
                        )
                }
                is DocumentPhotoItem -> {
                    // Only photo tiles log a view event; the add tile opens the source dialog
                    // instead.
                    checkItemIndex(item)
                    // Remote photos are wrapped with their server id and URL, while local photos
                    // are routed by their storage key.
                    interactor.routShowPhoto(document, DocumentPhotoImage(item.id, item.url), result)
                }
                is LocalPhotoItem -> {
                    checkItemIndex(item)
                    interactor.routShowPhoto(document, item.key, result)
                }
                ShimmerItem -> {
                    Timber.d(LogsMessages.NoActionRequired.message, LogsTypes.NoActionRequiredType)
                }
            }
        }
    }

    /**
     * Remote photos need a server call before the tile can go; local photos are dropped from the
     * list at once.
     */
    fun deleteImage(item: PhotoDocumentViewItem) {
        when (item) {
            is DocumentPhotoItem -> deleteRemoteImage(item, item.id)
            is LocalPhotoItem -> {
                photoItems.remove(item)
                setupImagesAfterDeleteImage()
            }
            AddPhotoItem -> Timber.d(
                LogsMessages.NoActionRequired.message,
                LogsTypes.NoActionRequiredType
            )

            ShimmerItem -> Timber.d(
                LogsMessages.NoActionRequired.message,
                LogsTypes.NoActionRequiredType
            )
        }
    }

    /**
     * On error the tile stays in photoItems, so the grid still matches the server.
     */
    private fun deleteRemoteImage(item: PhotoDocumentViewItem, id: Int) {
        viewModelScope.launch {
            mutableState.value = PhotoDocumentInfoViewModelState.ShowLoader
            // Uses the server id held in document, not the documentId field.
            when (val result = interactor.deleteDocumentImage(document.id, id)) {
                is DeleteImageError -> {
                    mutableState.value = PhotoDocumentInfoViewModelState.HideLoader
                    mutableState.value = PhotoDocumentInfoViewModelState.SetupError(result.message)
                }
                is DeleteImageSuccess -> {
                    photoItems.remove(item)
                    mutableState.value = PhotoDocumentInfoViewModelState.HideLoader
                    setupImagesAfterDeleteImage()
                }
            }
        }
    }

    /**
     * Stores the text and recomputes the send button, which appears only once the digits differ
     * from snilsDefault or photos are unsent.
     */
    fun updateSnils(text: String) {
        viewModelScope.launch(Dispatchers.Main) {
            this@PhotoDocumentInfoViewModel.snilsEditable = text
            mutableState.value = PhotoDocumentInfoViewModelState.SetupSendButton(hasUnsentImages())
        }
    }

    /**
     * Computes the ordinal sent to analytics. With [AddPhotoItem, A, B], tapping B gives indexOf
     * 2, so 2; with [A, B], tapping B gives 1 + 1 = 2. A tile not in the list gives -1 or 0.
     */
    private fun checkItemIndex(item: PhotoDocumentViewItem) {
        val index = if (photoItems.firstOrNull { it is AddPhotoItem } != null) {
            photoItems.indexOf(item)
        } else {
            photoItems.indexOf(item) + 1
        }
        eventViewPhoto(index)
    }

    /**
     * The current photo list goes to the interactor, which receives it along with the document for
     * the camera route.
     */
    fun openCamera(result: ActivityResultLauncher<Intent>) {
        eventAddPhotoFromCamera()
        interactor.routAddPhotoFromCamera(document, photoItems, result)
    }

    fun openGallery(result: ActivityResultLauncher<Intent>) {
        eventAddPhotoFromGallery()
        interactor.routGallery(result)
    }

    /**
     * Adding a photo first clears any typed SNILS text, so the next send uploads photos. A null
     * item from the interactor is reported as a size error and the list is left unchanged.
     */
    fun addLocalImage(uri: Uri) {
        updateSnils("")
        viewModelScope.launch(Dispatchers.Main) {
            interactor.getLocalItem(document, uri)?.let {
                // For a medbook, the first photo added to an empty list also clears the working
                // number.
                if (isMedbook && photoItems.isEmpty()) {
                    document = document.copy(documentNumber = "")
                }
                photoItems.add(it)
                setupImagesAfterAddImage()
            } ?: run {
                mutableState.value = PhotoDocumentInfoViewModelState.ShowSizeErrorMessage
            }
        }
    }

    /**
     * Keys for which the interactor returns no item are skipped without a message; the grid
     * refreshes whenever at least one key was given, even if none produced an item.
     */
    fun addLocalImages(imageKeys: List<String>) {
        updateSnils("")
        viewModelScope.launch(Dispatchers.Main) {
            imageKeys.forEach {
                interactor.getLocalItem(it, photoItems)?.let { item ->
                    if (isMedbook && photoItems.isEmpty()) {
                        document = document.copy(documentNumber = "")
                    }
                    photoItems.add(item)
                }
            }
            if (imageKeys.isNotEmpty()) {
                setupImagesAfterAddImage()
            }
        }
    }

    /**
     * Removes a local tile by its storage key without any server call.
     */
    fun deleteLocalImage(imageKey: String) {
        viewModelScope.launch(Dispatchers.Main) {
            photoItems.removeIf { it is LocalPhotoItem && it.key == imageKey }
            setupImagesAfterDeleteImage()
        }
    }

    /**
     * Removes a remote tile from the list by id only; unlike deleteImage, no delete request is
     * sent to the server.
     */
    fun deleteLocalImage(imageId: Int) {
        viewModelScope.launch(Dispatchers.Main) {
            photoItems.removeIf { it is DocumentPhotoItem && it.id == imageId }
            setupImagesAfterDeleteImage()
        }
    }

    /**
     * The interactor returns the normalised list for the document type; a separate copy is
     * emitted, so later add or remove calls on photoItems do not change the list the UI already
     * holds.
     */
    private fun setupImagesAfterAddImage() {
        photoItems = interactor.getPhotoItemsAfterAdd(document.type, photoItems).toMutableList()
        val images = photoItems.toMutableList()
        mutableState.value = PhotoDocumentInfoViewModelState.SetupImages(images)
        mutableState.value = PhotoDocumentInfoViewModelState.SetupSendButton(hasUnsentImages())
    }

    /**
     * Same flow as after an add, but with the interactor's post-delete normalisation.
     */
    private fun setupImagesAfterDeleteImage() {
        photoItems = interactor.getPhotoItemsAfterDelete(document.type, photoItems).toMutableList()
        val images = photoItems.toMutableList()
        mutableState.value = PhotoDocumentInfoViewModelState.SetupImages(images)
        mutableState.value = PhotoDocumentInfoViewModelState.SetupSendButton(hasUnsentImages())
    }

    /**
     * Typed SNILS text takes priority: while snilsEditable is non-empty, no photos are uploaded,
     * and the SNILS save path clears the text once it succeeds.
     */
    fun sendImages() {
        if (snilsEditable.isNotEmpty()) {
            checkSnilsNumber()
        } else {
            if (!isImagesSending) {
                isImagesSending = true
                viewModelScope.launch(Dispatchers.Main) {
                    mutableState.value = PhotoDocumentInfoViewModelState.ShowLoader
                    // Every result branch calls updateSendingItems, which both marks sent photos
                    // and releases the isImagesSending guard.
                    when (val result = interactor.uploadDocumentPhotos(document, templateId, photoItems)) {
                        is DocumentUploadPhotosEmpty -> {
                            mutableState.value = PhotoDocumentInfoViewModelState.HideLoader
                            mutableState.value = PhotoDocumentInfoViewModelState.SetupError("empty document")
                            updateSendingItems(result.sendingItemsKeys)
                        }
                        is DocumentUploadPhotosError -> {
                            mutableState.value = PhotoDocumentInfoViewModelState.HideLoader
                            mutableState.value = PhotoDocumentInfoViewModelState.SetupError(result.message)
                            updateSendingItems(result.sendingItemsKeys)
                        }
                        is DocumentUploadPhotosSuccess -> {
                            mutableState.value = PhotoDocumentInfoViewModelState.HideLoader
                            mutableState.value = PhotoDocumentInfoViewModelState.SetupSendButton(false)
                            // loadData only launches a new coroutine, so updateSendingItems marks
                            // the current list first and the reload then replaces photoItems.
                            loadData(needDocTextReview = true, needEventOpenScreen = false)
                            updateSendingItems(result.sendingItemsKeys)
                        }
                    }
                }.invokeOnCompletion {
                    checkNeedShowPushSheet()
                }
            }
        }
    }

    /**
     * Example: snilsEditable "123-456-789 01" filters to "12345678901"; if snilsDefault is
     * "12345678901" the SNILS part is false, and the result is true only if some LocalPhotoItem
     * still has sendToServer false.
     */
    fun hasUnsentImages(): Boolean {
        val hasUnsentPhotos = photoItems.filterIsInstance<LocalPhotoItem>().firstOrNull { !it.sendToServer } != null
        val snilsChanged = if (interactor.isSnilsTextFeatureEnabled && snilsEditable.isNotEmpty()) {
            val enteredSnils = snilsEditable.filter { char -> char.isDigit() }
            enteredSnils != snilsDefault
        } else false
        return hasUnsentPhotos || snilsChanged
    }

    /**
     * After validation passes, the screen is shown as CHECK with the entered number straight away;
     * after a 5000 ms delay the document is reloaded from the server.
     */
    fun sendMedbook(medbookNumber: String) {
        eventApplyButtonClick()
        viewModelScope.launch(Dispatchers.Main) {
            mutableState.value = PhotoDocumentInfoViewModelState.ShowLoader
            // On success the interactor returns no document, so the status and number are set
            // locally for the interim view.
            when (val state = interactor.getDocumentWithValidation(templateId, medbookNumber)) {
                is MedbookNumberValidationSuccess -> {
                    mutableState.value = PhotoDocumentInfoViewModelState.HideLoader
                    mutableState.value = PhotoDocumentInfoViewModelState.SetupSendButton(false)
                    document = document.copy(status = DocumentStatus.CHECK, documentNumber = medbookNumber)
                    mutableState.value = PhotoDocumentInfoViewModelState.SetupData(interactor.getViewState(document, false))
                    delay(5000)
                    loadData(needDocTextReview = true, needEventOpenScreen = false)
                }
                is MedbookNumberValidationError -> {
                    mutableState.value = PhotoDocumentInfoViewModelState.HideLoader
                    mutableState.value = PhotoDocumentInfoViewModelState.SetupError(state.message)
                }
            }
        }
    }

    /**
     * Only medbooks have their number cleared; for other types the call changes nothing.
     */
    fun clearMedbookNumber() {
        if (isMedbook) {
            document = document.copy(documentNumber = "")
        }
    }

    /**
     * Validation failure logs a ValidError event and shows the field error; success hides the
     * error and moves on to saving.
     */
    private fun checkSnilsNumber() {
        viewModelScope.launch {
            when (val state = interactor.checkSnils(snilsEditable)) {
                SnilsState.SnilsError -> {
                    sendSnilsEvent(EventType.ValidError)
                    mutableState.value = PhotoDocumentInfoViewModelState.ShowErrorSnils(true)
                }
                is SnilsState.SnilsSuccess -> {
                    mutableState.value = PhotoDocumentInfoViewModelState.ShowErrorSnils(false)
                    saveSnils(snilsEditable)
                }
            }
        }
    }

    /**
     * The loader is shown before the coroutine starts so it appears even before the save request
     * begins.
     */
    private fun saveSnils(number: String) {
        mutableState.value = PhotoDocumentInfoViewModelState.ShowLoader
        viewModelScope.launch {
            when (val state = interactor.saveSnils(number)) {
                is SnilsAddState.SnilsAddError -> {
                    mutableState.value = PhotoDocumentInfoViewModelState.HideLoader
                    mutableState.value = PhotoDocumentInfoViewModelState.ShowSnackbar(state.message)
                }
                SnilsAddState.SnilsAddSuccess -> {
                    mutableState.value = PhotoDocumentInfoViewModelState.HideLoader
                    // Clearing the text before reloading makes the next sendImages upload photos
                    // rather than save the SNILS again.
                    snilsEditable = ""
                    loadData(needDocTextReview = true, needEventOpenScreen = false)
                    mutableState.value = PhotoDocumentInfoViewModelState.SetupSendButton(false)
                }
            }
        }.invokeOnCompletion {
            checkNeedShowPushSheet()
        }
    }

    /**
     * Called from the completion handlers of both the upload and the SNILS save. The push sheet is
     * shown at most once while the interactor's flag stays true, because the flag is saved as
     * false right after showing it.
     */
    private fun checkNeedShowPushSheet() {
        if (isMedbook) {
            eventUploadSheetSent()
        }
        if (interactor.needShowPushSheet) {
            mutableState.value = PhotoDocumentInfoViewModelState.ShowPushSheet(
                emailPushesStringProvider.getDocsSentItem()
            )
            interactor.saveNeedShowPushSheet(false)
            analytics.uiEvent(
                RemoteScreenType.PUSH_ALLOW_DOC_SENT_BOTTOM_SHEET,
                EventType.Open,
                interactor.analyticsParams
            )
        }
    }

    /**
     * Marks matching local tiles as sent by mutating the items in place, so the same objects
     * already handed to the UI also change; remote tiles are ignored.
     */
    private fun updateSendingItems(sendingItemsKeys: List<String>) {
        photoItems.filterIsInstance<LocalPhotoItem>().forEach {
            if (sendingItemsKeys.contains(it.key)) {
                it.sendToServer = true
            }
        }
        isImagesSending = false
    }
    /**
     * Placeholder tiles supplied by the interactor while data loads.
     */
    fun getShimmersItems() = interactor.shimmersItems

    /**
     * Both overloads log the same back event before routing; this one leaves the navigation target
     * to the interactor.
     */
    fun routBack() {
        analytics.uiEvent(
            RemoteScreenType.PROFILE_DOCUMENTS_MAIN,
            EventType.Back,
            interactor.getAnalyticsParameters(document)
        )
        interactor.routBack()
    }

    /**
     * Variant for screens that pass their own NavHostController.
     */
    fun routBack(hostController: NavHostController) {
        analytics.uiEvent(
            RemoteScreenType.PROFILE_DOCUMENTS_MAIN,
            EventType.Back,
            interactor.getAnalyticsParameters(document)
        )
        interactor.routBack(hostController)
    }

    /**
     * Public so the screen can log an open event itself when loadData is called with
     * needEventOpenScreen false.
     */
    fun eventOpenScreen() {
        analytics.uiEvent(
            RemoteScreenType.PROFILE_DOCUMENTS_MAIN,
            EventType.Show,
            interactor.getAnalyticsParameters(document),
        )
    }

    private fun eventAddPhotoTapped() {
        analytics.uiEvent(
            RemoteScreenType.PROFILE_DOCUMENTS_MAIN,
            EventType.AddPhoto,
            interactor.getAnalyticsParameters(document),
        )
    }

    /**
     * Medbook events use the interactor's registration-status parameters instead of parameters
     * built from the document.
     */
    fun eventApplyButtonClick() {
        analytics.uiEvent(
            RemoteScreenType.PROFILE_MEDBOOK_SCREEN,
            EventType.MedBookScreenApplyClick,
            interactor.regStatusParams,
        )
    }

    fun eventUploadSheetButtonClick() {
        analytics.uiEvent(
            RemoteScreenType.PROFILE_MEDBOOK_SCREEN,
            EventType.MedBookScreenUploadSheetClick,
            interactor.regStatusParams,
        )
    }

    /**
     * Fired from checkNeedShowPushSheet whenever isMedbook is true, after either send path
     * completes.
     */
    fun eventUploadSheetSent() {
        analytics.uiEvent(
            RemoteScreenType.PROFILE_MEDBOOK_SCREEN,
            EventType.MedBookScreenUploadSheetSent,
            interactor.regStatusParams,
        )
    }

    fun eventAddPhotoDialogShow() {
        analytics.uiEvent(
            RemoteScreenType.PROFILE_DOCUMENTS_ADD_DIALOG,
            EventType.Show,
            interactor.getAnalyticsParameters(document),
        )
    }

    fun eventAddPhotoFromCamera() {
        analytics.uiEvent(
            RemoteScreenType.PROFILE_DOCUMENTS_ADD_DIALOG,
            EventType.Photo,
            interactor.getAnalyticsParameters(document),
        )
    }

    fun eventAddPhotoFromGallery() {
        analytics.uiEvent(
            RemoteScreenType.PROFILE_DOCUMENTS_ADD_DIALOG,
            EventType.Gallery,
            interactor.getAnalyticsParameters(document),
        )
    }

    fun eventAddPhotoDialogClose() {
        analytics.uiEvent(
            RemoteScreenType.PROFILE_DOCUMENTS_ADD_DIALOG,
            EventType.Close,
            interactor.getAnalyticsParameters(document),
        )
    }

    /**
     * The dialog outcome is added to the document parameters by the interactor.
     */
    fun eventResetDialog(
        result: DialogResult
    ) {
        analytics.uiEvent(
            RemoteScreenType.PROFILE_DOCUMENTS_MAIN,
            EventType.ResetDialog,
            interactor.getResetDialogParameters(document, result)
        )
    }

    fun eventSendButtonTapped() {
        analytics.uiEvent(
            RemoteScreenType.PROFILE_DOCUMENTS_MAIN,
            EventType.SendButton,
            interactor.getAnalyticsParameters(document),
        )
    }

    /**
     * The ordinal comes from checkItemIndex and is passed to the interactor, which adds it to the
     * analytics parameters for the document.
     */
    private fun eventViewPhoto(index: Int) {
        analytics.uiEvent(
            RemoteScreenType.PROFILE_DOCUMENTS_MAIN,
            EventType.ViewPhoto,
            interactor.getItemParameters(
                document = document,
                ordinal = index
            )
        )
    }

    fun eventClosePushSheet() {
        analytics.uiEvent(
            RemoteScreenType.PUSH_ALLOW_DOC_SENT_BOTTOM_SHEET,
            EventType.Close,
            interactor.analyticsParams
        )
    }

    /**
     * Logs the button click and then routes to settings; the sheet flag was already cleared when
     * the sheet was shown.
     */
    fun navigatePushSettings() {
        analytics.uiEvent(
            RemoteScreenType.PUSH_ALLOW_DOC_SENT_BOTTOM_SHEET,
            EventType.ButtonClick,
            interactor.analyticsParams
        )
        interactor.routSettings()
    }

    /**
     * Used for SNILS validation errors here; callers outside this class can pass other event
     * types.
     */
    fun sendSnilsEvent(eventType: EventType) {
        analytics.uiEvent(
            RemoteScreenType.DOC_MAIN_SNILS,
            eventType,
            interactor.executorParams
        )
    }

    companion object
}
