/*
 * Sealed result type for category lists, with CategoriesSuccess as the subclass shown.
 */
package com.seldevex.dap.mobile.feature.components.registration.domain.entity

sealed class CategoriesState
