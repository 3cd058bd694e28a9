/*
 * Sealed self-status result whose cases include GetUserSelfStatusSuccess with data and
 * GetUserSelfStatusError without.
 */
package com.seldevex.dap.mobile.feature.components.fns.domain.entity

sealed class GetUserSelfStatusState
