/*
 * Domain contract for the passport registration-page scan. It covers caching the last camera frame
 * and turning a possibly null recognition result into a state. It also covers saving recognized
 * data, reporting failed recognition, and routing back or to the selfie step.
 */
package com.seldevex.dap.mobile.feature.passport.passportRegistrationScan

import com.smartengines.common.Image
import com.smartengines.id.IdResult
import com.seldevex.dap.mobile.feature.passport.passportRegistrationScan.domain.entity.PassportRegistrationRecognizedData
import com.seldevex.dap.mobile.feature.passport.passportRegistrationScan.domain.entity.useCaseStates.RecognizedRegistrationState

interface IPassportRegistrationScanInteractor {

    suspend fun saveLastFrame(lastFrame: Image)
    suspend fun clearLastFrameCache()
    suspend fun processData(result: IdResult?): RecognizedRegistrationState
    suspend fun saveRegistrationData(data: PassportRegistrationRecognizedData)
    fun routBack()
    fun routSelfie()
    suspend fun recognizedDataFailed()
}
