/*
 * Holds one question's title, its tutorial items and an event name.
 */
package com.seldevex.dap.mobile.uikit.screens.questions.data

import com.seldevex.dap.mobile.uikit.dialogs.tutorial.data.TutorialItem

data class QuestionItem(
    val title: String,
    val items: List<TutorialItem>,
    val eventName: String,
)
