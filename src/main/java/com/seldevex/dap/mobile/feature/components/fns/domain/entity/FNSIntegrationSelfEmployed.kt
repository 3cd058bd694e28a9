/*
 * Payload-free FNSIntegrationStatus case, so every reference points to one shared instance.
 */
package com.seldevex.dap.mobile.feature.components.fns.domain.entity

data object FNSIntegrationSelfEmployed : FNSIntegrationStatus()
