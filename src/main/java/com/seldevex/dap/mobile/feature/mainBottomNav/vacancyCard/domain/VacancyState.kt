/*
 * Sealed root for card states, so a when over its subclasses can be exhaustive.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.vacancyCard.domain

sealed class VacancyState
