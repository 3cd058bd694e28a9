/*
 * Sealed result of createContentTicket in both the interactor and the repository.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.offers.domain.entity

sealed class SendContentTaskEntity
