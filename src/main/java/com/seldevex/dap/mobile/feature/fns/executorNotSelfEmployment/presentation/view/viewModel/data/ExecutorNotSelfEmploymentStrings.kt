/*
 * Five string fields for one screen, each with an empty default, so no arguments are needed.
 */
package com.seldevex.dap.mobile.feature.fns.executorNotSelfEmployment.presentation.view.viewModel.data

data class ExecutorNotSelfEmploymentStrings(
    val title: String = "",
    val description: String = "",
    val instruction: String = "",
    val next: String = "",
    val image: String = ""
)
