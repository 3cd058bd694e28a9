/*
 * Failure outcome of loading questions: a singleton that carries no details.
 */
package com.seldevex.dap.mobile.feature.questions.domain.entity

data object GetQuestionsError : GetQuestionsEntity()
