package com.seldevex.dap.mobile.feature.passport.passportDataScan.domain.useCasesStates

import com.seldevex.dap.mobile.feature.passport.passportDataScan.domain.entity.PassportRecognizedData

/**
 * The passport page was recognised into data.
 */
data class RecognizedDataSuccess(val data: PassportRecognizedData) : RecognizedDataState()
