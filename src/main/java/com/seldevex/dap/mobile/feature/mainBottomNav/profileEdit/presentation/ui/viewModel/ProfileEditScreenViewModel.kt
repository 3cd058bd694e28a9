/*
 * Holds the profile edit screen's state for Compose. The screen item, profile info, delete state,
 * image, email and save flag sit in private MutableStateFlows and are exposed read-only. The email
 * error and verify flags, the first-verify flag and the image reload counter are Compose
 * MutableState that the UI reads directly. Each setter writes its value inside a coroutine
 * launched on viewModelScope. setProfileInfo seeds email, address, verify flag and image from one
 * ProfileEditItem, and clearData resets the editable fields.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.profileEdit.presentation.ui.viewModel

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.seldevex.dap.mobile.feature.mainBottomNav.profileEdit.presentation.ui.data.ProfileEditScreenViewModelItem
import com.seldevex.dap.mobile.uikit.screens.profileEdit.data.ProfileEditDeleteState
import com.seldevex.dap.mobile.uikit.screens.profileEdit.data.ProfileEditItem
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class ProfileEditScreenViewModel : ViewModel() {

    private val item = MutableStateFlow(ProfileEditScreenViewModelItem())
    val itemState: StateFlow<ProfileEditScreenViewModelItem> = item.asStateFlow()

    private val profileInfo = MutableStateFlow(ProfileEditItem())
    val profileInfoState: StateFlow<ProfileEditItem> = profileInfo.asStateFlow()

    private val deleteInfo = MutableStateFlow(ProfileEditDeleteState.Default)
    val deleteInfoState: StateFlow<ProfileEditDeleteState> = deleteInfo.asStateFlow()

    private val image = MutableStateFlow("")
    val imageData: StateFlow<String> = image.asStateFlow()

    private val email = MutableStateFlow("")
    val emailState: StateFlow<String> = email.asStateFlow()

    private val address = MutableStateFlow("")

    val errorEmail: MutableState<Boolean> = mutableStateOf(false)
    val verifyEmail: MutableState<Boolean> = mutableStateOf(true)

    val isFirstVerify: MutableState<Boolean> = mutableStateOf(true)

    /**
     * Bumped on every updateImage call, even when the same string is set again. A StateFlow
     * ignores an equal value, so observers can still see a reload when the image string stays the
     * same.
     */
    val imageReloadCount: MutableIntState = mutableIntStateOf(0)

    private val needSave = MutableStateFlow(false)
    val needSaveState: StateFlow<Boolean> = needSave.asStateFlow()

    fun setItem(item: ProfileEditScreenViewModelItem) {
        viewModelScope.launch {
            this@ProfileEditScreenViewModel.item.value = item
        }
    }

    fun setProfileInfo(profileInfo: ProfileEditItem) {
        viewModelScope.launch {
            this@ProfileEditScreenViewModel.profileInfo.value = profileInfo
            address.value = profileInfo.address
            email.value = profileInfo.email
            // An empty email counts as verified. For example, email "" gives true whatever
            // emailVerify holds, while a non-empty email with emailVerify false gives false.
            verifyEmail.value = profileInfo.email.isEmpty() || profileInfo.emailVerify
            // updateImage launches its own coroutine, so the image and the reload counter are
            // updated apart from the writes above.
            updateImage(profileInfo.image)
        }
    }

    fun updateImage(image: String) {
        viewModelScope.launch {
            this@ProfileEditScreenViewModel.image.value = image
            imageReloadCount.intValue += 1
        }
    }

    fun setEmail(email: String) {
        viewModelScope.launch {
            this@ProfileEditScreenViewModel.email.value = email
            // Editing the email drops any earlier error, so a stale error is not shown against the
            // new text.
            this@ProfileEditScreenViewModel.errorEmail.value = false
        }
    }

    fun setNeedSave(needSave: Boolean) {
        viewModelScope.launch {
            this@ProfileEditScreenViewModel.needSave.value = needSave
        }
    }

    fun setEmailError(error: Boolean) {
        viewModelScope.launch {
            this@ProfileEditScreenViewModel.errorEmail.value = error
        }
    }


    fun setEmailVerify(verify: Boolean) {
        viewModelScope.launch {
            this@ProfileEditScreenViewModel.verifyEmail.value = verify
        }
    }


    fun setAddress(address: String) {
        viewModelScope.launch {
            this@ProfileEditScreenViewModel.address.value = address
        }
    }

    fun setDeleteState(deleteState: ProfileEditDeleteState) {
        viewModelScope.launch {
            this@ProfileEditScreenViewModel.deleteInfo.value = deleteState
        }
    }

    fun clearErrorEmail() {
        viewModelScope.launch {
            this@ProfileEditScreenViewModel.errorEmail.value = false
        }
    }

    /**
     * The setters here each launch a coroutine, while isFirstVerify and verifyEmail are assigned
     * directly. profileInfo, item and deleteInfo keep their values. updateImage("") also
     * increments imageReloadCount.
     */
    fun clearData() {
        setEmail("")
        setAddress("")
        updateImage("")
        setNeedSave(false)
        setEmailError(false)
        isFirstVerify.value = true
        verifyEmail.value = true
    }

}
