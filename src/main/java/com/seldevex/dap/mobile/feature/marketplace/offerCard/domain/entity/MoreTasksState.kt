/*
 * Sealed root for more-tasks states; subclasses must share this package.
 */
package com.seldevex.dap.mobile.feature.marketplace.offerCard.domain.entity

sealed class MoreTasksState {
}
