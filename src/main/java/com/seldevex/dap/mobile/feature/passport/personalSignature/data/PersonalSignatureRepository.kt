/*
 * Uploads passport data, page photos and a signature image for a given uuid through the passport
 * controller, and turns each controller result into a feature-level success, error or empty state.
 * Every method switches to the injected coroutine context before doing any work. Passport data is
 * mapped to a network entity before upload. Photo and signature files are wrapped as multipart
 * bodies by the multipart repository. Photo uploads also send a list of type strings that lines up
 * with the files by position. When no file is supplied, a method returns an empty state and never
 * calls the controller.
 */
package com.seldevex.dap.mobile.feature.passport.personalSignature.data

import javax.inject.Inject

import com.seldevex.dap.mobile.core.domain.entity.models.passport.PassportData
import com.seldevex.dap.mobile.core.multipart.IMultipartRepository
import com.seldevex.dap.mobile.domain.mapping.MapToNetworkEntity
import com.seldevex.dap.mobile.feature.passport.personalSignature.IPersonalSignatureRepository
import com.seldevex.dap.mobile.feature.passport.personalSignature.domain.responseStates.PhotosEmpty
import com.seldevex.dap.mobile.feature.passport.personalSignature.domain.responseStates.SendPhotosError
import com.seldevex.dap.mobile.feature.passport.personalSignature.domain.responseStates.SendPhotosState
import com.seldevex.dap.mobile.feature.passport.personalSignature.domain.responseStates.SendPhotosSuccess
import com.seldevex.dap.mobile.feature.passport.personalSignature.domain.responseStates.SendSignatureError
import com.seldevex.dap.mobile.feature.passport.personalSignature.domain.responseStates.SendSignatureState
import com.seldevex.dap.mobile.feature.passport.personalSignature.domain.responseStates.SendSignatureSuccess
import com.seldevex.dap.mobile.feature.passport.personalSignature.domain.responseStates.SignatureEmpty
import com.seldevex.dap.mobile.feature.passport.personalSignature.domain.useCaseStates.SendPassportDataError
import com.seldevex.dap.mobile.feature.passport.personalSignature.domain.useCaseStates.SendPassportDataState
import com.seldevex.dap.mobile.feature.passport.personalSignature.domain.useCaseStates.SendPassportDataSuccess
import com.seldevex.dap.mobile.network.controller.passport.IPassportController
import com.seldevex.dap.mobile.network.controller.passport.entity.UploadPhotosError
import com.seldevex.dap.mobile.network.controller.passport.entity.UploadPhotosSuccess
import com.seldevex.dap.mobile.network.controller.passport.entity.UploadPassportDataError
import com.seldevex.dap.mobile.network.controller.passport.entity.UploadPassportDataSuccess
import com.seldevex.dap.mobile.network.controller.passport.entity.UploadSignatureError
import com.seldevex.dap.mobile.network.controller.passport.entity.UploadSignatureSuccess
import com.seldevex.dap.mobile.storage.domain.StorageManager

import java.io.File
import java.util.ArrayList

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.withContext

class PersonalSignatureRepository @Inject constructor(
    private val coroutineContext: CoroutineContext,
    private val mapToNetworkEntity: MapToNetworkEntity,
    private val multipartRepository: IMultipartRepository,
    private val passportController: IPassportController,
    private val storageManager: StorageManager
) : IPersonalSignatureRepository {
    /**
     * Maps the domain data to its network form, then uploads it. Only a success result clears
     * passport storage; an error result returns the controller's message and leaves storage
     * untouched.
     */
    override suspend fun sendPassportData(uuid: String, data: PassportData): SendPassportDataState =
        withContext(coroutineContext) {
            val networkData = mapToNetworkEntity.mapToNetworkPassportData(data)

            withContext(coroutineContext) {
                when (val response = passportController.uploadPassportData(uuid, networkData)) {
                    is UploadPassportDataSuccess -> {

                        // Storage is cleared before the success state is returned, so a caller
                        // that sees SendPassportDataSuccess can rely on the stored passport data
                        // being gone. An error never reaches this line, so stored data survives a
                        // failed upload.
                        storageManager.clearPassportStorage()
                        SendPassportDataSuccess
                    }
                    is UploadPassportDataError -> SendPassportDataError(response.message)
                }
            }
        }

    /**
     * Takes four optional files, and each non-null one becomes one upload part. For example, with
     * passportSecondPage null and the other three set, files holds the third page, the
     * registration and the photo, and types holds PASSPORT, PASSPORT_REGISTRATION and
     * PHOTO_WITH_PASSPORT.
     */
    override suspend fun sendPhotos(
        uuid: String,
        passportSecondPage: File?,
        passportThirdPage: File?,
        passportRegistration: File?,
        photoWithPassport: File?,
    ): SendPhotosState = withContext(coroutineContext) {
        // The null checks here must stay in the same order and use the same conditions as the ones
        // that build types. The controller receives the two collections separately and can only
        // match them up by index.
        val files = ArrayList<File>()
        if (passportSecondPage != null) files.add(passportSecondPage)
        if (passportThirdPage != null) files.add(passportThirdPage)
        if (passportRegistration != null) files.add(passportRegistration)
        if (photoWithPassport != null) files.add(photoWithPassport)

        // Returns before building any multipart body when all four files are null, so the
        // controller is never called with zero parts.
        if (files.isEmpty()) return@withContext PhotosEmpty

        // Both slots hold the same PASSPORT value. The index used for the second or third page
        // does not change the type that is sent.
        val passportTypes = Array(2) { "PASSPORT" }
        val registrationType = "PASSPORT_REGISTRATION"
        val photoWithPassportType = "PHOTO_WITH_PASSPORT"

        // For this overload, types holds one entry per collected file, in the same order:
        // PASSPORT for each page, then PASSPORT_REGISTRATION, then PHOTO_WITH_PASSPORT.
        val types = arrayOf<String>().toMutableList()
        if (passportSecondPage != null) types.add(passportTypes[0])
        if (passportThirdPage != null) types.add(passportTypes[1])
        if (passportRegistration != null) types.add(registrationType)
        if (photoWithPassport != null) types.add(photoWithPassportType)

        // prepareBody receives the files in collection order. A success result maps to
        // SendPhotosSuccess, and an error result keeps only its message.
        when (val response =
            passportController.uploadPhotos(uuid, types.toTypedArray(), multipartRepository.prepareBody(files))) {
            is UploadPhotosSuccess -> SendPhotosSuccess
            is UploadPhotosError -> SendPhotosError(response.message)
        }
    }

    /**
     * Variant with a single passport file instead of two page files. passportFailed is typed as
     * PASSPORT, so at most three parts are sent.
     */
    override suspend fun sendPhotos(
        uuid: String,
        passportFailed: File?,
        passportRegistration: File?,
        photoWithPassport: File?
    ): SendPhotosState = withContext(coroutineContext) {
        val files = ArrayList<File>()
        if (passportFailed != null) files.add(passportFailed)
        if (passportRegistration != null) files.add(passportRegistration)
        if (photoWithPassport != null) files.add(photoWithPassport)

        if (files.isEmpty()) return@withContext PhotosEmpty

        // Holds a single element, so the addAll below adds exactly one entry. That keeps the count
        // of types equal to the count of files.
        val passportTypes = Array(1) { "PASSPORT" }
        val registrationType = "PASSPORT_REGISTRATION"
        val photoWithPassportType = "PHOTO_WITH_PASSPORT"

        // Here types holds one entry per collected file: PASSPORT, PASSPORT_REGISTRATION, then
        // PHOTO_WITH_PASSPORT.
        val types = arrayOf<String>().toMutableList()
        if (passportFailed != null) types.addAll(passportTypes)
        if (passportRegistration != null) types.add(registrationType)
        if (photoWithPassport != null) types.add(photoWithPassportType)

        when (val response =
            passportController.uploadPhotos(uuid, types.toTypedArray(), multipartRepository.prepareBody(files))) {
            is UploadPhotosSuccess -> SendPhotosSuccess
            is UploadPhotosError -> SendPhotosError(response.message)
        }
    }

    /**
     * A null signature returns SignatureEmpty before any multipart body is built. Otherwise the
     * file is wrapped on its own and the controller's result is mapped to a success state or to an
     * error that carries the message.
     */
    override suspend fun sendSignature(uuid: String, photoSignature: File?): SendSignatureState =
        withContext(coroutineContext) {
            if (photoSignature == null) return@withContext SignatureEmpty

            val part = multipartRepository.prepareBody(photoSignature)
            when (val response = passportController.uploadSignature(uuid, part)) {
                is UploadSignatureSuccess -> SendSignatureSuccess
                is UploadSignatureError -> SendSignatureError(response.message)
            }
        }
}
