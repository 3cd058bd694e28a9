/*
 * Phone state carrying the number to call; equality compares the phone string.
 */
package com.seldevex.dap.mobile.feature.taskCard.domain.entity

data class PhoneTaskCallState(val phone: String): PhoneTaskState()
