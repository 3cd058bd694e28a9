/*
 * Sealed base for the outcome of loading questions, allowing exhaustive when.
 */
package com.seldevex.dap.mobile.feature.questions.domain.entity

sealed class GetQuestionsEntity
