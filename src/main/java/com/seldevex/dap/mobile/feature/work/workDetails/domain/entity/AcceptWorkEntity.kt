/*
 * Holds the sealed result type returned by the accept work call.
 */
package com.seldevex.dap.mobile.feature.work.workDetails.domain.entity

sealed class AcceptWorkEntity
