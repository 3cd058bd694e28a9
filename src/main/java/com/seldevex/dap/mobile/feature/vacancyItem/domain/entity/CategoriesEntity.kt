/*
 * Sealed root for category results, extended by CategoriesErrorLoad and CategoriesSuccess.
 */
package com.seldevex.dap.mobile.feature.vacancyItem.domain.entity

sealed class CategoriesEntity
