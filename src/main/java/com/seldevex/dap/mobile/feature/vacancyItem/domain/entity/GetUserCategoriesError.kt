/*
 * Failure case of GetUserCategoriesEntity, carrying the error text as message.
 */
package com.seldevex.dap.mobile.feature.vacancyItem.domain.entity

data class GetUserCategoriesError(val message: String) : GetUserCategoriesEntity()
