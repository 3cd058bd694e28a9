/*
 * Declares the data source for questions, fetched by a role passed as a plain string, and for
 * delete tickets built from a subject and message.
 */
package com.seldevex.dap.mobile.feature.questions

import com.seldevex.dap.mobile.feature.mainBottomNav.profileEdit.domain.entity.SendDeleteTaskEntity
import com.seldevex.dap.mobile.feature.questions.domain.entity.GetQuestionsEntity

interface IQuestionsRepository {
    suspend fun getQuestions(role: String): GetQuestionsEntity
    suspend fun createDeleteTicket(subject: String, message: String): SendDeleteTaskEntity
}
