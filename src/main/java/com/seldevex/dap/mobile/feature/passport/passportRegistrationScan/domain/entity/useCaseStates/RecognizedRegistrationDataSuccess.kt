package com.seldevex.dap.mobile.feature.passport.passportRegistrationScan.domain.entity.useCaseStates

import com.seldevex.dap.mobile.feature.passport.passportRegistrationScan.domain.entity.PassportRegistrationRecognizedData

/**
 * The registration page was recognised into data.
 */
data class RecognizedRegistrationDataSuccess(val data: PassportRegistrationRecognizedData) : RecognizedRegistrationState()
