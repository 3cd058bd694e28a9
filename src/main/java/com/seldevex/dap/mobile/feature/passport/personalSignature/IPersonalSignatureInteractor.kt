/*
 * Contract for the signature step: send collected data, save a signature bitmap, and move on or
 * return to main; every member except goMain suspends.
 */
package com.seldevex.dap.mobile.feature.passport.personalSignature

import android.graphics.Bitmap
import com.seldevex.dap.mobile.feature.passport.personalSignature.domain.useCaseStates.SendPhotosAndSignatureState

interface IPersonalSignatureInteractor {

    suspend fun sendData(): SendPhotosAndSignatureState

    suspend fun saveSignatureImage(bitmap: Bitmap)

    suspend fun goNext()

    fun goMain()
}
