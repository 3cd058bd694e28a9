/*
 * Kinds of message row: a HEADER plus five message categories.
 */
package com.seldevex.dap.mobile.core.domain.entity.models.message

enum class MessageItemType { HEADER, VACANCY, INFORMATION, EXECUTOR_BLOCKED, EXECUTOR_UNBLOCKED, FISCAL_NOTIFICATION }
