package com.seldevex.dap.mobile.feature.project.wizard.project.presentation.viewModel

// Сделать возможность нажатия кнопочки
data class SetupDirectorButton(val enabled: Boolean) : ProjectViewModelState()
