package com.seldevex.dap.mobile.feature.taskCard.domain.entity

/**
 * The server refused the start with an answer the user must confirm; message holds it.
 */
data class WorkStartAnswerError(val message: String) : StartWorkState()
