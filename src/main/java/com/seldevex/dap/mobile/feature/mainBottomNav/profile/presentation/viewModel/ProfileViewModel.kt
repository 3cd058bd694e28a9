/*
 * Drives the executor profile screen: it publishes every UI state through one LiveData and turns
 * user actions into navigation and analytics calls. Loading is a chain: loadProfile, loadTask,
 * loadMessages, loadSupportMessages and loadDocuments. Each step is started from the previous
 * job's invokeOnCompletion, so the steps run one after another, and a step still runs when the one
 * before it matched no branch, failed or was cancelled. Profile, card, phone and task results are
 * cached in private fields that the navigation methods read later.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.profile.presentation.viewModel

import android.content.Intent
import android.net.Uri

import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController

import com.seldevex.dap.mobile.analytics.domain.entity.BannerType
import com.seldevex.dap.mobile.analytics.domain.entity.EventType
import com.seldevex.dap.mobile.config.analytics.IAnalyticsTrackerInteractor
import com.seldevex.dap.mobile.core.domain.entity.enums.RemoteScreenType
import com.seldevex.dap.mobile.core.domain.entity.enums.ScreenState
import com.seldevex.dap.mobile.core.domain.entity.models.payment.CardData
import com.seldevex.dap.mobile.core.domain.entity.models.user.UserData
import com.seldevex.dap.mobile.core.logs.LogsMessages
import com.seldevex.dap.mobile.core.logs.LogsTypes
import com.seldevex.dap.mobile.core.ui.BaseViewModel
import com.seldevex.dap.mobile.feature.fns.executorNotSelfEmployment.presentation.stringProvider.ExecutorNotSelfEmploymentStringProvider
import com.seldevex.dap.mobile.feature.mainBottomNav.profile.IProfileInteractor
import com.seldevex.dap.mobile.feature.mainBottomNav.profile.IProfileNavigationInteractor
import com.seldevex.dap.mobile.feature.mainBottomNav.profile.domain.entity.ProfileCardLoadInfo
import com.seldevex.dap.mobile.feature.mainBottomNav.profile.domain.entity.ProfileDocumentsInfo
import com.seldevex.dap.mobile.feature.mainBottomNav.profile.domain.entity.ProfileDocumentsLoadState
import com.seldevex.dap.mobile.feature.mainBottomNav.profile.domain.entity.ProfileImageLoadInfo
import com.seldevex.dap.mobile.feature.mainBottomNav.profile.domain.entity.ProfileImageLoadState
import com.seldevex.dap.mobile.feature.mainBottomNav.profile.domain.entity.ProfileLoadInfo
import com.seldevex.dap.mobile.feature.mainBottomNav.profile.domain.entity.ProfileLoadState
import com.seldevex.dap.mobile.feature.mainBottomNav.profile.domain.entity.ProfileMessagesInfo
import com.seldevex.dap.mobile.feature.mainBottomNav.profile.domain.entity.ProfileMessagesLoadState
import com.seldevex.dap.mobile.feature.mainBottomNav.profile.domain.entity.ProfileSessionState
import com.seldevex.dap.mobile.feature.mainBottomNav.profile.domain.entity.ProfileSupportMessagesInfo
import com.seldevex.dap.mobile.feature.mainBottomNav.profile.domain.entity.ProfileSupportMessagesLoadState
import com.seldevex.dap.mobile.feature.mainBottomNav.profile.domain.entity.ProfileTaskInfo
import com.seldevex.dap.mobile.feature.mainBottomNav.profile.domain.entity.ProfileTaskLoadState
import com.seldevex.dap.mobile.feature.mainBottomNav.profile.presentation.stringProvider.ProfileStringProvider
import com.seldevex.dap.mobile.feature.mainBottomNav.profile.presentation.ui.data.ProfileScreenViewModelItem
import com.seldevex.dap.mobile.uikit.dialogs.tutorial.data.RoutMode
import com.seldevex.dap.mobile.uikit.screens.profile.data.ProfileBannersItemType
import com.seldevex.dap.mobile.uikit.screens.profile.data.ProfileGroupItemType
import com.seldevex.dap.mobile.uikit.screens.profile.data.ProfileItem
import com.seldevex.dap.mobile.uikit.sheets.data.ProfileSheetItem

import timber.log.Timber
import javax.inject.Inject

class ProfileViewModel @Inject constructor(
    private val interactor: IProfileInteractor,
    private val interactorNavigation: IProfileNavigationInteractor,
    private val stringProvider: ProfileStringProvider,
    private val selfEmploymentStringProvider: ExecutorNotSelfEmploymentStringProvider,
    private val analytics: IAnalyticsTrackerInteractor,
) : BaseViewModel() {

    /**
     * Carries persistent states and one-shot dialogs or sheets alike. One-shot states are followed
     * at once by EmptyProfileState, so an observer that re-subscribes gets the empty state rather
     * than the dialog again.
     */
    private val mutableState = MutableLiveData<ProfileViewModelState>()
    val state: LiveData<ProfileViewModelState> = mutableState

    /**
     * Rebuilt by the string provider on every read; nothing is cached here.
     */
    val screenItem: ProfileScreenViewModelItem
        get() = stringProvider.screenItem()

    /**
     * Stays a default UserData until a profile loads, and goToEdit and goToItem pass it on as is.
     */
    private var user = UserData()
    /**
     * Zero means no task has loaded; goToItem opens the task screen only when this is positive.
     */
    private var taskId: Int = 0
    /**
     * While this is empty, the SupportPhone item does nothing.
     */
    private var phone: String = ""
    /**
     * Set only by a ProfileCardLoadInfo result; a plain ProfileLoadInfo resets it to null.
     */
    private var cardData: CardData? = null
    /**
     * Set by goToCamera when interactor.getImageFile returns a uri; the no-argument saveImage
     * uploads it after the camera returns.
     */
    private var imageUri: Uri? = null

    /**
     * Sends the screen-open analytics event before anything else, including for new users.
     */
    fun loadData() {
        openScreen()
        viewModelScope.launch {
            // A new user gets the UnAuth state and no data loading.
            if (interactor.isNewUser()) {
                mutableState.value = ProfileState(ScreenState.UnAuth)
            } else {
                // The full-screen loader turned on here is turned off only in loadDocuments, at
                // the end of the chain.
                mutableState.value = ProfileLoader(true)
                mutableState.value = ProfileState(ScreenState.Default)
                // Starts the load chain and the session check as separate coroutines, so neither
                // waits for the other.
                loadProfile()
                loadSessionState()
            }
        }
    }

    /**
     * Any result other than the two handled types leaves the cached fields unchanged, and the
     * chain still goes on to loadTask.
     */
    fun loadProfile() {
        viewModelScope.launch {
            when (val profile = interactor.loadProfile()) {
                is ProfileLoadInfo -> {
                    // Cleared so a card from an earlier load is not passed to goToItem after a
                    // reload without one.
                    cardData = null
                    phone = profile.phone
                    user = profile.user
                    mutableState.value = ProfileShowInfo(profile.profile, profile.profileInfo)
                    eventBannerViewed(profile.profile)
                }

                is ProfileCardLoadInfo -> {
                    cardData = profile.card
                    phone = profile.phone
                    user = profile.user
                    mutableState.value = ProfileShowInfo(profile.profile, profile.profileInfo)
                    eventBannerViewed(profile.profile)
                }
            }

        }.invokeOnCompletion { loadTask() }
    }

    /**
     * Fires only when the profile has status banners and the interactor's feature check passes.
     * The params are always built for BannerType.PassportNeeded.
     */
    private fun eventBannerViewed(profileItem: ProfileItem) {
        if (profileItem.statusBanners.isNotEmpty() && interactor.isFeatureBannerViewedEnabled()){
            analytics.uiEvent(
                RemoteScreenType.EXECUTOR_PROFILE,
                EventType.BannerViewed, interactor.getBannerParams(BannerType.PassportNeeded)
            )
        }
    }

    /**
     * Shows the top loader, with reloadAll passed through, then runs the whole chain;
     * loadDocuments resets both loaders.
     */
    fun reloadProfile(reloadAll: Boolean = true) {
        mutableState.value = ProfileTopLoader(reloadAll)
        loadProfile()
    }

    /**
     * When the result is not a ProfileTaskInfo, taskId keeps its earlier value.
     */
    private fun loadTask() {
        viewModelScope.launch {
            val task = interactor.loadTask()
            when (task) {
                is ProfileTaskInfo -> {
                    taskId = task.id
                    mutableState.value = ProfileShowTaskInfo(task.ticks, task.ticksStop, task.type)
                }
            }
        }.invokeOnCompletion { loadMessages() }
    }

    /**
     * Re-runs only the tail of the chain, from messages to documents, and does nothing for new
     * users.
     */
    fun reloadProfileState() {
        if (interactor.isNewUser()) return
        loadMessages()
    }

    private fun loadMessages() {
        // Written inside the coroutine and read in the completion handler, which runs after the
        // coroutine ends. It stays 0 when the result is not a ProfileMessagesInfo.
        var messagesCount = 0
        viewModelScope.launch {
            when (val task = interactor.loadMessages()) {
                is ProfileMessagesInfo -> {
                    messagesCount = task.count
                    mutableState.value = ProfileShowMessagesInfo(task.count)
                }
            }
        }.invokeOnCompletion { loadSupportMessages(messagesCount) }
    }

    /**
     * Adds the support count to the count passed in. For example, 3 messages plus 2 support
     * messages gives loadDocuments(5).
     */
    private fun loadSupportMessages(count: Int) {
        var messagesCount = count
        viewModelScope.launch {
            when (val task = interactor.loadSupportMessages()) {
                is ProfileSupportMessagesInfo -> {
                    messagesCount += task.count
                    mutableState.value = ProfileShowSupportMessagesInfo(task.count)
                }
            }
        }.invokeOnCompletion { loadDocuments(messagesCount) }
    }

    /**
     * Last step of the chain. The loaders are cleared and the badge is set only when the result is
     * a ProfileDocumentsInfo.
     */
    private fun loadDocuments(count: Int) {
        viewModelScope.launch {
            when (val documents = interactor.loadDocuments()) {
                is ProfileDocumentsInfo -> {
                    mutableState.value = ProfileLoader(false)
                    mutableState.value = ProfileTopLoader(false)
                    mutableState.value = ProfileShowDocumentsInfo(documents.isAttention)
                    // Badge is shown when documents need attention or there are unread messages
                    mutableState.value = ProfileShowBadge(documents.isAttention || count > 0)
                }
            }
        }
    }

    fun goBack(hostController: NavHostController) {
        interactorNavigation.goBack(hostController)
    }

    fun goToEdit(hostController: NavHostController) {
        sendEvent(EventType.EditClick)
        interactorNavigation.goToProfileEdit(user, hostController)
    }

    /**
     * The caller's launcher receives the passport screen result.
     */
    fun goToPassport(result: ActivityResultLauncher<Intent>) {
        interactorNavigation.goToPassport(result)
    }

    /**
     * Passes the executor analytics params along with the banner type.
     */
    fun goToBanner(type: ProfileBannersItemType, hostController: NavHostController) {
        interactorNavigation.goToBanner(type, hostController, interactor.getExecutorParams())
    }

    /**
     * Logged as SupportCallClick, with Call as the param type.
     */
    fun goToMakeCall(phone: String) {
        sendCallEvent(EventType.Call)
        interactorNavigation.goToMakeCall(phone)
    }

    /**
     * Only sends analytics; no navigation follows.
     */
    fun goToCancelCall() {
        sendCallEvent(EventType.Cancel)
    }

    fun goToItem(
        hostController: NavHostController, type: ProfileGroupItemType,
        result: ActivityResultLauncher<Intent>,
    ) {
        when (type) {
            ProfileGroupItemType.Tasks -> {
                // With a loaded task, opens that task through the result launcher; otherwise it
                // falls back to the generic item route.
                if (taskId > 0) {
                    sendEvent(EventType.MyTasksClick)
                    interactorNavigation.goToTask(taskId, result)
                } else {
                    interactorNavigation.goToItem(hostController, type, cardData, user, interactor.getExecutorParams())
                }
            }

            ProfileGroupItemType.SupportPhone -> {
                if (phone.isNotEmpty()) {
                    // The phone comes from the cached field, not from the item.
                    mutableState.value = ProfileCallCenterDialog(phone, stringProvider.callCancel())
                    mutableState.value = EmptyProfileState
                }
            }

            ProfileGroupItemType.Fiscal -> {
                // Without an INN, only a snackbar error is shown. The FNSDataClick event is sent
                // only in this branch.
                if (user.codeInn.isNullOrEmpty()) {
                    sendEvent(EventType.FNSDataClick)
                    mutableState.value =
                        ProfileErrorState(stringProvider.noFiscalNumberSnackbar())
                    mutableState.value = EmptyProfileState
                } else {
                    interactorNavigation.goToItem(hostController, type, cardData, user, interactor.getExecutorParams())
                }
            }

            ProfileGroupItemType.Logout -> {
                sendEvent(EventType.LogOutClick)
                // Only shows the confirmation dialog; the logout itself happens in logout().
                mutableState.value =
                    ProfileLogoutDialog(stringProvider.logoutDialog())
                mutableState.value = EmptyProfileState
            }

            else -> {
                interactorNavigation.goToItem(hostController, type, cardData, user, interactor.getExecutorParams())
            }
        }
    }

    fun goToImage() {
        mutableState.value = ProfileImageDialog(stringProvider.imageDialog())
        mutableState.value = EmptyProfileState
    }

    fun goToProfileInfo(item: ProfileSheetItem) {
        sendEvent(EventType.InfoClick)
        mutableState.value = ProfileInfoSheet(item)
        mutableState.value = EmptyProfileState
    }

    /**
     * The analytics event is sent even when getImageFile returns null, in which case the camera is
     * not opened and imageUri keeps its old value.
     */
    fun goToCamera(result: ActivityResultLauncher<Intent>) {
        analytics.uiEvent(RemoteScreenType.EXECUTOR_PROFILE, EventType.AddPhotoClick, interactor.getPhotoParams(EventType.Photo))

        interactor.getImageFile()
            ?.let {
                imageUri = it
                interactorNavigation.goToCamera(result)
            }
    }

    fun goToGallery(result: ActivityResultLauncher<Intent>) {
        analytics.uiEvent(RemoteScreenType.EXECUTOR_PROFILE, EventType.AddPhotoClick, interactor.getPhotoParams(EventType.Gallery))
        interactorNavigation.goToGallery(result)
    }

    fun goToRegistration(){
        analytics.uiEvent(RemoteScreenType.EXECUTOR_PROFILE, EventType.NonAuthButtonClick)
        interactorNavigation.goToRegistration()
    }

    fun saveImage(uri: Uri) {
        // The loader is hidden only when updateImage returns a ProfileImageLoadInfo.
        mutableState.value = ProfileShowLoader

        viewModelScope.launch {
            // The upload finishes before updateImage asks for the new link.
            interactor.saveImage(uri)
            when (val imagePath = interactor.updateImage()) {
                is ProfileImageLoadInfo -> {
                    mutableState.value = ProfileImageInfo(imagePath.link)
                    mutableState.value = ProfileHideLoader
                }
            }
        }
    }

    /**
     * Returns null and saves nothing when no camera uri was stored.
     */
    fun saveImage(): Unit? = imageUri?.let { saveImage(it) }

    fun logout() {
        viewModelScope.launch {
            // Notifications are cleared and navigation moves to the start screen before
            // interactor.logout runs.
            interactor.clearNotification()
            interactorNavigation.goToStart()
            interactor.logout()
        }
    }

    /**
     * Runs alongside the load chain after loadData, so a sheet here can appear before the profile
     * data does.
     */
    fun loadSessionState() {
        viewModelScope.launch {
            when (val state = interactor.loadSessionState()) {
                ProfileSessionState.EmptyState -> {
                    Timber.d(LogsMessages.NoActionRequired.message, LogsTypes.NoActionRequiredType)
                }

                ProfileSessionState.FiscalSelfState -> {
                    // Leaves the profile for the not-self-employed flow without changing the
                    // state.
                    interactorNavigation.goToNotSelfEmployment()
                }

                is ProfileSessionState.FiscalNeedState -> {
                    mutableState.value = ProfilePartnershipSheet(state.fiscal)
                    mutableState.value = EmptyProfileState
                    // Called only after the partnership sheet has been posted; FiscalState shows
                    // the same sheet without this call.
                    interactor.setupPartnership()
                }

                is ProfileSessionState.FiscalState -> {
                    mutableState.value = ProfilePartnershipSheet(state.fiscal)
                    mutableState.value = EmptyProfileState
                }

                is ProfileSessionState.ReferralState -> {
                    mutableState.value = ProfileReferralState(state.referral)
                    mutableState.value = EmptyProfileState
                }
            }
        }
    }

    fun goToPartnership(hostController: NavHostController) {
        // The tutorial item is built in HostController mode, so goToTutorial navigates with the
        // given controller.
        selfEmploymentStringProvider.tutorialItem(RoutMode.HostController).let {
            interactorNavigation.goToTutorial(it, hostController)
        }
    }

    private fun openScreen() {
        analytics.uiEvent(RemoteScreenType.EXECUTOR_PROFILE, EventType.Show, interactor.getOpenParams())
    }

    /**
     * Used for click events, with the executor params.
     */
    private fun sendEvent(evenType: EventType) {
        analytics.uiEvent(RemoteScreenType.EXECUTOR_PROFILE, evenType, interactor.getExecutorParams())
    }

    /**
     * The event type is always SupportCallClick; the passed type only selects the call params.
     */
    private fun sendCallEvent(evenType: EventType) {
        analytics.uiEvent(RemoteScreenType.EXECUTOR_PROFILE, EventType.SupportCallClick, interactor.getCallParams(evenType))
    }


}
