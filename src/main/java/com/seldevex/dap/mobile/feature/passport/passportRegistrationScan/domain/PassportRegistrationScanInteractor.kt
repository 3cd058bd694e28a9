/*
 * Drives the passport registration page scan by feeding recognition results into a shared store,
 * reading the printed and handwritten registration fields back as one entity, and saving the page
 * image. Images are decoded from base64 to a bitmap and then stored compressed under the
 * registration photo type. When the recognized data carries no image, the last camera frame cached
 * by the repository is saved instead, and the cache is cleared afterwards. Navigation calls pass
 * straight to the router.
 */
package com.seldevex.dap.mobile.feature.passport.passportRegistrationScan.domain

import javax.inject.Inject

import android.graphics.Bitmap
import com.smartengines.common.Image
import com.smartengines.id.IdResult
import com.seldevex.dap.mobile.core.images.IImagesRepository
import com.seldevex.dap.mobile.core.images.model.PhotoType
import com.seldevex.dap.mobile.feature.documentRecognition.store.RecognizedDataStore
import com.seldevex.dap.mobile.feature.passport.passportDataScan.presentation.bitmapConverter.BitmapConverter
import com.seldevex.dap.mobile.feature.passport.passportRegistrationScan.IPassportRegistrationScanInteractor
import com.seldevex.dap.mobile.feature.passport.passportRegistrationScan.IPassportRegistrationScanRepository
import com.seldevex.dap.mobile.feature.passport.passportRegistrationScan.IPassportRegistrationScanRouter
import com.seldevex.dap.mobile.feature.passport.passportRegistrationScan.domain.entity.PassportRegistrationRecognizedData
import com.seldevex.dap.mobile.feature.passport.passportRegistrationScan.domain.entity.useCaseStates.RecognizedRegistrationDataSuccess
import com.seldevex.dap.mobile.feature.passport.passportRegistrationScan.domain.entity.useCaseStates.RecognizedRegistrationState
import com.seldevex.dap.mobile.feature.passport.passportRegistrationScan.domain.entity.useCaseStates.RegistrationDataEmpty

class PassportRegistrationScanInteractor @Inject constructor(
    private val repository: IPassportRegistrationScanRepository,
    private val router: IPassportRegistrationScanRouter,
    private val recognizedDataStore: RecognizedDataStore,
    private val imagesRepository: IImagesRepository,
    private val bitmapConverter: BitmapConverter,
): IPassportRegistrationScanInteractor {
    override suspend fun saveLastFrame(lastFrame: Image) {
        repository.saveLastFrame(lastFrame)
    }

    override suspend fun clearLastFrameCache() {
        repository.clearLastFrameCache()
    }

    /**
     * A null result yields RegistrationDataEmpty without touching the store; otherwise the result
     * is added first, so the fields read next include it.
     */
    override suspend fun processData(result: IdResult?): RecognizedRegistrationState {
        return if (result != null) {
            recognizedDataStore.addResult(result)
            val resultData = getPassportRecognizedData()
            RecognizedRegistrationDataSuccess(resultData)
        } else {
            RegistrationDataEmpty
        }
    }

    override suspend fun saveRegistrationData(data: PassportRegistrationRecognizedData) {
        // An empty image value is treated as a failed recognition and falls back to the cached
        // frame, so a page image can still be saved.
        if (data.getImageValue().isNotEmpty()) {
            saveImage(data.getImageValue(), PhotoType.Registration.value)
        } else {
            recognizedDataFailed()
        }
    }

    private fun getPassportRecognizedData(): PassportRegistrationRecognizedData {
        return PassportRegistrationRecognizedData(
            printed = recognizedDataStore.getRecognizedFieldInfo("rus.passport.registration:printed"),
            hardWritten = recognizedDataStore.getRecognizedFieldInfo("rus.passport.registration:handwritten"),
        )
    }

    private suspend fun saveImage(base64: String, imageName: String) {
        // If decoding returns null, nothing is saved and no error reaches the caller.
        val bitmap: Bitmap? = bitmapConverter.getBitmapFromBase64String(base64)
        bitmap?.let {
            imagesRepository.saveCompressImage(
                bitmap = it,
                imageName = imageName
            )
        }
    }

    override suspend fun recognizedDataFailed() {
        // Does nothing when no frame is cached; the cache is cleared only after the save attempt,
        // so a later call cannot reuse the same cached frame.
        repository.getLastFrame()?.let { frame ->
            val base64String = frame.GetBase64String().GetCStr() ?: ""
            saveImage(base64String, PhotoType.Registration.value)

            repository.clearLastFrameCache()
        }
    }

    override fun routSelfie() {
        router.routSelfie()
    }

    override fun routBack() {
        router.routBackBottomNav()
    }
}
