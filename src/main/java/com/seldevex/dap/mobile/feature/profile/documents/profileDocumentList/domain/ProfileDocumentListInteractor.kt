/*
 * Builds the item list for the profile documents screen and passes this screen's navigation on to
 * the router. loadDocuments first asks the session interactor to load the executor profile, then
 * reads the executor and maps each available document, except Undefined ones, to a view state
 * chosen by its status with a resolved icon. It then adds a passport row, built from the passport
 * status, at the top of the list. The remaining methods report whether the help prompt should
 * appear, supply shimmer placeholders while loading, and forward clicks to the router, the stories
 * interactor or the deeplink interactor.
 */
package com.seldevex.dap.mobile.feature.profile.documents.profileDocumentList.domain

import javax.inject.Inject

import androidx.navigation.NavHostController

import com.seldevex.dap.mobile.core.domain.entity.enums.HelpType
import com.seldevex.dap.mobile.core.domain.entity.enums.StoryType
import com.seldevex.dap.mobile.core.logs.LogsMessages
import com.seldevex.dap.mobile.core.logs.LogsTypes
import com.seldevex.dap.mobile.feature.components.deeplink.ILinkInteractor
import com.seldevex.dap.mobile.feature.components.deeplink.domain.entity.DeeplinkRoutState
import com.seldevex.dap.mobile.feature.components.help.IHelpInteractor
import com.seldevex.dap.mobile.feature.components.session.IUserSessionInteractor
import com.seldevex.dap.mobile.feature.components.story.IStoriesInteractor
import com.seldevex.dap.mobile.feature.components.story.domain.entity.Story
import com.seldevex.dap.mobile.feature.components.story.domain.entity.StoryEmpty
import com.seldevex.dap.mobile.feature.profile.documents.profileDocumentList.IProfileDocumentListInteractor
import com.seldevex.dap.mobile.feature.profile.documents.profileDocumentList.IProfileDocumentListRouter
import com.seldevex.dap.mobile.feature.profile.documents.profileDocumentList.domain.entity.UserDocumentsViewEntity
import com.seldevex.dap.mobile.feature.profile.documents.profileDocumentList.domain.entity.UserDocumentsViewSuccess
import com.seldevex.dap.mobile.feature.profile.documents.profileDocumentList.presentation.stringProvider.ProfileDocumentListStringProvider
import com.seldevex.dap.mobile.shared.domain.entity.DocumentInfo
import com.seldevex.dap.mobile.shared.domain.entity.DocumentStatus
import com.seldevex.dap.mobile.shared.domain.entity.ExecutorProfile
import com.seldevex.dap.mobile.shared.domain.entity.PassportData
import com.seldevex.dap.mobile.shared.domain.entity.PassportStatus
import com.seldevex.dap.mobile.storage.domain.StorageManager
import com.seldevex.dap.mobile.uikit.screens.profileDocumentList.model.DocumentApprovedViewState
import com.seldevex.dap.mobile.uikit.screens.profileDocumentList.model.DocumentArchivedViewState
import com.seldevex.dap.mobile.uikit.screens.profileDocumentList.model.DocumentOnReviewViewState
import com.seldevex.dap.mobile.uikit.screens.profileDocumentList.model.DocumentRejectedViewState
import com.seldevex.dap.mobile.uikit.screens.profileDocumentList.model.DocumentUploadViewState
import com.seldevex.dap.mobile.uikit.screens.profileDocumentList.model.DocumentViewItem
import com.seldevex.dap.mobile.uikit.screens.profileDocumentList.model.DocumentViewState
import com.seldevex.dap.mobile.uikit.screens.profileDocumentList.model.PassportViewItem
import com.seldevex.dap.mobile.uikit.screens.profileDocumentList.model.ProfileDocumentListViewItem
import com.seldevex.dap.mobile.uikit.screens.profileDocumentList.model.ProfileDocumentListScreenItem
import com.seldevex.dap.mobile.uikit.screens.profileDocumentList.model.ShimmerViewItem

import timber.log.Timber

/**
 * Holds no mutable state of its own, so each call reads fresh data from the session interactor,
 * storage manager and string provider.
 */
class ProfileDocumentListInteractor @Inject internal constructor(
    private val router: IProfileDocumentListRouter,
    private val storageManager: StorageManager,
    private val stringProvider: ProfileDocumentListStringProvider,
    private val userSessionInteractor: IUserSessionInteractor,
    private val storiesInteractor: IStoriesInteractor,
    private val helpInteractor: IHelpInteractor,
    private val linkInteractor: ILinkInteractor
) : IProfileDocumentListInteractor {

    override suspend fun loadDocuments(): UserDocumentsViewEntity{
        // The profile load is awaited before getDocuments reads the executor from the same session
        // interactor.
        userSessionInteractor.loadExecutorProfile()
        return getDocuments()
    }
    private suspend fun getDocuments(): UserDocumentsViewEntity{
        // With no executor the result is a success with an empty list, so not even the passport
        // row is shown.
        val executor = userSessionInteractor.getExecutor()
            ?: return UserDocumentsViewSuccess(emptyList())
        // A null document list is treated as empty, which still yields a list holding only the
        // passport row.
        val documentsAvailable = executor.documentsAvailable ?: emptyList()
        // Undefined documents are dropped here, so the list only holds Add, Check, Approve,
        // Reject and Archived items.
        val itemsFiltered = documentsAvailable.filterNot {
            it.status == DocumentStatus.Undefined
        }
        // Each row keeps the document and template ids, which routDocument later needs to open
        // that document.
        val itemsMapped = itemsFiltered.map { item ->
            DocumentViewItem(item.documentId, item.templateId, mapItem(item))
        }
        return loadUserPassport(executor, itemsMapped)

    }
    /**
     * Maps one document to a view state; the description text depends on the status alone, while
     * the name and icon come from the document.
     */
    private fun mapItem(item: DocumentInfo): DocumentViewState =
        item.run {
            val name = item.name
            // An icon value that matches none of the keys below is passed through unchanged.
            var icon = item.icon
            // Known icon keys are replaced with the stored icon URLs
            when(icon) {
                "driverIcon" -> icon = storageManager.getDriverIconUrl()
                "medIcon" -> icon = storageManager.getMedIconUrl()
                "passIcon" -> icon = storageManager.getPassPhotoIconUrl()
                "passportIcon" -> icon = storageManager.getPassportIconUrl()
            }
            // Archived documents use the expired description text.
            when (status) {
                DocumentStatus.Add -> DocumentUploadViewState(name, stringProvider.getDocumentUploadStateDescription(), icon)
                DocumentStatus.Check -> DocumentOnReviewViewState(name, stringProvider.getDocumentOnReviewStateDescription(), icon)
                DocumentStatus.Approve -> DocumentApprovedViewState(name, stringProvider.getDocumentApprovedStateDescription(), icon)
                DocumentStatus.Reject -> DocumentRejectedViewState(name, stringProvider.getDocumentRejectStateDescription(), icon)
                DocumentStatus.Archived -> DocumentArchivedViewState(name, stringProvider.getDocumentExpiredStateDescription(), icon)
                else -> DocumentUploadViewState()
            }
        }
    private fun loadUserPassport(
        executor: ExecutorProfile,
        documents: List<DocumentViewItem>
    ): UserDocumentsViewEntity {
        // A missing passport status counts as NotAdded, so the row then offers to upload the
        // passport.
        val passportStatus: PassportStatus =
            executor.passportStatus ?: PassportStatus.NotAdded
        val passport: PassportData? = executor.passport
        // A missing passport or serial number becomes an empty string, which is only displayed in
        // the Approved case.
        val serialNumber = passport?.serialNumber ?: ""
        val passportViewItem: DocumentViewState =
            mapPassportItem(passportStatus, serialNumber)
        return getDocumentItems(PassportViewItem(passportViewItem), documents)
    }

    /**
     * Picks the passport row state; every branch uses the passport name and the stored passport
     * icon URL.
     */
    private fun mapPassportItem(
        status: PassportStatus,
        passportNumber: String
    ): DocumentViewState {
        return when (status) {
            PassportStatus.NotAdded -> DocumentUploadViewState(
                stringProvider.getPassportName(),
                stringProvider.getDocumentUploadStateDescription(),
                storageManager.getPassportIconUrl()
            )
            // For an approved passport the serial number takes the place of the description text.
            PassportStatus.Approved -> DocumentApprovedViewState(
                stringProvider.getPassportName(),
                passportNumber,
                storageManager.getPassportIconUrl()
            )
            else -> DocumentOnReviewViewState(
                stringProvider.getPassportName(),
                stringProvider.getDocumentOnReviewStateDescription(),
                storageManager.getPassportIconUrl()
            )
        }
    }

    private fun getDocumentItems(
        passport: PassportViewItem,
        documents: List<DocumentViewItem>
    ): UserDocumentsViewSuccess {
        // The list mixes the passport row with document rows.
        val itemsList = mutableListOf<ProfileDocumentListViewItem>()
        // Documents are added first and the passport is then inserted at index 0, so the passport
        // is always the first row. For example, three documents give a list of four with the
        // passport at position 0.
        itemsList.addAll(documents)
        itemsList.add(0, passport)
        return UserDocumentsViewSuccess(itemsList)


    }

    /**
     * Only the passport name is reported, under the DocumentType key.
     */
    override fun getPassportAnalyticParameters(): Map<String, String> = mapOf(DocumentType to stringProvider.getPassportName())

    /**
     * Returns eight placeholder rows, all the same ShimmerViewItem object, for the loading state.
     */
    override fun getShimmersList(): List<ShimmerViewItem>{
        val itemList = mutableListOf<ShimmerViewItem>()
        repeat(8){
            itemList.add(ShimmerViewItem)
        }
        return itemList
    }
    override suspend fun loadScreenItem(): ProfileDocumentListScreenItem {

        val needInstructions = storiesInteractor.needInstructions(StoryType.PassportInstruction)
        val needHelpdialog = helpInteractor.checkNeedShowHelpDialog(HelpType.PROFILE_DOCUMENTS)
        // The screen gets the help flag only when both the passport instructions are still needed
        // and the help dialog should show for PROFILE_DOCUMENTS.
        return stringProvider.screenItem(needInstructions && needHelpdialog )
    }

    /**
     * Opens the instructions story for the given type if the stories interactor returns one.
     */
    override suspend fun goToInstructions(type: StoryType){
        val deeplink = storiesInteractor.getInstructions(type)
        when(deeplink){
            is Story -> router.routInstructions(deeplink.item)
            // An empty story only writes a debug log, so nothing happens on screen.
            StoryEmpty -> Timber.d(LogsMessages.NoActionRequired.message,
                LogsTypes.NoActionRequiredType)
        }
    }

    /**
     * Hands the link to the deeplink interactor and returns its routing state for the caller to
     * act on.
     */
    override suspend fun goToInstructionsLink(deeplink: String): DeeplinkRoutState {
        return linkInteractor.goToDeeplink(deeplink, false)
    }

    override fun updateInstructionsState() {
        // Uses the same PROFILE_DOCUMENTS help type that loadScreenItem checks.
        helpInteractor.updateHelpDialogState(HelpType.PROFILE_DOCUMENTS)
    }

    override fun routDocument(documentId: Int, templateId: Int){
        router.routDocument(documentId, templateId)
    }

    override fun routPassportDescription() {
        router.routPassportDescription()
    }

    override fun routPassportData() {
        router.routPassportData()
    }

    /**
     * One overload takes no arguments and the other takes a NavHostController; each calls the
     * router method with the same arguments.
     */
    override fun routBack() = router.routBack()


    override fun routBack(hostController: NavHostController) {
        router.routBack(hostController)
    }

    /**
     * Same as routDocument above, but passes the given NavHostController to the router.
     */
    override fun routDocument(
        hostController: NavHostController,
        documentId: Int,
        templateId: Int
    ) {
        router.routDocument(hostController, documentId, templateId)
    }

    companion object {
        /**
         * Analytics key used by getPassportAnalyticParameters.
         */
        private const val DocumentType = "DocumentType"
    }
}
