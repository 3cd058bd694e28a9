/*
 * Singleton FNSIntegrationStatus case, distinct from FNSIntegrationNeedPartnership though both
 * share one sealed parent.
 */
package com.seldevex.dap.mobile.feature.components.fns.domain.entity

data object FNSIntegrationPartnership : FNSIntegrationStatus()
