/*
 * Failure result of saveCategories that holds an error string. As a plain class, two instances
 * compare by identity.
 */
package com.seldevex.dap.mobile.feature.components.registration.domain.entity

class SaveCategoriesError(
    val error: String,
) : SaveCategoriesState()
