/*
 * Singleton accept-task success; any two references compare equal.
 */
package com.seldevex.dap.mobile.feature.marketplace.offerCard.domain.entity

data object AcceptTaskSuccess : AcceptTaskEntity()
