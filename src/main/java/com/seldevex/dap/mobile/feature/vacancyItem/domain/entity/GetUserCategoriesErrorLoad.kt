/*
 * User-category load failure with no fields, held in a single data object.
 */
package com.seldevex.dap.mobile.feature.vacancyItem.domain.entity

data object GetUserCategoriesErrorLoad: GetUserCategoriesEntity()
