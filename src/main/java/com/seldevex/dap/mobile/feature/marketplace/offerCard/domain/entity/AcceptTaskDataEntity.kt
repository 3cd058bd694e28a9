/*
 * Sealed root for accept-task data results, in either success or error form.
 */
package com.seldevex.dap.mobile.feature.marketplace.offerCard.domain.entity

sealed class AcceptTaskDataEntity {

}
