/*
 * GetCategoriesState failure, carrying the error text as a plain string.
 */
package com.seldevex.dap.mobile.feature.components.registration.domain.entity

data class GetCategoriesError(val error: String) : GetCategoriesState()
