/*
 * Declares the data-side operations for profile edit, each returning its own result entity.
 * Profile edits and adding or deleting an avatar file are keyed by a user uuid. Resending the
 * email takes a token, and a delete ticket is built from a subject and a message.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.profileEdit

import com.seldevex.dap.mobile.core.domain.entity.models.profile.UserEditData
import com.seldevex.dap.mobile.feature.mainBottomNav.profile.domain.entity.UserAddAvatarEntity
import com.seldevex.dap.mobile.feature.mainBottomNav.profile.domain.entity.UserDeleteAvatarEntity
import com.seldevex.dap.mobile.feature.mainBottomNav.profile.domain.entity.UserUpdateEntity
import com.seldevex.dap.mobile.feature.mainBottomNav.profileEdit.domain.entity.SendDeleteTaskEntity
import com.seldevex.dap.mobile.feature.mainBottomNav.profileEdit.domain.entity.UserSendEmailEntity

import java.io.File

interface IProfileEditRepository {
  suspend fun updateProfile(
    uuid: String,
    request: UserEditData
  ): UserUpdateEntity

  suspend fun addAvatar(uuid: String, file: File): UserAddAvatarEntity

  suspend fun deleteAvatar(uuid: String): UserDeleteAvatarEntity

  suspend fun sendEmailAgain(token: String): UserSendEmailEntity

  suspend fun createDeleteTicket(
    subject: String,
    message: String
  ): SendDeleteTaskEntity

  /**
   * The only non-suspend member, so it can be called from outside a coroutine.
   */
  fun isZendeskAvailable(): Boolean
}
