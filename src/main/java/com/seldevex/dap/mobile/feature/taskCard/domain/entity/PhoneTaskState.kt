/*
 * Sealed base for phone states, so a when over it can be exhaustive.
 */
package com.seldevex.dap.mobile.feature.taskCard.domain.entity

sealed class PhoneTaskState {



}
