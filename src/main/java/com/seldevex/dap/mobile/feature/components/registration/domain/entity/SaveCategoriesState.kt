/*
 * Sealed result of saveCategories, with SaveCategoriesSuccess and SaveCategoriesError among its
 * subclasses.
 */
package com.seldevex.dap.mobile.feature.components.registration.domain.entity

sealed class SaveCategoriesState
