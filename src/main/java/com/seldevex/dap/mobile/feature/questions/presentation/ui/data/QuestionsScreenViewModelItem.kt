/*
 * Holds the questions screen's display strings, each defaulting to empty so a blank instance
 * works.
 */
package com.seldevex.dap.mobile.feature.questions.presentation.ui.data

data class QuestionsScreenViewModelItem(
    val title: String = "",
    val subtitle: String = "",
    val button: String = "",
    val deleteButton: String = "",
    val text: String = "",
    val supportInfoText: String = ""
)
