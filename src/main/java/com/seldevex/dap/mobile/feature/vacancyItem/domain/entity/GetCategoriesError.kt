/*
 * Failure case of GetCategoriesEntity, carrying the error text as message.
 */
package com.seldevex.dap.mobile.feature.vacancyItem.domain.entity

data class GetCategoriesError(val message: String) : GetCategoriesEntity()
