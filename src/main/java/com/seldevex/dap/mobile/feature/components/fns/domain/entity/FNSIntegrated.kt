/*
 * Singleton case of the sealed FNSIntegrationStatus, matched by type in when branches.
 */
package com.seldevex.dap.mobile.feature.components.fns.domain.entity

data object FNSIntegrated : FNSIntegrationStatus()
