/*
 * Sealed result root for suggested vacancies, matched exhaustively with when.
 */
package com.seldevex.dap.mobile.network.controller.vacancy.entity

sealed class SuggestedVacanciesNetworkEntity
