/*
 * Stateless singleton state for plain completion; as a data object it gets generated equals,
 * hashCode and toString.
 */
package com.seldevex.dap.mobile.feature.work.workDone.domain.entity

data object WorkFinished: WorkFinishState()
