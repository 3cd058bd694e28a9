/*
 * CategoriesState failure, carrying the error text as a plain string.
 */
package com.seldevex.dap.mobile.feature.components.registration.domain.entity

data class CategoriesError(val error: String) : CategoriesState()
