/*
 * Sealed root of category states, so when checks over its subclasses can be exhaustive.
 */
package com.seldevex.dap.mobile.feature.components.categories.domain.entity

sealed class CategoriesState
