/*
 * Sealed parent of user-vacancy outcomes, so that `when` checks over it can be exhaustive.
 */
package com.seldevex.dap.mobile.feature.vacancyItem.domain.entity

sealed class UserVacancyEntity
