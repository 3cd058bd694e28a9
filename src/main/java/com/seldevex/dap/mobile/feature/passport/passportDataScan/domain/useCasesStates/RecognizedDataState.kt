/*
 * Sealed root for recognized-data states; PassportDataEmpty is one subtype.
 */
package com.seldevex.dap.mobile.feature.passport.passportDataScan.domain.useCasesStates

sealed class RecognizedDataState
