/*
 * Runs the profile-edit use cases between the screen and the data layer: loading the editable
 * profile, saving changes, replacing the avatar, asking for account deletion and building
 * analytics parameters. Remote calls that need a uuid get the stored token through actualUUID.
 * Avatar work is a chain over one local image name, PhotoType.Avatar.value: getImageFile or
 * saveImage put a picture under it, and updateImage later uploads it. Deletion state is shared the
 * same way: createDeleteTicket records the phone in storage, and checkDeletedState reads it back.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.profileEdit.domain

import android.net.Uri

import com.seldevex.dap.mobile.analytics.domain.entity.DialogResult
import com.seldevex.dap.mobile.analytics.domain.entity.EventType
import com.seldevex.dap.mobile.analytics.domain.entity.ParameterType
import com.seldevex.dap.mobile.core.domain.entity.models.profile.UserEditData
import com.seldevex.dap.mobile.core.domain.entity.models.user.UserData
import com.seldevex.dap.mobile.core.images.IImagesRepository
import com.seldevex.dap.mobile.core.images.model.PhotoType
import com.seldevex.dap.mobile.core.ui.mapping.MapToView
import com.seldevex.dap.mobile.feature.components.session.IUserSessionInteractor
import com.seldevex.dap.mobile.feature.mainBottomNav.profile.domain.entity.ProfileImageLoadInfo
import com.seldevex.dap.mobile.feature.mainBottomNav.profile.domain.entity.ProfileImageLoadState
import com.seldevex.dap.mobile.feature.mainBottomNav.profile.domain.entity.UserAddAvatarError
import com.seldevex.dap.mobile.feature.mainBottomNav.profile.domain.entity.UserAddAvatarSuccess
import com.seldevex.dap.mobile.feature.mainBottomNav.profile.domain.entity.UserDeleteSate
import com.seldevex.dap.mobile.feature.mainBottomNav.profile.domain.entity.UserDeletedDelay
import com.seldevex.dap.mobile.feature.mainBottomNav.profile.domain.entity.UserNeedDelete
import com.seldevex.dap.mobile.feature.mainBottomNav.profile.domain.entity.UserUpdateError
import com.seldevex.dap.mobile.feature.mainBottomNav.profile.domain.entity.UserUpdateSuccess
import com.seldevex.dap.mobile.feature.mainBottomNav.profileEdit.IProfileEditInteractor
import com.seldevex.dap.mobile.feature.mainBottomNav.profileEdit.IProfileEditRepository
import com.seldevex.dap.mobile.feature.mainBottomNav.profileEdit.domain.entity.ProfileEditLoadInfo
import com.seldevex.dap.mobile.feature.mainBottomNav.profileEdit.domain.entity.ProfileEditLoadState
import com.seldevex.dap.mobile.feature.mainBottomNav.profileEdit.domain.entity.ProfileUpdateAddress
import com.seldevex.dap.mobile.feature.mainBottomNav.profileEdit.domain.entity.ProfileUpdateEmail
import com.seldevex.dap.mobile.feature.mainBottomNav.profileEdit.domain.entity.ProfileUpdateError
import com.seldevex.dap.mobile.feature.mainBottomNav.profileEdit.domain.entity.ProfileUpdateState
import com.seldevex.dap.mobile.feature.mainBottomNav.profileEdit.domain.entity.SendDeleteError
import com.seldevex.dap.mobile.feature.mainBottomNav.profileEdit.domain.entity.SendDeleteSuccessDelay
import com.seldevex.dap.mobile.feature.mainBottomNav.profileEdit.domain.entity.SendDeleteTaskState
import com.seldevex.dap.mobile.feature.mainBottomNav.profileEdit.domain.entity.SendError
import com.seldevex.dap.mobile.feature.mainBottomNav.profileEdit.domain.entity.SendSuccess
import com.seldevex.dap.mobile.feature.mainBottomNav.profileEdit.domain.entity.UserSendEmailEntity
import com.seldevex.dap.mobile.feature.mainBottomNav.profileEdit.presentation.stringProvider.ProfileEditStringProvider
import com.seldevex.dap.mobile.feature.support.chat.IFeatureSupportInteractor
import com.seldevex.dap.mobile.storage.domain.StorageManager
import com.seldevex.dap.mobile.ui.util.ContentUriProvider
import javax.inject.Inject

class ProfileEditInteractor @Inject constructor(
    private val repository: IProfileEditRepository,
    private val imagesRepository: IImagesRepository,
    private val stringProvider: ProfileEditStringProvider,
    private val storageManager: StorageManager,
    private val mapToView: MapToView,
    private val userSessionInteractor: IUserSessionInteractor,
    private val featureSupportInteractor: IFeatureSupportInteractor,
) : IProfileEditInteractor {

    /**
     * The answer comes straight from the repository, with nothing cached here.
     */
    override fun isZendeskAvailable(): Boolean = repository.isZendeskAvailable()


    override suspend fun initSupport() {
        featureSupportInteractor.initSupport()
    }

    /**
     * The stored avatar reference is resolved to a full image URL first. The user and that URL are
     * then mapped into the view model that ProfileEditLoadInfo wraps, so no other load state is
     * ever returned.
     */
    override suspend fun getProfile(user: UserData): ProfileEditLoadState {
        val image = storageManager.getImageUrl(user.avatar)
        val profile = mapToView.mapEditUser(user, image)
        return ProfileEditLoadInfo(profile = profile)
    }

    override suspend fun sendEmailAgain(): UserSendEmailEntity {
        return repository.sendEmailAgain(actualUUID())
    }

    /**
     * A repository error becomes ProfileUpdateError with the same message. On success the executor
     * profile in the session is reloaded first, and only then is the change classified against the
     * passed user.
     */
    override suspend fun updateProfile(
        data: UserEditData,
        user: UserData
    ): ProfileUpdateState {
        return when (val entity =
            repository.updateProfile(actualUUID(), data)) {
            is UserUpdateError -> ProfileUpdateError(entity.message)
            is UserUpdateSuccess -> {
                userSessionInteractor.loadExecutorProfile()
                checkUpdateState(data, user)
            }
        }
    }

    /**
     * Address changed and email unchanged gives ProfileUpdateAddress. Every other case gives
     * ProfileUpdateEmail, including both changed and nothing changed, so email takes priority over
     * address.
     */
    private fun checkUpdateState(
        data: UserEditData,
        user: UserData
    ) =
        when {
            data.hasChangesAddress(user) && data.hasChangesEmail(user) -> ProfileUpdateEmail
            data.hasChangesAddress(user) -> ProfileUpdateAddress
            else -> ProfileUpdateEmail
        }


    /**
     * The avatar file is created under PhotoType.Avatar.value and exposed as a content Uri through
     * the images repository's file-provider authority, with the context taken from the string
     * provider. Null means the file could not be created, so callers must check before using the
     * Uri.
     */
    override fun getImageFile(): Uri? {
        val lastFile = imagesRepository.createImageFile(
            imageName = PhotoType.Avatar.value,
        )
        return if (lastFile != null) {
            ContentUriProvider.getUriForFile(
                context = stringProvider.context(),
                authority = imagesRepository.getFileProviderPath(),
                file = lastFile,
            )
        } else {
            null
        }
    }

    /**
     * The avatar is uploaded from the image saved earlier under PhotoType.Avatar.value. If no
     * saved image exists, the result holds an empty string and no remote call is made.
     */
    override suspend fun updateImage(): ProfileImageLoadState {
        var image = ""
        val fileImage = imagesRepository.getSavedImage(
            imageKey = PhotoType.Avatar.value,
        ) ?: return ProfileImageLoadInfo(image)
        // The current avatar is deleted before the add, and the delete's result is not inspected.
        // On UserAddAvatarError the result keeps the empty string set above.
        repository.deleteAvatar(
            uuid = actualUUID()
        )
        when (val entity =
            repository.addAvatar(uuid = actualUUID(), file = fileImage)) {
            is UserAddAvatarError -> Unit
            is UserAddAvatarSuccess -> {
                // On success the session profile is reloaded, then the returned link is resolved
                // to a full URL for the result.
                userSessionInteractor.loadExecutorProfile()
                image = storageManager.getImageUrl(entity.link.link)
            }
        }
        return ProfileImageLoadInfo(image)
    }

    override suspend fun saveImage(
        uri: Uri?
    ) {
        // If there is no Uri or no bitmap can be read from it, nothing is written and any earlier
        // saved avatar file is left as is.
        val bitmap = uri?.let { imagesRepository.getBitmap(imageUri = it) }
        // This writes to the same Avatar name that getImageFile creates and updateImage reads, so
        // whichever image was written last under that name is the one that gets uploaded.
        bitmap?.let {
            imagesRepository.saveImageBitmapLocal(
                bitmap = bitmap,
                imageName = PhotoType.Avatar.value,
            )
        }
    }


    /**
     * The deleted-account flag is looked up by the stored user's phone. createDeleteTicket sets it
     * after a successful send, so until then this returns UserNeedDelete.
     */
    override suspend fun checkDeletedState(): UserDeleteSate {
        val phone = storageManager.getUserData().phone
        return if (storageManager.isDeletedAccount(phone))
            UserDeletedDelay
        else
            UserNeedDelete
    }

    /**
     * SendError keeps its message as SendDeleteError. On SendSuccess the phone is marked as
     * deleted before SendDeleteSuccessDelay is returned, which makes checkDeletedState answer
     * UserDeletedDelay afterwards.
     */
    override suspend fun createDeleteTicket(): SendDeleteTaskState {
        val userData = storageManager.getUserData()
        val subject = stringProvider.messageSubject(userData = userData)
        val message = stringProvider.messageText()
        return when (val entity = repository.createDeleteTicket(
            subject = subject,
            message = message
        )) {
            is SendError -> SendDeleteError(entity.message)
            SendSuccess -> {
                storageManager.saveDeletedAccount(userData.phone)
                SendDeleteSuccessDelay
            }
        }
    }

    /**
     * Each analytics map carries the stored user's id as a string under the ExecutorId key; this
     * one has just that entry.
     */
    override fun getExecutorParams(): Map<String, String> {
        val id = storageManager.getUserData().id.toString()
        return mapOf(
            ParameterType.ExecutorId.tag to id,
        )
    }

    /**
     * The result is the id entry plus the event type's tag under the Type key, two entries in all.
     */
    override fun getPhotoParams(type: EventType): Map<String, String> {
        val id = storageManager.getUserData().id.toString()
        return mapOf(
            ParameterType.ExecutorId.tag to id,
            ParameterType.Type.tag to type.tag
        )
    }

    override fun getDialogParams(type: DialogResult): Map<String, String> {
        val id = storageManager.getUserData().id.toString()
        return mapOf(
            ParameterType.ExecutorId.tag to id,
            ParameterType.DialogResult.tag to type.tag
        )
    }

    /**
     * The token is read from storage on each call rather than held, and it serves as the uuid for
     * the repository calls above.
     */
    private fun actualUUID(): String {
        return storageManager.getToken()
    }
}
