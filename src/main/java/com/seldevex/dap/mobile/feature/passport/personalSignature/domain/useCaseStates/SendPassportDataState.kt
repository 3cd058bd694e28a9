/*
 * Sealed root of passport-data send outcomes, enabling exhaustive when checks.
 */
package com.seldevex.dap.mobile.feature.passport.personalSignature.domain.useCaseStates

sealed class SendPassportDataState
