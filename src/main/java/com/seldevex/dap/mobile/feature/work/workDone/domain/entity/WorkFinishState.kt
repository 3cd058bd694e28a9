/*
 * Sealed root for the ways a finished work item can end; a `when` over it can be exhaustive.
 */
package com.seldevex.dap.mobile.feature.work.workDone.domain.entity

sealed class WorkFinishState
