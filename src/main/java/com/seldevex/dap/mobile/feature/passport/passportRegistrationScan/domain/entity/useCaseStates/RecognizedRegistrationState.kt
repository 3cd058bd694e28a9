/*
 * Sealed root of registration recognition results; subclasses must be declared in this package.
 */
package com.seldevex.dap.mobile.feature.passport.passportRegistrationScan.domain.entity.useCaseStates

sealed class RecognizedRegistrationState
