/*
 * Failure case of CategoriesEntity, carrying the error text as message.
 */
package com.seldevex.dap.mobile.feature.vacancyItem.domain.entity

data class CategoriesError(val message: String) : CategoriesEntity()
