/*
 * Sealed root for user-category results, of which GetUserCategoriesErrorLoad is one direct
 * subclass.
 */
package com.seldevex.dap.mobile.feature.vacancyItem.domain.entity

sealed class GetUserCategoriesEntity
