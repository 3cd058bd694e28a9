/*
 * Implements the profile edit repository by turning domain requests into network or support calls,
 * and their results into domain result objects. Each suspend override switches to the injected
 * coroutine context and calls the profile controller, the login controller or the support
 * interactor. A when expression maps each success or error outcome, and error messages pass
 * through unchanged. Outgoing edit data and incoming avatar links go through the two mapper
 * helpers at the bottom. isZendeskAvailable is the only public method that does not switch
 * context.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.profileEdit.data

import com.seldevex.dap.mobile.core.domain.entity.models.profile.UserEditData
import com.seldevex.dap.mobile.core.domain.entity.models.simpleEntities.Link
import com.seldevex.dap.mobile.core.multipart.IMultipartRepository
import com.seldevex.dap.mobile.domain.mapping.MapNetworkEntity
import com.seldevex.dap.mobile.domain.mapping.MapToNetworkEntity
import com.seldevex.dap.mobile.feature.mainBottomNav.profile.domain.entity.UserAddAvatarEntity
import com.seldevex.dap.mobile.feature.mainBottomNav.profile.domain.entity.UserAddAvatarError
import com.seldevex.dap.mobile.feature.mainBottomNav.profile.domain.entity.UserAddAvatarSuccess
import com.seldevex.dap.mobile.feature.mainBottomNav.profile.domain.entity.UserDeleteAvatarEntity
import com.seldevex.dap.mobile.feature.mainBottomNav.profile.domain.entity.UserDeleteAvatarError
import com.seldevex.dap.mobile.feature.mainBottomNav.profile.domain.entity.UserDeleteAvatarSuccess
import com.seldevex.dap.mobile.feature.mainBottomNav.profile.domain.entity.UserUpdateEntity
import com.seldevex.dap.mobile.feature.mainBottomNav.profile.domain.entity.UserUpdateError
import com.seldevex.dap.mobile.feature.mainBottomNav.profile.domain.entity.UserUpdateSuccess
import com.seldevex.dap.mobile.feature.mainBottomNav.profileEdit.IProfileEditRepository
import com.seldevex.dap.mobile.feature.mainBottomNav.profileEdit.domain.entity.SendDeleteTaskEntity
import com.seldevex.dap.mobile.feature.mainBottomNav.profileEdit.domain.entity.SendError
import com.seldevex.dap.mobile.feature.mainBottomNav.profileEdit.domain.entity.SendSuccess
import com.seldevex.dap.mobile.feature.mainBottomNav.profileEdit.domain.entity.UserSendEmailEntity
import com.seldevex.dap.mobile.feature.mainBottomNav.profileEdit.domain.entity.UserSendEmailError
import com.seldevex.dap.mobile.feature.mainBottomNav.profileEdit.domain.entity.UserSendEmailSuccess
import com.seldevex.dap.mobile.network.controller.login.ILoginController
import com.seldevex.dap.mobile.network.controller.login.entity.LoginNetworkError
import com.seldevex.dap.mobile.network.controller.login.entity.LoginNetworkSuccess
import com.seldevex.dap.mobile.network.controller.profile.IProfileController
import com.seldevex.dap.mobile.network.controller.profile.entity.UserLinkNetworkError
import com.seldevex.dap.mobile.network.controller.profile.entity.UserLinkNetworkSuccess
import com.seldevex.dap.mobile.network.controller.profile.entity.UserSimpleNetworkError
import com.seldevex.dap.mobile.network.controller.profile.entity.UserSimpleNetworkSuccess
import com.seldevex.dap.mobile.network.entity.profile.NetworkUserEditData
import com.seldevex.dap.mobile.network.entity.profile.NetworkUserLink
import com.seldevex.dap.mobile.services.customAttributes.CustomAttributesManager
import com.seldevex.dap.mobile.shared.support.ISupportInteractor
import com.seldevex.dap.mobile.shared.support.SupportState

import java.io.File

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.withContext
import javax.inject.Inject

/**
 * coroutinesContext is the context that each suspend override switches into before any controller
 * or support call.
 */
class ProfileEditRepository @Inject constructor(
    private val coroutinesContext: CoroutineContext,
    private val mapNetworkEntity: MapNetworkEntity,
    private val mapToNetworkEntity: MapToNetworkEntity,
    private val profileController: IProfileController,
    private val loginController: ILoginController,
    private val multipartRepository: IMultipartRepository,
    private val supportInteractor: ISupportInteractor,
    private val customAttributesManager: CustomAttributesManager
) : IProfileEditRepository {

    /**
     * Delegates straight to the support interactor without switching context, so it runs on the
     * caller's thread.
     */
    override fun isZendeskAvailable(): Boolean {
        return supportInteractor.isSupportAvailable()
    }

    override suspend fun updateProfile(
        uuid: String,
        request: UserEditData
    ): UserUpdateEntity {
        return withContext(coroutinesContext) {
            // The request is converted to its network form first. The when has no else branch, so
            // adding another result subtype would stop this from compiling until it is handled
            // here.
            when (val result = profileController.changeProfile(uuid, mapUser(request))) {
                is UserSimpleNetworkError -> {
                    UserUpdateError(result.message)
                }

                is UserSimpleNetworkSuccess -> {
                    UserUpdateSuccess
                }
            }
        }
    }

    override suspend fun addAvatar(uuid: String, file: File): UserAddAvatarEntity {
        return withContext(coroutinesContext) {
            // The multipart body is built inside the switched context, so any work prepareBody
            // does with the file happens there too.
            val body = multipartRepository.prepareBody(file)

            // Only the success branch carries data, and the returned network link is mapped to a
            // domain Link before it is wrapped.
            when (val result = profileController.uploadAvatar(uuid, body)) {
                is UserLinkNetworkError -> UserAddAvatarError(result.message)
                is UserLinkNetworkSuccess -> UserAddAvatarSuccess(mapUserLink(result.item))
            }
        }
    }

    override suspend fun deleteAvatar(uuid: String): UserDeleteAvatarEntity {
        return withContext(coroutinesContext) {
            when (val result = profileController.deleteAvatar(uuid)) {
                is UserSimpleNetworkError -> UserDeleteAvatarError(result.message)
                is UserSimpleNetworkSuccess -> UserDeleteAvatarSuccess
            }
        }
    }

    override suspend fun sendEmailAgain(token: String): UserSendEmailEntity {
        return withContext(coroutinesContext) {
            // Goes through the login controller with the token rather than the profile controller,
            // so no uuid is needed.
            when (val result = loginController.sendEmailAgain(token)) {
                is LoginNetworkError -> UserSendEmailError(result.message)
                is LoginNetworkSuccess -> UserSendEmailSuccess
            }
        }
    }

    override suspend fun createDeleteTicket(
        subject: String,
        message: String
    ): SendDeleteTaskEntity {
        return withContext(coroutinesContext) {
            // The custom attributes are read at send time and travel with the subject and message.
            val supportState = supportInteractor.sendMessage(
                customAttributesManager.getAttributes(),
                subject,
                message
            )
            // Only a SendChatItem state counts as success. Any other state becomes SendError, with
            // that state's toString text as its message.
            if (supportState is SupportState.SendChatItem) SendSuccess
            else SendError(supportState.toString())
        }
    }

    /**
     * Used by updateProfile to turn domain edit data into the controller's request shape.
     */
    private fun mapUser(data: UserEditData): NetworkUserEditData {
        return mapToNetworkEntity.mapToNetworkUserEditData(data)
    }

    /**
     * Used by addAvatar to turn the uploaded avatar's network link into a domain Link.
     */
    private fun mapUserLink(data: NetworkUserLink): Link {
        return mapNetworkEntity.mapUserLink(data)
    }
}
