package com.seldevex.dap.mobile.feature.project.wizard.project.presentation.viewModel

// Сделать возможность нажатия кнопочки
data class SetupBrandEnabled(val enabled: Boolean) : ProjectViewModelState()
