/*
 * Accept-task outcome for a bad-request failure, keeping its message text.
 */
package com.seldevex.dap.mobile.feature.marketplace.offerCard.domain.entity

data class AcceptTaskErrorBadRequest(
    val errorMessage: String,
) : AcceptTaskEntity()
