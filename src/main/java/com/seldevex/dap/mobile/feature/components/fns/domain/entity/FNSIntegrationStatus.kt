/*
 * Sealed root for integration status cases, letting a when over them be exhaustive without else.
 */
package com.seldevex.dap.mobile.feature.components.fns.domain.entity

sealed class FNSIntegrationStatus
