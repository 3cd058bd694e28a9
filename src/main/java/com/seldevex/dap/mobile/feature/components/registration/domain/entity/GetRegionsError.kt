/*
 * GetRegionsState failure, carrying the error text as a plain string.
 */
package com.seldevex.dap.mobile.feature.components.registration.domain.entity

data class GetRegionsError(val error: String) : GetRegionsState()
