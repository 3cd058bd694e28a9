/*
 * Sealed root for vacancy loading results; VacancySuccessEntity is the subtype carrying the
 * detailed data.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.vacancyCard.domain

sealed class VacancyEntity
