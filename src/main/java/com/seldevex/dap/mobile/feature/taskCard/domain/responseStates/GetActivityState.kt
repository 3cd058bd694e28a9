/*
 * Sealed base that allows exhaustive when checks over activity-load results.
 */
package com.seldevex.dap.mobile.feature.taskCard.domain.responseStates

sealed class GetActivityState
