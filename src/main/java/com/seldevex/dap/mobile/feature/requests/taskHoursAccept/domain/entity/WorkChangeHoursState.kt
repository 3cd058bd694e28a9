/*
 * Sealed base for hour results that either changed or stayed unchanged.
 */
package com.seldevex.dap.mobile.feature.requests.taskHoursAccept.domain.entity

sealed class WorkChangeHoursState
