/*
 * Upload calls for the signature step, each keyed by a uuid and returning its own result state:
 * passport data, photo sets in two shapes, and the signature file. Every file parameter is
 * nullable, so the contract accepts a missing image.
 */
package com.seldevex.dap.mobile.feature.passport.personalSignature

import com.seldevex.dap.mobile.core.domain.entity.models.passport.PassportData
import com.seldevex.dap.mobile.feature.passport.personalSignature.domain.responseStates.SendPhotosState
import com.seldevex.dap.mobile.feature.passport.personalSignature.domain.responseStates.SendSignatureState
import com.seldevex.dap.mobile.feature.passport.personalSignature.domain.useCaseStates.SendPassportDataState
import java.io.File

interface IPersonalSignatureRepository {
    suspend fun sendPassportData(
        uuid: String,
        data: PassportData
    ): SendPassportDataState

    suspend fun sendPhotos(
        uuid: String,
        passportSecondPage: File?,
        passportThirdPage: File?,
        passportRegistration: File?,
        photoWithPassport: File?
    ): SendPhotosState
    /**
     * Overload taking a single passportFailed file in place of the second and third passport
     * pages.
     */
    suspend fun sendPhotos(
        uuid: String,
        passportFailed: File?,
        passportRegistration: File?,
        photoWithPassport: File?
    ): SendPhotosState


    suspend fun sendSignature(
        uuid: String,
        photoSignature: File?
    ): SendSignatureState
}
