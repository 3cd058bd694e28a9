package com.seldevex.dap.mobile.feature.project.wizard.project.presentation.viewModel

// Отображает диалоговое окно на удалении проекта.
data class ShowProjectDeleteDialog(
    val message: String,
    val hasNegative: Boolean,
    val action: () -> Unit
) : ProjectViewModelState()
