/*
 * Acts as the domain layer behind the document photo screen, combining the document repositories,
 * image storage, feature toggles, session data and the router into the results the screen needs. A
 * document's status and type select a view state, the tiles in its photo grid and its analytics
 * parameters. Picked or captured images become local photo items that are saved under generated
 * keys and later uploaded one at a time as multipart bodies. A successful photo upload or SNILS
 * save clears the matching closed-widget flag and reloads the executor profile. The passport flag
 * used by the medbook view is set only by isPassportActivated(), so that must run before
 * getViewState().
 */
package com.seldevex.dap.mobile.feature.profile.documents.photoDocumentInfo.domain

import javax.inject.Inject
import javax.inject.Named

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri

import androidx.activity.result.ActivityResultLauncher
import androidx.navigation.NavHostController

import com.seldevex.dap.mobile.analytics.domain.entity.DialogResult
import com.seldevex.dap.mobile.analytics.domain.entity.DocumentState
import com.seldevex.dap.mobile.analytics.domain.entity.ParameterType
import com.seldevex.dap.mobile.core.domain.entity.enums.DocumentStatus
import com.seldevex.dap.mobile.core.domain.entity.enums.DocumentType
import com.seldevex.dap.mobile.core.domain.entity.enums.WidgetClosedType
import com.seldevex.dap.mobile.core.domain.entity.models.document.DocumentInfo
import com.seldevex.dap.mobile.core.domain.entity.models.document.DocumentPhotoImage
import com.seldevex.dap.mobile.core.images.IImagesRepository
import com.seldevex.dap.mobile.core.logs.LogsMessages
import com.seldevex.dap.mobile.core.logs.LogsTypes
import com.seldevex.dap.mobile.core.multipart.IMultipartRepository
import com.seldevex.dap.mobile.feature.components.session.IUserSessionInteractor
import com.seldevex.dap.mobile.feature.emailPushes.IEmailPushesInteractor
import com.seldevex.dap.mobile.feature.mainBottomNav.mainCommon.domain.entity.SnilsAddEntity
import com.seldevex.dap.mobile.feature.mainBottomNav.mainCommon.domain.entity.SnilsAddState
import com.seldevex.dap.mobile.feature.mainBottomNav.mainCommon.domain.entity.SnilsState
import com.seldevex.dap.mobile.feature.profile.documents.photoDocumentInfo.IPhotoDocumentInfoInteractor
import com.seldevex.dap.mobile.feature.profile.documents.photoDocumentInfo.IPhotoDocumentInfoRepository
import com.seldevex.dap.mobile.feature.profile.documents.photoDocumentInfo.IPhotoDocumentInfoRouter
import com.seldevex.dap.mobile.feature.profile.documents.photoDocumentInfo.domain.entity.DocumentUploadEmpty
import com.seldevex.dap.mobile.feature.profile.documents.photoDocumentInfo.domain.entity.DocumentUploadError
import com.seldevex.dap.mobile.feature.profile.documents.photoDocumentInfo.domain.entity.DocumentUploadPhotoEntity
import com.seldevex.dap.mobile.feature.profile.documents.photoDocumentInfo.domain.entity.DocumentUploadPhotosEmpty
import com.seldevex.dap.mobile.feature.profile.documents.photoDocumentInfo.domain.entity.DocumentUploadPhotosEntity
import com.seldevex.dap.mobile.feature.profile.documents.photoDocumentInfo.domain.entity.DocumentUploadPhotosError
import com.seldevex.dap.mobile.feature.profile.documents.photoDocumentInfo.domain.entity.DocumentUploadPhotosSuccess
import com.seldevex.dap.mobile.feature.profile.documents.photoDocumentInfo.domain.entity.DocumentUploadSuccess
import com.seldevex.dap.mobile.feature.profile.documents.photoDocumentInfo.domain.entity.LoadDocumentEntity
import com.seldevex.dap.mobile.feature.profile.documents.photoDocumentInfo.domain.entity.MedbookNumberValidationEntity
import com.seldevex.dap.mobile.feature.profile.documents.photoDocumentInfo.presentation.stringProvider.PhotoDocumentInfoStringProvider
import com.seldevex.dap.mobile.feature.profile.documents.photoDocumentUpload.domain.entity.DeleteImageEntity
import com.seldevex.dap.mobile.featureToggle.IFeatureToggleInteractor
import com.seldevex.dap.mobile.featureToggle.domain.entity.FeatureMedbookAuto
import com.seldevex.dap.mobile.featureToggle.domain.entity.FeaturePassPhoto
import com.seldevex.dap.mobile.featureToggle.domain.entity.FeatureWidgetSnilsText
import com.seldevex.dap.mobile.shared.domain.entity.PassportStatus
import com.seldevex.dap.mobile.storage.domain.StorageManager
import com.seldevex.dap.mobile.uikit.screens.photoDocumentInfo.model.AddPhotoItem
import com.seldevex.dap.mobile.uikit.screens.photoDocumentInfo.model.DocumentInfoData
import com.seldevex.dap.mobile.uikit.screens.photoDocumentInfo.model.DocumentPhotoItem
import com.seldevex.dap.mobile.uikit.screens.photoDocumentInfo.model.LocalPhotoItem
import com.seldevex.dap.mobile.uikit.screens.photoDocumentInfo.model.PhotoDocumentInfoApprovedViewState
import com.seldevex.dap.mobile.uikit.screens.photoDocumentInfo.model.PhotoDocumentInfoArchivedViewState
import com.seldevex.dap.mobile.uikit.screens.photoDocumentInfo.model.PhotoDocumentInfoOnReviewViewState
import com.seldevex.dap.mobile.uikit.screens.photoDocumentInfo.model.PhotoDocumentInfoRejectViewState
import com.seldevex.dap.mobile.uikit.screens.photoDocumentInfo.model.PhotoDocumentInfoUploadViewState
import com.seldevex.dap.mobile.uikit.screens.photoDocumentInfo.model.PhotoDocumentInfoViewState
import com.seldevex.dap.mobile.uikit.screens.photoDocumentInfo.model.PhotoDocumentViewItem
import com.seldevex.dap.mobile.uikit.screens.photoDocumentInfo.model.ShimmerItem

import java.time.ZonedDateTime
import java.util.UUID

import timber.log.Timber

/**
 * Every repository call receives the stored token from getUuid() as its first argument, and the
 * injected snilsId is the id that SNILS numbers are saved under.
 */
class PhotoDocumentInfoInteractor @Inject constructor(
    private val repository: IPhotoDocumentInfoRepository,
    private val imagesRepository: IImagesRepository,
    private val multipartRepository: IMultipartRepository,
    private val router: IPhotoDocumentInfoRouter,
    private val storageManager: StorageManager,
    private val stringProvider: PhotoDocumentInfoStringProvider,
    private val featureToggleInteractor: IFeatureToggleInteractor,
    private val emailPushesInteractor: IEmailPushesInteractor,
    private val userSessionInteractor: IUserSessionInteractor,
    @Named("snilsId") private val snilsId: Int
) : IPhotoDocumentInfoInteractor {

    companion object

    /**
     * Cached copy of the passport check, written only by isPassportActivated() and read by
     * getViewState(). It stays false until that method has run at least once, so the medbook
     * layout cannot appear before then.
     */
    private var isPassportActivated: Boolean = false

    /**
     * Each of these toggle properties is a getter that asks the feature toggle interactor on every
     * access, so a toggle change is seen on the next read.
     */
    private val isPassPhotoFeatureEnabled: Boolean
        get() = featureToggleInteractor.checkFeatureEnabled(FeaturePassPhoto())

    val isMedbookAutoFeatureEnabled: Boolean
        get() = featureToggleInteractor.checkFeatureEnabled(FeatureMedbookAuto)

    override val isSnilsTextFeatureEnabled: Boolean
        get() = featureToggleInteractor.checkFeatureEnabled(FeatureWidgetSnilsText)

    override val needShowPushSheet: Boolean
        get() {
        return emailPushesInteractor.getNeedShowDocsSendPushSheet()
    }

    override suspend fun loadDocument(documentId: Int): LoadDocumentEntity {
        return repository.loadDocument(getUuid(), documentId)
    }

    override suspend fun isPassportActivated(): Boolean {
        // The session is read twice: once to set the cached field and once for the return value.
        // Both compare passportStatus with Approved, so a missing executorProfile gives false.
        isPassportActivated = userSessionInteractor.getUserSession().executorProfile?.passportStatus == PassportStatus.Approved
        return userSessionInteractor.getUserSession().executorProfile?.passportStatus == PassportStatus.Approved
    }

    override suspend fun deleteDocumentImage(documentId: Int, imageId: Int): DeleteImageEntity {
        return repository.deleteImage(getUuid(), documentId, imageId)
    }

    override suspend fun getDocumentWithValidation(templateId: Int, documentNumber: String): MedbookNumberValidationEntity =
        repository.getDocumentNumberWithValidation(getUuid(), templateId, documentNumber)

    /**
     * Returns a one-entry map of the registration-state analytics tag to the tag of the stored
     * user's executorStatus.
     */
    override val regStatusParams: Map<String, String>
        get() {
        val status = storageManager.getUserData().executorStatus
        return mapOf(ParameterType.RegState.tag to status.tag)
    }

    override suspend fun uploadDocumentPhotos(
        document: DocumentInfo,
        documentId: Int,
        items: List<PhotoDocumentViewItem>
    ): DocumentUploadPhotosEntity {
        // An entry pass keeps a single photo, so the ones already on the server are removed first
        if (isPassPhotoFeatureEnabled && document.type == DocumentType.EntryPass) {
            document.images.forEach { documentImage -> deleteDocumentImage(documentId = documentId, imageId = documentImage.id) }
        }
        // Only local photos not yet marked sendToServer are uploaded. Server photos and tiles such
        // as AddPhotoItem are skipped, and an empty result ends as DocumentUploadPhotosEmpty
        // without clearing widgets or reloading the profile.
        val localItems = items.filterIsInstance<LocalPhotoItem>()
            .filter { localPhotoItem -> !localPhotoItem.sendToServer }
        // Collects the keys of photos uploaded so far, in upload order. The same list is handed to
        // whichever result entity is returned.
        val imagesKeys = mutableListOf<String>()
        var documentUploadPhotosEntity: DocumentUploadPhotosEntity = DocumentUploadPhotosEmpty(
            sendingItemsKeys = imagesKeys
        )
        // Photos are uploaded one after another. The first error or empty result stops the loop,
        // so later photos are not sent, while keys uploaded before the stop are still reported.
        // For example, if the second of three photos fails, the result is an error holding only
        // the first key.
        for (localPhotoItem in localItems) {
            when (val uploadPhotoEntity =
                uploadDocumentPhoto(documentId = documentId, photoName = localPhotoItem.key)) {
                is DocumentUploadSuccess -> {
                    imagesKeys.add(localPhotoItem.key)
                    documentUploadPhotosEntity = DocumentUploadPhotosSuccess(sendingItemsKeys = imagesKeys)
                }
                is DocumentUploadError -> {
                    documentUploadPhotosEntity = DocumentUploadPhotosError(
                        sendingItemsKeys = imagesKeys,
                        message = uploadPhotoEntity.message
                    )
                    break
                }
                else -> {
                    documentUploadPhotosEntity = DocumentUploadPhotosEmpty(
                        sendingItemsKeys = imagesKeys
                    )
                    break
                }
            }
        }
        // The follow-up runs only when every local photo was accepted. A MedBook or SNILS upload
        // clears the matching closed-widget flag so its widget can show again, and the executor
        // profile is then reloaded.
        if (documentUploadPhotosEntity is DocumentUploadPhotosSuccess) {
            when (document.type) {
                DocumentType.MedBook -> storageManager.clearDocumentsClosedWidget(
                    WidgetClosedType.Med
                )
                DocumentType.Snils -> storageManager.clearDocumentsClosedWidget(
                    WidgetClosedType.Snils
                )
                else -> Timber.d(LogsMessages.NoActionRequired.message, LogsTypes.NoActionRequiredType)
            }
            userSessionInteractor.loadExecutorProfile()
        }
        return documentUploadPhotosEntity
    }

    /**
     * Returns DocumentUploadEmpty when no saved image exists under photoName or when the
     * repository returns null. Otherwise the saved file is wrapped in a multipart body and the
     * repository result is passed on.
     */
    private suspend fun uploadDocumentPhoto(documentId: Int, photoName: String): DocumentUploadPhotoEntity {
        val photoFile = imagesRepository.getSavedImage(photoName) ?: return DocumentUploadEmpty
        val uploadFile = multipartRepository.prepareBody(photoFile)
        return repository.uploadDocumentPhoto(
            uuid = getUuid(),
            documentId = documentId,
            imagePart = uploadFile
        ) ?: DocumentUploadEmpty
    }

    /**
     * Builds a fresh list of eight copies of the same ShimmerItem placeholder on each access.
     */
    override val shimmersItems: List<ShimmerItem>
        get() {
        val items = mutableListOf<ShimmerItem>()
        var initCount = 0
        val maxCount = 8
        while (initCount < maxCount) {
            items.add(ShimmerItem)
            initCount++
        }
        return items
    }

    /**
     * Uses the status and type to build the data block and view state for the screen. For example,
     * a REJECT SNILS document with the SNILS text toggle on gives a SNILS data block with the
     * reject description, its rejectionReason (or "") as instruction and the delete button shown,
     * inside PhotoDocumentInfoRejectViewState.
     */
    override fun getViewState(
        document: DocumentInfo,
        needGetDocTextReview: Boolean
    ): PhotoDocumentInfoViewState {
        val medbookAutoFeatureEnabled = isMedbookAutoFeatureEnabled
        // isMedbook on every view state depends only on the toggle and type, not on the passport
        // flag that the medbook data block also needs.
        val needShowButtons =
            medbookAutoFeatureEnabled && document.type == DocumentType.MedBook
        val docName = document.name
        val addPhotoText = stringProvider.getSendButtonText()
        // Despite the rejectReason parameter it fills, this text is the status description for
        // every status: empty for ADD, UNDEFINED and ARCHIVED.
        val onReviewStateDesc = when (document.status) {
            DocumentStatus.ADD, DocumentStatus.UNDEFINED, DocumentStatus.ARCHIVED -> ""
            DocumentStatus.APPROVE -> stringProvider.getOnApproveStateDescription()
            DocumentStatus.REJECT -> stringProvider.getOnRejectStateDescription()
            DocumentStatus.CHECK -> stringProvider.getOnReviewStateDescription()
        }
        // Holds the second text line: the instructions while adding, the rejection reason after a
        // reject, and the review text during CHECK only when the caller asks for it.
        val onSubState = when (document.status) {
            DocumentStatus.ADD, DocumentStatus.UNDEFINED -> document.instruction
            DocumentStatus.ARCHIVED, DocumentStatus.APPROVE -> ""
            DocumentStatus.REJECT -> document.rejectionReason ?: ""
            DocumentStatus.CHECK -> if (needGetDocTextReview) stringProvider.getDocTextReview() else ""
        }
        // True for ADD, ARCHIVED and REJECT, the same statuses for which getPhotoItems adds the
        // add-photo tile.
        val isOnlyShowRejectState = when (document.status) {
            DocumentStatus.ADD, DocumentStatus.ARCHIVED, DocumentStatus.REJECT -> true
            DocumentStatus.UNDEFINED, DocumentStatus.APPROVE, DocumentStatus.CHECK -> false
        }
        // SNILS takes priority over medbook, and any other type or a disabled toggle falls back to
        // the default block with the five shared fields.
        val info = if (isSnilsTextFeatureEnabled && document.type == DocumentType.Snils) {
            DocumentInfoData.DocumentInfoDataSnils(
                title = docName,
                rejectReason = onReviewStateDesc,
                instruction = onSubState,
                buttonText = addPhotoText,
                showDeleteButton = isOnlyShowRejectState,

                number = document.documentNumber,
                hint = stringProvider.hint(),
                hintError = stringProvider.hintError(),
                condition = stringProvider.hintCondition()
            )
        } else if (medbookAutoFeatureEnabled && document.type == DocumentType.MedBook && isPassportActivated) {
           DocumentInfoData.DocumentInfoDataMedbook(
               title = docName,
               rejectReason = onReviewStateDesc,
               instruction = onSubState,
               buttonText = addPhotoText,
               showDeleteButton = isOnlyShowRejectState,

               number = document.documentNumber,
               hint = stringProvider.addNumberHint(),
               certificateHint = stringProvider.certificateHint(),
               compensatingHint = stringProvider.compensatingHint(),
               numberHint = stringProvider.numberHint(),
               photoHint = stringProvider.addPhotoHint(),
               addButton = stringProvider.addPhotoButton(),
               oldHint = stringProvider.addPhotoOldHint(),
               reviewHint = stringProvider.reviewHint()
            )
        } else {
            DocumentInfoData.DocumentInfoDataDefault(
                title = docName,
                rejectReason = onReviewStateDesc,
                instruction = onSubState,
                buttonText = addPhotoText,
                showDeleteButton = isOnlyShowRejectState
            )
        }
        // Maps ADD and UNDEFINED to the upload state, and each remaining status to a state of its
        // own.
        return when (document.status) {
            DocumentStatus.ADD, DocumentStatus.UNDEFINED -> {
                PhotoDocumentInfoUploadViewState(
                    item = info,
                    isMedbook = needShowButtons
                )
            }
            DocumentStatus.ARCHIVED -> {
                PhotoDocumentInfoArchivedViewState(
                    item = info,
                    isMedbook = needShowButtons
                )
            }
            DocumentStatus.APPROVE -> {
                PhotoDocumentInfoApprovedViewState(
                    item = info,
                    isMedbook = needShowButtons
                )
            }
            DocumentStatus.REJECT -> {
                PhotoDocumentInfoRejectViewState(
                    item = info,
                    isMedbook = needShowButtons
                )
            }
            DocumentStatus.CHECK -> {
                PhotoDocumentInfoOnReviewViewState(
                    item = info,
                    isMedbook = needShowButtons
                )
            }
        }
    }

    /**
     * Keeps the server photos in their given order and puts the add tile first only for statuses
     * that allow changes. For example, two photos with REJECT give [AddPhotoItem, photo1, photo2],
     * while with CHECK they give [photo1, photo2].
     */
    override fun getPhotoItems(
        status: DocumentStatus,
        photos: List<DocumentPhotoImage>
    ): List<PhotoDocumentViewItem> {
        val items = mutableListOf<PhotoDocumentViewItem>()
        photos.forEach {
            items.add(DocumentPhotoItem(id = it.id, url = it.url))
        }
        when (status) {
            DocumentStatus.ADD, DocumentStatus.ARCHIVED, DocumentStatus.REJECT -> items.add(
                0,
                AddPhotoItem
            )
            else -> Timber.d(LogsMessages.NoActionRequired.message, LogsTypes.NoActionRequiredType)
        }
        return items
    }

    /**
     * For an entry pass with the pass-photo toggle on, the add tile is removed and only the last
     * photo is kept. For example, [AddPhotoItem, old, new] becomes [new]. If no real photo is
     * present, the given list is returned unchanged.
     */
    override fun getPhotoItemsAfterAdd(
        type: DocumentType,
        photos: MutableList<PhotoDocumentViewItem>
    ): List<PhotoDocumentViewItem> {
        if (isPassPhotoFeatureEnabled && type == DocumentType.EntryPass) {
            val photosItems = photos.filter { item ->
                item !is AddPhotoItem
            }
            if (photosItems.isNotEmpty()) {
                return photosItems.takeLast(1).toMutableList()
            }
        }
        return photos
    }

    /**
     * When an entry-pass list becomes empty, the add tile is inserted into the caller's list in
     * place so a new photo can be added. In every case the same list instance is returned.
     */
    override fun getPhotoItemsAfterDelete(
        type: DocumentType,
        photos: MutableList<PhotoDocumentViewItem>
    ): List<PhotoDocumentViewItem> {
        return if (isPassPhotoFeatureEnabled && type == DocumentType.EntryPass &&
            photos.isEmpty()
        ) {
            photos.add(0, AddPhotoItem)
            photos
        } else {
            photos
        }
    }

    override suspend fun getLocalItem(
        imageKey: String,
        photoItems: List<PhotoDocumentViewItem>
    ): LocalPhotoItem? {
         // Returns null when no bitmap can be read for the key, or when a local item with this key
         // is already in photoItems, so the same image is not added twice.
         val localBitmap = imagesRepository.bitmapFromFile(imageKey) ?: return null
         val localItem = LocalPhotoItem(bitmap = localBitmap, key = imageKey)
         val localItems = photoItems.filterIsInstance<LocalPhotoItem>()
         val localKey = localItems.find { item -> item.key == imageKey }?.key
         return if (localKey == null) {
             localItem
         } else {
            null
         }
    }

    /**
     * Reads the bitmap from the uri and builds a new key on every call. An unreadable bitmap still
     * yields an item with a null bitmap and the new key, but nothing is saved under that key.
     */
    override suspend fun getLocalItem(
        document: DocumentInfo,
        uri: Uri
    ): LocalPhotoItem? {
        val bitmap = getImage(uri = uri)
        // The key is built from the current epoch second plus a random part, so each image gets its own key.
        val key = "document_key_${ZonedDateTime.now().toInstant().epochSecond}_${UUID.randomUUID()}"
        return bitmap?.let {
            // An entry-pass image whose size check, given the uri and 470, fails is rejected with
            // null before anything is saved.
            if (document.type == DocumentType.EntryPass && !imagesRepository.checkImageSize(uri, 470)) {
                return null
            }
            // The bitmap is saved under the generated key before the item is returned, so
            // uploadDocumentPhoto can later find it through getSavedImage with the same key.
            saveBitmapLocal(
                bitmap = it,
                imageName = key
            )
            LocalPhotoItem(bitmap = it, key = key)
        } ?: LocalPhotoItem(bitmap = null, key = key)
    }

    override suspend fun saveBitmapLocal(bitmap: Bitmap, imageName: String, completed: (() -> Unit)?) {
        return imagesRepository.saveImageBitmapLocal(bitmap = bitmap, imageName = imageName, completed = completed)
    }

    fun getImage(uri: Uri): Bitmap? {
        return imagesRepository.getBitmap(imageUri = uri)
    }

    /**
     * Always sets the document name as the document type parameter. The state parameter is added
     * for every status except UNDEFINED, which leaves the map with only one entry.
     */
    override fun getAnalyticsParameters(document: DocumentInfo): Map<String, String> {
        return mutableMapOf(
            ParameterType.DocumentType.tag to document.name
        ).apply {
            when (document.status) {
                DocumentStatus.ADD ->
                    this[ParameterType.DocumentState.tag] =
                        DocumentState.Preparation.tag
                DocumentStatus.ARCHIVED ->
                    this[ParameterType.DocumentState.tag] =
                        DocumentState.Archived.tag
                DocumentStatus.APPROVE ->
                    this[ParameterType.DocumentState.tag] =
                        DocumentState.Approved.tag
                DocumentStatus.REJECT ->
                    this[ParameterType.DocumentState.tag] =
                        DocumentState.Error.tag
                DocumentStatus.CHECK ->
                    this[ParameterType.DocumentState.tag] =
                        DocumentState.Review.tag
                else -> {
                    Timber.d(LogsMessages.NoActionRequired.message, LogsTypes.NoActionRequiredType)
                }
            }
        }
    }

    /**
     * Copies the base document parameters and adds the dialog result tag, so the map from
     * getAnalyticsParameters is not changed.
     */
    override fun getResetDialogParameters(document: DocumentInfo, result: DialogResult): Map<String, String> {
        val parameters = getAnalyticsParameters(document = document)
        val finalParameters = parameters.toMutableMap()
        finalParameters[ParameterType.DialogResult.tag] = result.tag
        return finalParameters
    }

    /**
     * Adds the ordinal as a decimal string, so ordinal 3 is sent as "3".
     */
    override fun getItemParameters(document: DocumentInfo, ordinal: Int): Map<String, String> {
        val parameters = getAnalyticsParameters(document = document)
        val finalParameters = parameters.toMutableMap()
        finalParameters[ParameterType.Ordinal.tag] = "$ordinal"
        return finalParameters
    }

    override fun routShowPhoto(
        document: DocumentInfo,
        image: DocumentPhotoImage,
        result: ActivityResultLauncher<Intent>
    ) {
        router.routShowPhoto(
            document = document,
            image = image,
            result = result
        )
    }

    override fun routShowPhoto(
        document: DocumentInfo,
        imageKey: String,
        result: ActivityResultLauncher<Intent>
    ) {
        router.routShowPhoto(
            document = document,
            imageKey = imageKey,
            result = result
        )
    }

    override fun routAddPhotoFromCamera(
        document: DocumentInfo,
        photoItems: List<PhotoDocumentViewItem>,
        result: ActivityResultLauncher<Intent>
    ) {
        // Only the keys of local photos are passed to the camera route; server photos are left
        // out.
        val items = photoItems.filterIsInstance<LocalPhotoItem>().map { item -> item.key }
        router.routAddPhotoFromCamera(
            document = document,
            imagesKeys = items,
            result = result
        )
    }

    override fun routGallery(result: ActivityResultLauncher<Intent>) {
        router.routGallery(result = result)
    }

    override fun routBack() {
        router.routBack()
    }

    /**
     * The stored token serves as the uuid argument for every repository call in this class.
     */
    private fun getUuid(): String = storageManager.getToken()

    override val analyticsParams: Map<String, String>
        get() = emailPushesInteractor.getAnalyticsParams()

    override val executorParams: Map<String, String>
        get() {
        // Builds a one-entry map of the executor id analytics tag to the stored user id, converted
        // to a string.
        val id = storageManager.getUserData().id.toString()
        return mapOf(ParameterType.ExecutorId.tag to id)
    }

    override fun saveNeedShowPushSheet(needShow: Boolean) {
        emailPushesInteractor.saveNeedShowDocsSendPushSheet(needShow = needShow)
    }

    override fun routSettings() {
        router.routSettingsBottomNav()
    }

    override fun routBack(hostController: NavHostController) {
        router.routBack(hostController = hostController)
    }

    // Checksum check: first nine digits weighted 9..1, compared with the last two digits (mod 101 rule)
    override suspend fun checkSnils(number: String): SnilsState {
        // Input shorter than 18 characters is rejected before any parsing, and the length is
        // measured on the raw, still formatted text.
        if (number.isEmpty() || number.length < 18) {
            return SnilsState.SnilsError
        }
        // A number made only of zeros would pass the checksum with sum 0 and check value 0, so it
        // is rejected here.
        val clearNumber = number.replace(Regex("\\D+"), "")
        if (clearNumber.matches(Regex("^[0]+$"))) {
            return SnilsState.SnilsError
        }
        // After '+', '-', spaces and an underscore with the word characters after it are removed,
        // everything from index 9 onward is the check value. For example, the digits 11223344595
        // give a check value of 95.
        val snilsLastDigit = number
            .replace(Regex("[\\+]|[\\-]|[\\ ]|[\\_]\\w+"), "")
            .substring(9)
            .toInt()
        val digitsForValidate = number
            .replace(Regex("[\\+]|[\\-]|[\\ ]|[\\_]\\w+"), "")
        // Weighted sum of the first nine digits. For 112233445 it is 9+8+14+12+15+12+12+8+5 = 95,
        // which matches check value 95 in the first branch.
        val weightResult = (digitsForValidate
            .substring(
                0,
                1
            )
            .toInt() * 9)
            .plus(
                digitsForValidate
                    .substring(
                        1,
                        2
                    )
                    .toInt() * 8
            )
            .plus(
                digitsForValidate
                    .substring(
                        2,
                        3
                    )
                    .toInt() * 7
            )
            .plus(
                digitsForValidate
                    .substring(
                        3,
                        4
                    )
                    .toInt() * 6
            )
            .plus(
                digitsForValidate
                    .substring(
                        4,
                        5
                    )
                    .toInt() * 5
            )
            .plus(
                digitsForValidate
                    .substring(
                        5,
                        6
                    )
                    .toInt() * 4
            )
            .plus(
                digitsForValidate
                    .substring(
                        6,
                        7
                    )
                    .toInt() * 3
            )
            .plus(
                digitsForValidate
                    .substring(
                        7,
                        8
                    )
                    .toInt() * 2
            )
            .plus(
                digitsForValidate
                    .substring(
                        8,
                        9
                    )
                    .toInt()
            )
        // A sum under 100 must equal the check value. A sum of 100 or 101 requires 0. A larger sum
        // is reduced mod 101, so 102 requires 1, and a remainder of 100 also requires 0.
        return if (weightResult < 100 && weightResult == snilsLastDigit) {
            SnilsState.SnilsSuccess(number = number)
        } else if (
            (weightResult == 100 || weightResult == 101) &&
            snilsLastDigit == 0
        ) {
            SnilsState.SnilsSuccess(number = number)
        } else if (weightResult > 101) {
            if ((weightResult % 101 == snilsLastDigit) || (weightResult % 101 == 100 && snilsLastDigit == 0)) {
                SnilsState.SnilsSuccess(number = number)
            } else {
                SnilsState.SnilsError
            }
        } else {
            SnilsState.SnilsError
        }
    }

    override suspend fun saveSnils(number: String): SnilsAddState {
        // Uses the same separator stripping as checkSnils, so only the digits are sent and saved
        // under the injected snilsId.
        val clearNumber = number.replace(Regex("[\\+]|[\\-]|[\\ ]|[\\_]\\w+"), "")
        return when (val state = repository.saveDocumentNumber(getUuid(), snilsId, clearNumber)) {
            is SnilsAddEntity.SnilsError -> {
                SnilsAddState.SnilsAddError(message = state.message)
            }
            // On success, like a successful photo upload, this clears the SNILS closed-widget flag
            // and reloads the executor profile before reporting success.
            SnilsAddEntity.SnilsSuccess -> {
                storageManager.clearDocumentsClosedWidget(WidgetClosedType.Snils)
                userSessionInteractor.loadExecutorProfile()
                SnilsAddState.SnilsAddSuccess
            }
        }
    }
}
