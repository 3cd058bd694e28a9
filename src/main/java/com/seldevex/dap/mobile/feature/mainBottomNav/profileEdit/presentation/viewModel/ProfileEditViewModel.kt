/*
 * Drives the executor profile-edit screen. It keeps a baseline of the loaded user plus an editable
 * copy, calls the interactor for profile, image, email-confirmation and account-deletion work, and
 * reports each outcome to the UI as a ProfileEditViewModelState on one LiveData. loadData has to
 * run first, because the can-save check, email validation and changeProfile all read the userData
 * and userEditData it sets. Many flows emit a one-off dialog or message and then
 * EmptyProfileEditState, so LiveData holds the empty state afterwards and a new observer does not
 * receive the one-off again. Analytics calls go through small helpers that pick the screen type
 * and attach parameters from the interactor.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.profileEdit.presentation.viewModel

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
import com.seldevex.dap.mobile.core.domain.entity.enums.RemoteScreenType
import com.seldevex.dap.mobile.core.domain.entity.enums.UserRole
import com.seldevex.dap.mobile.core.domain.entity.models.profile.UserEditData
import com.seldevex.dap.mobile.core.domain.entity.models.user.UserData
import com.seldevex.dap.mobile.core.ui.BaseViewModel
import com.seldevex.dap.mobile.feature.mainBottomNav.profile.domain.entity.ProfileImageLoadInfo
import com.seldevex.dap.mobile.feature.mainBottomNav.profile.domain.entity.UserDeletedDelay
import com.seldevex.dap.mobile.feature.mainBottomNav.profile.domain.entity.UserNeedDelete
import com.seldevex.dap.mobile.feature.mainBottomNav.profile.domain.entity.UserNotNeedDelete
import com.seldevex.dap.mobile.feature.mainBottomNav.profileEdit.IProfileEditInteractor
import com.seldevex.dap.mobile.feature.mainBottomNav.profileEdit.IProfileEditNavigationInteractor
import com.seldevex.dap.mobile.feature.mainBottomNav.profileEdit.domain.entity.ProfileEditLoadInfo
import com.seldevex.dap.mobile.feature.mainBottomNav.profileEdit.domain.entity.ProfileUpdateAddress
import com.seldevex.dap.mobile.feature.mainBottomNav.profileEdit.domain.entity.ProfileUpdateEmail
import com.seldevex.dap.mobile.feature.mainBottomNav.profileEdit.domain.entity.ProfileUpdateError
import com.seldevex.dap.mobile.feature.mainBottomNav.profileEdit.domain.entity.SendDeleteError
import com.seldevex.dap.mobile.feature.mainBottomNav.profileEdit.domain.entity.SendDeleteSuccess
import com.seldevex.dap.mobile.feature.mainBottomNav.profileEdit.domain.entity.SendDeleteSuccessDelay
import com.seldevex.dap.mobile.feature.mainBottomNav.profileEdit.domain.entity.UserSendEmailError
import com.seldevex.dap.mobile.feature.mainBottomNav.profileEdit.domain.entity.UserSendEmailSuccess
import com.seldevex.dap.mobile.feature.mainBottomNav.profileEdit.presentation.stringProvider.ProfileEditStringProvider
import com.seldevex.dap.mobile.feature.mainBottomNav.profileEdit.presentation.ui.data.ProfileEditScreenViewModelItem
import com.seldevex.dap.mobile.feature.support.chat.provider.SupportStringProvider
import com.seldevex.dap.mobile.ui.util.isEmailValid
import com.seldevex.dap.mobile.uikit.screens.profileEdit.data.ProfileEditDeleteState

import kotlinx.coroutines.Dispatchers
import javax.inject.Inject
import kotlinx.coroutines.launch

class ProfileEditViewModel @Inject constructor(
    private val interactor: IProfileEditInteractor,
    private val interactorNavigation: IProfileEditNavigationInteractor,
    private val analytics: IAnalyticsTrackerInteractor,
    private val stringProvider: ProfileEditStringProvider,
    private val supportStringProvider: SupportStringProvider
) : BaseViewModel() {

    /**
     * Setting values back to back is safe here. LiveData.setValue dispatches to active observers
     * synchronously, so each state in a sequence such as HideLoader followed by Error reaches the
     * observer before the next one replaces it.
     */
    private val _state = MutableLiveData<ProfileEditViewModelState>()
    val state: LiveData<ProfileEditViewModelState> = _state

    /**
     * Baseline of the last loaded or saved user. checkCanSave compares userEditData against it,
     * and updateProfile overwrites its email and address after a successful save.
     */
    private var userData = UserData()
    private var userEditData = UserEditData()
    /**
     * Filled by goToCamera only when the interactor supplies an image file. The no-argument
     * saveImage uploads whatever this holds.
     */
    private var imageUri: Uri? = null
    /**
     * Zero means no work-done origin. goBack passes the value to navigation and then resets it to
     * 0, so later back presses take the default route.
     */
    private var fromWorkDoneActivityId: Int = 0
    /**
     * Not reset anywhere in this class, so goToDeleteAccount retries support initialisation at
     * most once per ViewModel instance.
     */
    private var failedZendeskAvailableCount = 0

    fun getScreenItem(): ProfileEditScreenViewModelItem = stringProvider.screenItem()

    fun setupFromWorkDone(fromWorkDoneActivityId: Int) {
        this.fromWorkDoneActivityId = fromWorkDoneActivityId
    }

    /**
     * The Show event is logged before the profile fetch. Only a ProfileEditLoadInfo result
     * publishes the profile and then queries the delete state. Any other result publishes nothing.
     */
    fun loadData(userData: UserData) {
        this.userData = userData
        userEditData = UserEditData(userData)
        sendEvent(EventType.Show)
        viewModelScope.launch {
            when (val data = interactor.getProfile(userData)) {
                is ProfileEditLoadInfo -> {
                    _state.value = ProfileEditUser(data.profile)
                    loadDeleteState()
                }
            }
        }
    }

    /**
     * Runs on each email change and republishes whether a save is possible. For example, typing
     * the original email back while the address is unchanged yields ProfileEditNeedSave(false).
     */
    fun setupEmail(email: String) {
        userEditData.email = email
        _state.value = ProfileEditNeedSave(checkCanSave())
    }

    fun saveProfile() {
        sendEvent(EventType.SaveButton)
        viewModelScope.launch {
            // Validation happens before any network call. An empty email passes the check (see
            // checkEmailInvalid), so clearing the field still proceeds to changeProfile.
            if (checkEmailInvalid()) {
                sendEvent(EventType.EmailInvalid)
                _state.value = ProfileEditEmailError
            } else {
                changeProfile()
            }
        }
    }

    /**
     * The local save finishes before updateImage runs. The new link and the loader hide are
     * emitted only for ProfileImageLoadInfo, and other results emit nothing further.
     */
    fun saveImage(uri: Uri) {
        _state.value = ProfileEditShowLoader
        viewModelScope.launch {
            interactor.saveImage(uri)
            when (val data = interactor.updateImage()) {
                is ProfileImageLoadInfo -> {
                    _state.value = ProfileEditImage(data.link)
                    _state.value = ProfileEditHideLoader
                }
            }
        }
    }

    fun confirmEmail() {
        sendEmailEvent(EventType.RequestEmailButtonClick)
        _state.value = ProfileEditShowLoader
        viewModelScope.launch {
            // The loader is hidden before the error or snackbar is emitted. On success, the
            // trailing lambda goes to the UI with the message and logs the close event when it is
            // invoked.
            when (val result = interactor.sendEmailAgain()) {
                is UserSendEmailError -> {
                    _state.value = ProfileEditHideLoader
                    _state.value = ProfileEditError(result.message)
                }
                UserSendEmailSuccess -> {
                    sendEvent(EventType.EmailIsSentAgainSnackBarShow)
                    _state.value = ProfileEditHideLoader
                    _state.value = ProfileEditInfoMessage(stringProvider.snackbarConfirmEmail()) {
                        sendEvent(EventType.EmailIsSentAgainSnackBarClose)
                    }
                }
            }
        }
    }

    /**
     * Returns null when goToCamera never prepared a file. Otherwise it starts the upload of that
     * file and returns Unit.
     */
    fun saveImage(): Unit? = imageUri?.let { saveImage(it) }

    fun goToEmail() {
        sendEvent(EventType.EmailClick)
    }

    fun goBack(hostController: NavHostController) {
        sendEvent(EventType.Back)
        interactorNavigation.goBack(fromWorkDoneActivityId, hostController)
        fromWorkDoneActivityId = 0
    }

    fun goToSupport() {
        sendEvent(EventType.SupportLinkClick)
        interactorNavigation.goToSupport()
    }

    /**
     * Logs the given event under the email-was-sent screen type rather than the edit screen.
     */
    fun goToConfirmEmailClose(evenType: EventType) {
        sendEmailEvent(evenType)
    }

    fun goToImage() {
        // The dialog is published and then replaced immediately by the empty state, so it is
        // delivered once.
        _state.value = ProfileEditImageDialog(stringProvider.imageDialog())
        _state.value = EmptyProfileEditState
    }

    /**
     * Photo analytics carry the Photo parameter. The camera opens only if getImageFile returns a
     * Uri, and that Uri is kept so the no-argument saveImage can upload the capture.
     */
    fun goToCamera(result: ActivityResultLauncher<Intent>) {
        analytics.uiEvent(
            RemoteScreenType.EXECUTOR_PROFILE_EDIT_MY_DATA,
            EventType.PhotoClick,
            params = interactor.getPhotoParams(EventType.Photo)
        )
        interactor.getImageFile()?.let {
            imageUri = it
            interactorNavigation.goToCamera(result)
        }
    }

    fun goToSaveEmail(eventType: EventType) {
        sendConfirmationEvent(eventType)
        sendEvent(EventType.EmailIsSentSnackBarShow)
        // Emits the sent snackbar, then flags that the email needs verification, then clears to
        // the empty state. The snackbar's lambda logs the close event.
        viewModelScope.launch(Dispatchers.Main) {
            _state.value = ProfileEditInfoMessage(stringProvider.snackbarSaveEmail()) {
                sendEvent(EventType.EmailIsSentSnackBarClose)
            }
            _state.value = ProfileEditNeedEmailVerify(true)
            _state.value = EmptyProfileEditState
        }
    }

    fun goToConfirmEmail() {
        sendEvent(EventType.EmailInfoClick)
        sendEmailEvent(EventType.Show)
        // Logs both the info click on the edit screen and a Show event on the email-was-sent
        // screen before opening the confirmation dialog.
        viewModelScope.launch(Dispatchers.Main) {
            _state.value = ProfileEditEmailConfirmDialog(stringProvider.emailConfirmDialog())
            _state.value = EmptyProfileEditState
        }
    }

    fun goToGallery(result: ActivityResultLauncher<Intent>) {
        analytics.uiEvent(
            RemoteScreenType.EXECUTOR_PROFILE_EDIT_MY_DATA,
            EventType.PhotoClick,
            params = interactor.getPhotoParams(EventType.Gallery)
        )
        interactorNavigation.goToGallery(result)
    }

    fun goToDeleteDialog() {
        sendEvent(EventType.DeleteButtonClick)
        viewModelScope.launch(Dispatchers.Main) {
            _state.value = ProfileEditDeleteDialog(stringProvider.deleteItem())
            _state.value = EmptyProfileEditState
        }
    }

    fun goToAbortDeleteAccount() {
        sendDialogEvent(DialogResult.No)
    }

    /**
     * The first unavailable check increments the counter to 1, initialises support, and calls this
     * method again once that job completes. If support is still unavailable, the counter becomes 2
     * and the unavailable sheet is shown instead of retrying again.
     */
    fun goToDeleteAccount() {
        if (interactor.isZendeskAvailable()) {
            createDeleteTicket()
        } else {
            // On the first failure, initialize support once and retry
            if (++failedZendeskAvailableCount == 1) {
                viewModelScope.launch { interactor.initSupport() }.invokeOnCompletion { goToDeleteAccount() }
            } else {
                _state.value = ShowZendeskUnavailableSheet(
                    item = supportStringProvider.getZendeskUnavailableItem(UserRole.EXECUTOR)
                )
            }
        }
    }

    /**
     * The Yes dialog event is logged only on this path, which is reached when Zendesk is
     * available. SendDeleteSuccess shows a success snackbar. SendDeleteSuccessDelay instead marks
     * the account as Deleted on screen.
     */
    private fun createDeleteTicket() {
        sendDialogEvent(DialogResult.Yes)
        viewModelScope.launch {
            _state.value = ProfileEditShowLoader
            when (val result = interactor.createDeleteTicket()) {
                is SendDeleteError -> {
                    _state.value = ProfileEditHideLoader
                    _state.value = ProfileEditError(result.message)
                    _state.value = EmptyProfileEditState
                }
                SendDeleteSuccess -> {
                    analytics.uiEvent(
                        RemoteScreenType.PROFILE_MAIN_DELETE_ACCOUNT,
                        EventType.Snackbar
                    )
                    _state.value = ProfileEditHideLoader
                    _state.value = ProfileEditSuccessMessage(stringProvider.deleteSnackbar())
                    _state.value = EmptyProfileEditState
                }
                SendDeleteSuccessDelay -> {
                    _state.value = ProfileEditHideLoader
                    _state.value = ProfileEditInfoDelete(ProfileEditDeleteState.Deleted)
                    _state.value = EmptyProfileEditState
                }
            }
        }
    }

    /**
     * True when either the email or the address differs from the baseline.
     */
    private fun checkCanSave(): Boolean {
        return userEditData.hasChangesEmail(userData) || userEditData.hasChangesAddress(userData)
    }

    private fun checkEmailInvalid(): Boolean {
        // An empty email is never reported invalid. Only a non-empty string that fails
        // isEmailValid returns true.
        return userEditData.email.isNotEmpty() && userEditData.email.isEmailValid().not()
    }

    /**
     * For both success results, the loader is hidden inside updateProfile. Only the error branch
     * hides it directly. An address change ends with a snackbar, while an email change opens the
     * email dialog and logs a Show event on the confirmation screen.
     */
    private fun changeProfile() {
        _state.value = ProfileEditShowLoader
        viewModelScope.launch {
            when (val data = interactor.updateProfile(userEditData, userData)) {
                ProfileUpdateAddress -> {
                    updateProfile()
                    sendEvent(EventType.AdressIsSavedSnackBarShow)
                    _state.value = ProfileEditInfoMessage(stringProvider.snackbarSaveAddress()) {
                        sendEvent(EventType.AdressIsSavedSnackBarClose)
                    }
                    _state.value = EmptyProfileEditState
                }
                ProfileUpdateEmail -> {
                    updateProfile()
                    sendConfirmationEvent(EventType.Show)
                    _state.value = ProfileEditEmailDialog(stringProvider.emailDialog())
                    _state.value = EmptyProfileEditState
                }
                is ProfileUpdateError -> {
                    _state.value = ProfileEditHideLoader
                    _state.value = ProfileEditError(data.message)
                    _state.value = EmptyProfileEditState
                }
            }
        }
    }

    private fun updateProfile() {
        // Copying the edits into the baseline makes checkCanSave false until the next change,
        // which matches the NeedSave(false) emitted below.
        userData.email = userEditData.email
        userData.address = userEditData.address
        viewModelScope.launch(Dispatchers.Main) {
            _state.value = ProfileEditHideLoader
            _state.value = ProfileEditNeedSave(false)
        }
    }

    private fun loadDeleteState() {
        viewModelScope.launch {
            // Maps the interactor's three deletion states onto the UI's Deleted, NeedDelete and
            // Default. The support-link Show event is logged only when deletion is pending with
            // delay.
            when (interactor.checkDeletedState()) {
                UserDeletedDelay -> {
                    sendEvent(EventType.SupportLinkShow)
                    _state.value = ProfileEditInfoDelete(ProfileEditDeleteState.Deleted)
                }
                UserNeedDelete -> {
                    _state.value = ProfileEditInfoDelete(ProfileEditDeleteState.NeedDelete)
                }
                UserNotNeedDelete -> {
                    _state.value = ProfileEditInfoDelete(ProfileEditDeleteState.Default)
                }
            }
        }
    }

    /**
     * Shared by most events on the edit screen. Each call fetches fresh executor parameters from
     * the interactor.
     */
    private fun sendEvent(evenType: EventType) {
        analytics.uiEvent(
            RemoteScreenType.EXECUTOR_PROFILE_EDIT_MY_DATA,
            evenType,
            params = interactor.getExecutorParams()
        )
    }

    private fun sendConfirmationEvent(evenType: EventType) {
        analytics.uiEvent(
            RemoteScreenType.EXECUTOR_PROFILE_EMAIL_CONFIRMATION,
            evenType,
            params = interactor.getExecutorParams()
        )
    }

    private fun sendEmailEvent(evenType: EventType) {
        analytics.uiEvent(
            RemoteScreenType.EXECUTOR_PROFILE_EMAIL_WAS_SENT,
            evenType,
            params = interactor.getExecutorParams()
        )
    }

    /**
     * Always logs ConfirmationDialogueShow. The Yes or No choice travels only in the parameters
     * built by getDialogParams.
     */
    private fun sendDialogEvent(dialogType: DialogResult) {
        analytics.uiEvent(
            RemoteScreenType.EXECUTOR_PROFILE_EDIT_MY_DATA,
            EventType.ConfirmationDialogueShow,
            params = interactor.getDialogParams(dialogType)
        )
    }

    fun navigateTelegram() {
        // Uses the executor variant of the Telegram support link.
        interactorNavigation.routTelegram(supportStringProvider.telegramLinkExecutor())
    }

    /**
     * Passes the given address straight to navigation without validation.
     */
    fun navigateEmail(email: String) {
        interactorNavigation.routEmail(email)
    }
}
