/*
 * Sealed result of getAllCategories, with GetCategoriesSuccess as one subclass.
 */
package com.seldevex.dap.mobile.feature.components.registration.domain.entity

sealed class GetCategoriesState
