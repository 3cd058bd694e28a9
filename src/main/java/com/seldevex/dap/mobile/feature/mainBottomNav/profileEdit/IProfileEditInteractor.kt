/*
 * Declares the contract for profile edit operations. Suspend members do the profile, image, email,
 * delete-ticket and support work and hand back state or entity objects for the caller to branch
 * on. The plain members answer synchronously, including the three that build string-to-string
 * parameter maps from a dialog result, an event type or nothing.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.profileEdit

import android.net.Uri

import com.seldevex.dap.mobile.analytics.domain.entity.DialogResult
import com.seldevex.dap.mobile.analytics.domain.entity.EventType
import com.seldevex.dap.mobile.core.domain.entity.models.profile.UserEditData
import com.seldevex.dap.mobile.core.domain.entity.models.user.UserData
import com.seldevex.dap.mobile.feature.mainBottomNav.profile.domain.entity.ProfileImageLoadState
import com.seldevex.dap.mobile.feature.mainBottomNav.profile.domain.entity.UserDeleteSate
import com.seldevex.dap.mobile.feature.mainBottomNav.profileEdit.domain.entity.ProfileEditLoadState
import com.seldevex.dap.mobile.feature.mainBottomNav.profileEdit.domain.entity.ProfileUpdateState
import com.seldevex.dap.mobile.feature.mainBottomNav.profileEdit.domain.entity.SendDeleteTaskState
import com.seldevex.dap.mobile.feature.mainBottomNav.profileEdit.domain.entity.UserSendEmailEntity

interface IProfileEditInteractor {

    suspend fun updateProfile(data: UserEditData, user: UserData): ProfileUpdateState
    suspend fun getProfile(user: UserData): ProfileEditLoadState
    /**
     * Takes a nullable Uri and returns nothing, so callers get no result from this call itself.
     */
    suspend fun saveImage(uri: Uri?)
    suspend fun updateImage(): ProfileImageLoadState
    suspend fun sendEmailAgain(): UserSendEmailEntity
    suspend fun createDeleteTicket(): SendDeleteTaskState
    suspend fun initSupport()
    suspend fun checkDeletedState(): UserDeleteSate

    fun isZendeskAvailable(): Boolean
    fun getImageFile(): Uri?
    fun getDialogParams(type: DialogResult): Map<String, String>
    fun getExecutorParams(): Map<String, String>
    fun getPhotoParams(type: EventType): Map<String, String>
}
