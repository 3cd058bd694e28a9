/*
 * Phone state carrying an hours value as a plain Int, compared by value.
 */
package com.seldevex.dap.mobile.feature.taskCard.domain.entity

data class PhoneTaskEarlyState(val hours: Int): PhoneTaskState()
