/*
 * Singleton session state for going back, carrying no payload.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.main.domain.entity

data object BackState : SessionEntity()
