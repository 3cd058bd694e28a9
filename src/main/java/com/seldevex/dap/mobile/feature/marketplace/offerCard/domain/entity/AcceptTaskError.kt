/*
 * Accept-task outcome for a general failure, with message text only.
 */
package com.seldevex.dap.mobile.feature.marketplace.offerCard.domain.entity

data class AcceptTaskError(
    val errorMessage: String,
) : AcceptTaskEntity()
