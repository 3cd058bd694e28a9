/*
 * Sealed result type for time lookups, so callers can match subtypes exhaustively.
 */
package com.seldevex.dap.mobile.feature.timeSync.entity

sealed class CurrentTimeEntity
