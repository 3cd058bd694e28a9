/*
 * Hands the profile-edit screen its texts and its dialog, sheet and snackbar models, mostly from
 * one ProfileEditResource held per instance. Only the deletion message subject and body come from
 * Android string resources, formatted through the injected Context.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.profileEdit.presentation.stringProvider

import android.content.Context
import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.config.screens.data.resources.profile.ProfileEditResource
import com.seldevex.dap.mobile.core.domain.entity.models.user.UserData
import com.seldevex.dap.mobile.feature.mainBottomNav.profileEdit.presentation.ui.data.ProfileEditScreenViewModelItem
import com.seldevex.dap.mobile.uikit.dialogs.action.data.DialogItem
import com.seldevex.dap.mobile.uikit.sheets.data.ActionSheetItem
import com.seldevex.dap.mobile.uikit.sheets.data.SheetItem
import javax.inject.Inject

class ProfileEditStringProvider @Inject constructor(
    private val context: Context
) {
    /**
     * Built here rather than injected, so every getter of this provider reads the same instance.
     */
    private val resource = ProfileEditResource()

    /**
     * Exposes the injected Context to callers that need it directly.
     */
    fun context(): Context = context

    fun screenItem(): ProfileEditScreenViewModelItem {
        return resource.getProfileItem()
    }

    fun imageDialog(): ActionSheetItem {
        return resource.getImageDialog()
    }

    fun emailDialog(): SheetItem {
        return resource.getEmailDialog()
    }

    fun emailConfirmDialog(): SheetItem {
        return resource.getEmailConfirmDialog()
    }

    fun snackbarSaveAddress(): String {
        return resource.getSnackbarSaveAddress()
    }

    fun snackbarSaveEmail(): String {
        return resource.getSnackbarSaveEmail()
    }

    fun snackbarConfirmEmail(): String {
        return resource.getSnackbarConfirmEmail()
    }

    fun deleteItem(): DialogItem {
        return resource.getDeleteDialog()
    }

    fun deleteSnackbar(): String {
        return resource.getSnackbarSuccess()
    }

    fun messageSubject(userData: UserData): String {
        // fullName fills the format argument of the subject string.
        return context.getString(R.string.profileEditScreen_deleteTitle, userData.fullName)
    }

    /**
     * Unlike the subject, the body is fixed and takes no user data.
     */
    fun messageText(): String {
        return context.getString(R.string.profileEditScreen_deleteMessage)
    }
}
