/*
 * Category success as a data object; unlike GetCategoriesSuccess, it holds no list.
 */
package com.seldevex.dap.mobile.feature.vacancyItem.domain.entity

data object CategoriesSuccess: CategoriesEntity()
