/*
 * Sealed root for the delete states, so a when over them can be exhaustive without an else branch.
 */
package com.seldevex.dap.mobile.feature.requests.vacancyItem.domain.entity

sealed class DeleteState
