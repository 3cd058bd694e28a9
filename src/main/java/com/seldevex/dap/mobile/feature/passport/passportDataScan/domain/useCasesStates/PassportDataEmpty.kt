/*
 * Singleton state meaning recognition produced no passport data.
 */
package com.seldevex.dap.mobile.feature.passport.passportDataScan.domain.useCasesStates

data object PassportDataEmpty : RecognizedDataState()
