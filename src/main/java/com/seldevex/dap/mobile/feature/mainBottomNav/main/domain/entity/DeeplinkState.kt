/*
 * Singleton session state for a deeplink, with no payload to carry.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.main.domain.entity

data object DeeplinkState : SessionEntity()
