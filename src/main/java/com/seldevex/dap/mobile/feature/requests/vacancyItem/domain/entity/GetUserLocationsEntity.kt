/*
 * Sealed root for the outcomes of loading user locations, matched exhaustively in when
 * expressions.
 */
package com.seldevex.dap.mobile.feature.requests.vacancyItem.domain.entity

sealed class GetUserLocationsEntity
