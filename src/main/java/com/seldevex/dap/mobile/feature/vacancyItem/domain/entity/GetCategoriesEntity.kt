/*
 * Sealed root for fetched-category results, so direct subclasses must share this package and
 * module.
 */
package com.seldevex.dap.mobile.feature.vacancyItem.domain.entity

sealed class GetCategoriesEntity
