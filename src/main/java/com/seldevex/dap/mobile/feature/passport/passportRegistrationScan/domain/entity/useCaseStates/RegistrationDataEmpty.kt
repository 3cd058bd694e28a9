/*
 * Stateless singleton variant of RecognizedRegistrationState, compared by identity and printed by
 * its name.
 */
package com.seldevex.dap.mobile.feature.passport.passportRegistrationScan.domain.entity.useCaseStates

data object RegistrationDataEmpty: RecognizedRegistrationState()
