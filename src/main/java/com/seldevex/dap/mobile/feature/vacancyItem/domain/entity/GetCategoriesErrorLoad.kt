/*
 * Failure of the category fetch with no payload, held in a single data object instance.
 */
package com.seldevex.dap.mobile.feature.vacancyItem.domain.entity

data object GetCategoriesErrorLoad: GetCategoriesEntity()
