/*
 * Singleton FNSIntegrationStatus case; data object supplies equals, hashCode and a readable
 * toString.
 */
package com.seldevex.dap.mobile.feature.components.fns.domain.entity

data object FNSIntegrationNeedPartnership : FNSIntegrationStatus()
