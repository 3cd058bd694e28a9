/*
 * A MessageState variant pairing an Int id with a VacancyState; equality needs both fields to
 * match.
 */
package com.seldevex.dap.mobile.feature.chats.messages.domain.entity

import com.seldevex.dap.mobile.core.domain.entity.enums.VacancyState

data class MessageVacancyState(val id: Int, val state: VacancyState): MessageState()
