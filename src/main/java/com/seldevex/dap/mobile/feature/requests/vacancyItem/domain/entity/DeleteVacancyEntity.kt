/*
 * Sealed root for the outcomes of deleting a vacancy, matched exhaustively by when.
 */
package com.seldevex.dap.mobile.feature.requests.vacancyItem.domain.entity

sealed class DeleteVacancyEntity
