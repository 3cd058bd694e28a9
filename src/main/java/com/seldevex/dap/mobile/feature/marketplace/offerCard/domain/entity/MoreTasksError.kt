/*
 * Singleton MoreTasksState failure that carries no message or cause.
 */
package com.seldevex.dap.mobile.feature.marketplace.offerCard.domain.entity

data object MoreTasksError : MoreTasksState()
