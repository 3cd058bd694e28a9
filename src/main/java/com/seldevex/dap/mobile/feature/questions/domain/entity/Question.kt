/*
 * A question's title and tutorial steps; type and eventName default to empty strings.
 */
package com.seldevex.dap.mobile.feature.questions.domain.entity

import com.seldevex.dap.mobile.uikit.dialogs.tutorial.data.TutorialItem

data class Question(
    val title: String,
    val type: String = "",
    val instructions: List<TutorialItem>,
    val eventName: String = ""
)
