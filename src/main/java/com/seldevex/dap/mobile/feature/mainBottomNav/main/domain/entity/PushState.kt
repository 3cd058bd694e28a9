/*
 * Singleton session state for a push, with no payload.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.main.domain.entity

data object PushState : SessionEntity()
