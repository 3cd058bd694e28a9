/*
 * Uploads the user's passport details, passport photos and handwritten signature as one chain, and
 * routes the user onward afterwards. sendData starts the chain, sendPhotos runs only when the
 * passport-data step does not fail, and sendSignature runs only after the photos succeed. The
 * first failure ends the chain, and each step's repository result is mapped into a single
 * SendPhotosAndSignatureState. Every request carries the token held by storageManager. The
 * signature bitmap must be saved with saveSignatureImage before sendData runs, because
 * sendSignature reads it back from the images repository.
 */
package com.seldevex.dap.mobile.feature.passport.personalSignature.domain

import javax.inject.Inject

import android.graphics.Bitmap
import com.seldevex.dap.mobile.analytics.domain.entity.EventLogicType
import com.seldevex.dap.mobile.config.analytics.IAnalyticsTrackerInteractor
import com.seldevex.dap.mobile.core.domain.entity.enums.WidgetClosedType
import com.seldevex.dap.mobile.core.domain.entity.models.passport.PassportData
import com.seldevex.dap.mobile.core.images.IImagesRepository
import com.seldevex.dap.mobile.core.images.model.PhotoType
import com.seldevex.dap.mobile.feature.components.documentPassPhoto.IPassPhotoInteractor
import com.seldevex.dap.mobile.feature.components.documentPassPhoto.domain.entity.DocumentPassPhotoEmptyState
import com.seldevex.dap.mobile.feature.components.documentPassPhoto.domain.entity.DocumentPassPhotoSuccessState
import com.seldevex.dap.mobile.feature.components.session.IUserSessionInteractor
import com.seldevex.dap.mobile.feature.passport.personalSignature.IPersonalSignatureInteractor
import com.seldevex.dap.mobile.feature.passport.personalSignature.IPersonalSignatureRepository
import com.seldevex.dap.mobile.feature.passport.personalSignature.IPersonalSignatureRouter
import com.seldevex.dap.mobile.feature.passport.personalSignature.domain.responseStates.PhotosEmpty
import com.seldevex.dap.mobile.feature.passport.personalSignature.domain.responseStates.SendPhotosError
import com.seldevex.dap.mobile.feature.passport.personalSignature.domain.responseStates.SendPhotosSuccess
import com.seldevex.dap.mobile.feature.passport.personalSignature.domain.responseStates.SendSignatureError
import com.seldevex.dap.mobile.feature.passport.personalSignature.domain.responseStates.SendSignatureSuccess
import com.seldevex.dap.mobile.feature.passport.personalSignature.domain.responseStates.SignatureEmpty
import com.seldevex.dap.mobile.feature.passport.personalSignature.domain.useCaseStates.NotFoundPhotosError
import com.seldevex.dap.mobile.feature.passport.personalSignature.domain.useCaseStates.NotFoundSignatureError
import com.seldevex.dap.mobile.feature.passport.personalSignature.domain.useCaseStates.PassportDataEmpty
import com.seldevex.dap.mobile.feature.passport.personalSignature.domain.useCaseStates.SendPassportDataError
import com.seldevex.dap.mobile.feature.passport.personalSignature.domain.useCaseStates.SendPassportDataSuccess
import com.seldevex.dap.mobile.feature.passport.personalSignature.domain.useCaseStates.SendPhotosAndSignatureError
import com.seldevex.dap.mobile.feature.passport.personalSignature.domain.useCaseStates.SendPhotosAndSignatureState
import com.seldevex.dap.mobile.feature.passport.personalSignature.domain.useCaseStates.SendPhotosAndSignatureSuccess
import com.seldevex.dap.mobile.storage.domain.StorageManager

class PersonalSignatureInteractor @Inject constructor(
    private val repository: IPersonalSignatureRepository,
    private val imagesRepository: IImagesRepository,
    private val router: IPersonalSignatureRouter,
    private val storageManager: StorageManager,
    private val analytics: IAnalyticsTrackerInteractor,
    private val passPhotoInteractor: IPassPhotoInteractor,
    private val userSessionInteractor: IUserSessionInteractor
) : IPersonalSignatureInteractor {

    /**
     * If no passport data is stored, an empty PassportData is sent. PassportDataEmpty is handled
     * the same way as success, so the chain moves on to the photos either way, and only
     * SendPassportDataError stops it.
     */
    override suspend fun sendData(): SendPhotosAndSignatureState {
        val token = getUuid()
        val data = storageManager.getPassportData() ?: PassportData()

        return when (val sendState = repository.sendPassportData(token, data)) {
            PassportDataEmpty,
            SendPassportDataSuccess -> {
                //обновляем данные об пользователе
                userSessionInteractor.loadExecutorProfile()

                // The profile reload returns nothing that is checked here, so the photo upload
                // always follows it.
                sendPhotos()
            }

            is SendPassportDataError -> SendPhotosAndSignatureError(sendState.message)
        }
    }

    private suspend fun sendPhotos(): SendPhotosAndSignatureState {
        // The token is read here again and handed to sendSignature, so the photo and signature
        // uploads share one value.
        val token = getUuid()

        val registrationPhoto = imagesRepository.getSavedImage(PhotoType.Registration.value)
        val photoWithPass =
            imagesRepository.getSavedImage(PhotoType.PhotoWithPassport.value)
        val secondPage =
            imagesRepository.getSavedImage(PhotoType.PassportSecondPage.value)
        val thirdPage =
            imagesRepository.getSavedImage(PhotoType.PassportThirdPage.value)

        // If either the second or the third passport page is saved, the four-image overload is
        // used, and a missing page is passed as null. For example, with no second page and a saved
        // third page, the call is (token, null, third, registration, photoWithPass). Only when
        // both pages are absent does the code fall back to the recognition-failure image.
        val sendState = if (secondPage != null || thirdPage != null) {
            repository.sendPhotos(
                token,
                secondPage,
                thirdPage,
                registrationPhoto,
                photoWithPass
            )
        } else {

            // The recognition-failure image is read only in this branch. It goes in as the single
            // passport page of the three-image overload.
            val firstPage =
                imagesRepository.getSavedImage(PhotoType.PassportRecognizedFailed.value)

            repository.sendPhotos(token, firstPage, registrationPhoto, photoWithPass)
        }

        return when (sendState) {
            PhotosEmpty -> NotFoundPhotosError
            is SendPhotosError -> SendPhotosAndSignatureError(sendState.message)
            SendPhotosSuccess -> {
                // The analytics event fires as soon as the photos succeed, before the signature is
                // sent, so it is logged even if the signature upload fails later.
                analytics.domainEvent(EventLogicType.PassportDataReceived)

                sendSignature(token)
            }
        }
    }

    private suspend fun sendSignature(token: String): SendPhotosAndSignatureState {
        // The signature is read from the same PhotoType.Signature key that saveSignatureImage
        // writes to. If nothing was saved, the repository decides between SignatureEmpty and an
        // error.
        val image = imagesRepository.getSavedImage(PhotoType.Signature.value)

        return when (val sendState = repository.sendSignature(token, image)) {
            SendSignatureSuccess -> {
                // The closed-state flag of the passport widget is cleared only on this final
                // success path. Any earlier failure leaves it as it was.
                storageManager.clearDocumentsClosedWidget(WidgetClosedType.Passport)

                SendPhotosAndSignatureSuccess
            }

            is SendSignatureError -> SendPhotosAndSignatureError(sendState.message)
            // A missing signature is reported as its own state rather than as a generic error with
            // a message.
            SignatureEmpty -> NotFoundSignatureError
        }
    }

    override suspend fun saveSignatureImage(bitmap: Bitmap) {
        imagesRepository.saveImageBitmapLocal(bitmap, PhotoType.Signature.value)
    }

    override fun goMain() {
        routMain()
    }

    /**
     * If the pass-photo documents exist, the user goes to the pass-photo screen with their
     * template id. An empty result sends the user to the main bottom navigation instead, as goMain
     * does.
     */
    override suspend fun goNext() {
        when (val state = passPhotoInteractor.getDocuments()) {
            DocumentPassPhotoEmptyState -> routMain()
            is DocumentPassPhotoSuccessState -> router.routPassPhoto(state.templateId)
        }
    }

    /**
     * The token is read from storage on every call and is never cached in this class.
     */
    private fun getUuid(): String = storageManager.getToken()

    private fun routMain() {
        router.routMainBottomNav()
    }
}
