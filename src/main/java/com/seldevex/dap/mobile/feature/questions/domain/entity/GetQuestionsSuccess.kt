/*
 * Successful outcome, wrapping the loaded questions; the list may be empty.
 */
package com.seldevex.dap.mobile.feature.questions.domain.entity

data class GetQuestionsSuccess(val questions: List<Question>) : GetQuestionsEntity()
