/*
 * Drives the profile document list screen by writing every result into a single LiveData of
 * states, so whichever write comes last is the one observers see. loadData posts shimmers first,
 * then replaces them with the loaded items or an error message. eventOpenScreen and
 * closeInstructions load the screen item separately, and a failed instruction link posts a
 * snackbar error into the same stream. A tapped item is dispatched by its type, and back
 * navigation records an analytics event before routing. The navigation methods come in pairs, one
 * of which also passes a NavHostController through to the interactor.
 */
package com.seldevex.dap.mobile.feature.profile.documents.profileDocumentList.presentation.viewModel

import javax.inject.Inject

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController

import com.seldevex.dap.mobile.analytics.domain.entity.EventType
import com.seldevex.dap.mobile.config.analytics.IAnalyticsTrackerInteractor
import com.seldevex.dap.mobile.core.domain.entity.enums.RemoteScreenType
import com.seldevex.dap.mobile.core.domain.entity.enums.StoryType
import com.seldevex.dap.mobile.core.logs.LogsMessages
import com.seldevex.dap.mobile.core.logs.LogsTypes
import com.seldevex.dap.mobile.core.ui.BaseViewModel
import com.seldevex.dap.mobile.feature.components.deeplink.domain.entity.DeeplinkRoutCategory
import com.seldevex.dap.mobile.feature.components.deeplink.domain.entity.DeeplinkRoutError
import com.seldevex.dap.mobile.feature.components.deeplink.domain.entity.DeeplinkRoutSheet
import com.seldevex.dap.mobile.feature.components.deeplink.domain.entity.DeeplinkRoutSuccess
import com.seldevex.dap.mobile.feature.components.deeplink.domain.entity.DeeplinkRoutTransfer
import com.seldevex.dap.mobile.feature.profile.documents.profileDocumentList.IProfileDocumentListInteractor
import com.seldevex.dap.mobile.feature.profile.documents.profileDocumentList.domain.entity.UserDocumentsViewError
import com.seldevex.dap.mobile.feature.profile.documents.profileDocumentList.domain.entity.UserDocumentsViewSuccess
import com.seldevex.dap.mobile.uikit.screens.profileDocumentList.model.DocumentApprovedViewState
import com.seldevex.dap.mobile.uikit.screens.profileDocumentList.model.DocumentUploadViewState
import com.seldevex.dap.mobile.uikit.screens.profileDocumentList.model.DocumentViewItem
import com.seldevex.dap.mobile.uikit.screens.profileDocumentList.model.DocumentViewState
import com.seldevex.dap.mobile.uikit.screens.profileDocumentList.model.PassportViewItem
import com.seldevex.dap.mobile.uikit.screens.profileDocumentList.model.ProfileDocumentListViewItem
import com.seldevex.dap.mobile.uikit.screens.profileDocumentList.model.ShimmerViewItem

import timber.log.Timber

class ProfileDocumentListViewModel @Inject internal constructor(
    private val interactor: IProfileDocumentListInteractor,
    private val analytics: IAnalyticsTrackerInteractor,
) : BaseViewModel() {

    private var items: List<ProfileDocumentListViewItem> = emptyList()

    /**
     * Set through value rather than postValue, which relies on viewModelScope running its
     * coroutines on the main thread.
     */
    private val stateData = MutableLiveData<ProfileDocumentListViewModelState>()

    val state: LiveData<ProfileDocumentListViewModelState> get() = stateData

    fun loadData() {
        // Posted before the coroutine starts, so the placeholders show while the interactor's load
        // is still pending.
        stateData.value = ProfileDocumentListViewModelState.ShowShimmers
        viewModelScope.launch {
            when (val entity = interactor.loadDocuments()) {
                is UserDocumentsViewError -> {
                    // The error replaces the shimmers, and the list items are not changed.
                    stateData.value = ProfileDocumentListViewModelState.SetupError(entity.message)
                }

                is UserDocumentsViewSuccess -> {
                    items = entity.items
                    // The interactor's list is posted as is, with no filtering or reordering here.
                    stateData.value = ProfileDocumentListViewModelState.SetupItems(entity.items)
                }
            }
        }
    }

    /**
     * Document items go straight to the interactor with their id and template id. Passport items
     * are routed by their state, and shimmer placeholders only produce a log line.
     */
    fun openDocument(document: ProfileDocumentListViewItem) {
        when (document) {
            is DocumentViewItem -> interactor.routDocument(
                document.id,
                document.templateId,
            )

            is PassportViewItem -> routPassport(document.state)

            is ShimmerViewItem -> Timber.d(
                LogsMessages.NoActionRequired.message,
                LogsTypes.NoActionRequiredType,
            )
        }
    }

    /**
     * Same dispatch as the overload above, except that document routing receives the caller's
     * NavHostController; passport routing ignores it.
     */
    fun openDocument(hostController: NavHostController, document: ProfileDocumentListViewItem) {
        when (document) {
            is DocumentViewItem -> interactor.routDocument(
                hostController,
                document.id,
                document.templateId,
            )

            is PassportViewItem -> routPassport(document.state)

            is ShimmerViewItem -> Timber.d(
                LogsMessages.NoActionRequired.message,
                LogsTypes.NoActionRequiredType,
            )
        }
    }

    /**
     * An upload state opens the passport description and an approved state opens the passport
     * data. Any other state only logs, with no analytics event and no navigation.
     */
    private fun routPassport(state: DocumentViewState) {
        when (state) {
            is DocumentUploadViewState -> {
                // The DocButton event is recorded before routing in both handled branches, so an
                // unhandled state records nothing.
                eventDocButton()
                interactor.routPassportDescription()
            }

            is DocumentApprovedViewState -> {
                eventDocButton()
                interactor.routPassportData()
            }

            else -> {
                Timber.d(
                    LogsMessages.NoActionRequired.message,
                    LogsTypes.NoActionRequiredType,
                )
            }
        }
    }

    fun routBack() {
        // The Back event is logged before navigation in both routBack overloads.
        analytics.uiEvent(RemoteScreenType.PROFILE_DOCUMENT_LIST, EventType.Back)
        interactor.routBack()
    }

    fun routBack(hostController: NavHostController) {
        analytics.uiEvent(RemoteScreenType.PROFILE_DOCUMENT_LIST, EventType.Back)
        interactor.routBack(hostController)
    }

    fun eventOpenScreen() {
        // The Show event is sent at once, while the screen item arrives later and is posted as its
        // own state. Because the LiveData keeps only its latest value, this can replace a list
        // state that was posted earlier.
        analytics.uiEvent(RemoteScreenType.PROFILE_DOCUMENT_LIST, EventType.Show)
        viewModelScope.launch {
            val item = interactor.loadScreenItem()
            stateData.value = ProfileDocumentListViewModelState.SetupScreenItem(item)
        }
    }

    private fun eventDocButton() {
        // The passport analytics parameters are read from the interactor on each tap, so they
        // reflect the data it holds at that moment.
        analytics.uiEvent(
            RemoteScreenType.PROFILE_DOCUMENT_LIST,
            EventType.DocButton,
            interactor.getPassportAnalyticParameters(),
        )
    }

    /**
     * Passes straight through to the interactor and does not touch the screen state.
     */
    fun getShimmersList() = interactor.getShimmersList()

    fun goToInstructionsLink(link: String) {
        viewModelScope.launch {
            // Only a routing error reaches the UI, as a snackbar message. Success, transfer, sheet
            // and category results are just logged.
            when (val routState = interactor.goToInstructionsLink(link)) {
                is DeeplinkRoutError -> {
                    stateData.value =
                        ProfileDocumentListViewModelState.ShowSnackbarError(routState.message)
                }

                is DeeplinkRoutSuccess,
                is DeeplinkRoutTransfer,
                is DeeplinkRoutSheet,
                is DeeplinkRoutCategory,
                -> Timber.d(
                    LogsMessages.NoActionRequired.message,
                    LogsTypes.NoActionRequiredType,
                )
            }
        }
    }

    fun goToInstructions() {
        // Runs in viewModelScope, so the request is cancelled if the ViewModel is cleared first.
        viewModelScope.launch {
            interactor.goToInstructions(StoryType.PassportInstruction)
        }
    }

    fun closeInstructions() {
        viewModelScope.launch {
            // The instructions state is updated before the screen item is reloaded, so the reload
            // runs only after that update has returned.
            interactor.updateInstructionsState()
            val item = interactor.loadScreenItem()
            stateData.value = ProfileDocumentListViewModelState.SetupScreenItem(item)
        }
    }
}
