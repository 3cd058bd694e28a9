/*
 * Singleton result for a save that succeeded; it carries no data.
 */
package com.seldevex.dap.mobile.feature.selectCategory.domain.resposeStates

data object SaveCategoriesSuccess : SaveCategoriesState()
