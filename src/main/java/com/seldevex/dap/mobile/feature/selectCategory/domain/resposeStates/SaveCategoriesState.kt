/*
 * Sealed base for save results, such as SaveCategoriesSuccess and SaveCategoriesError.
 */
package com.seldevex.dap.mobile.feature.selectCategory.domain.resposeStates

sealed class SaveCategoriesState
