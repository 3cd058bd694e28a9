/*
 * Singleton success result of saveCategories that carries no data.
 */
package com.seldevex.dap.mobile.feature.components.registration.domain.entity

data object SaveCategoriesSuccess : SaveCategoriesState()
