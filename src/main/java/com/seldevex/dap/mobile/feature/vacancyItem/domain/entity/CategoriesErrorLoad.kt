/*
 * Category load failure as a data object, with no message or error type.
 */
package com.seldevex.dap.mobile.feature.vacancyItem.domain.entity

data object CategoriesErrorLoad: CategoriesEntity()
