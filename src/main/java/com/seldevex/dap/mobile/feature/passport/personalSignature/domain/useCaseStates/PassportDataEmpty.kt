/*
 * Singleton SendPassportDataState case for empty passport data; holds nothing.
 */
package com.seldevex.dap.mobile.feature.passport.personalSignature.domain.useCaseStates

data object PassportDataEmpty : SendPassportDataState()
