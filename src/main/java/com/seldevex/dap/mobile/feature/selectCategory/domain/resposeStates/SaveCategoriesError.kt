/*
 * Failure result of a save, carrying the error text as a string.
 */
package com.seldevex.dap.mobile.feature.selectCategory.domain.resposeStates

class SaveCategoriesError(val error: String) : SaveCategoriesState()
