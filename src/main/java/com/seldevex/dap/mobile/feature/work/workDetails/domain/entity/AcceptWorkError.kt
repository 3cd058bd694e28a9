package com.seldevex.dap.mobile.feature.work.workDetails.domain.entity

/**
 * Accepting the hours failed with the given message.
 */
data class AcceptWorkError(val message: String) : AcceptWorkEntity()
