/*
 * Sealed base for job-load results, which enables exhaustive when branches.
 */
package com.seldevex.dap.mobile.feature.taskCard.domain.responseStates

sealed class GetJobState
