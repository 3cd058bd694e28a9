/*
 * Sealed root for outcomes of responding to a vacancy; VacancyResponceSuccessEntity is a subtype.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.vacancyCard.domain

sealed class VacancyResponceEntity
